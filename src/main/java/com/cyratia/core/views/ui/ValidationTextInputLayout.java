/*
 * Turns a TextInputLayout into one of several input kinds around an inner FontEditText: free text,
 * a dropdown list, a list dialog, a date picker, a time picker or a number picker, chosen by an
 * integer mode read from XML or passed to setMode. Mode setup waits until the view is attached,
 * because several modes need the parent's context; onAttachedToWindow and setMode both route
 * through updateMode, which records the mode it applied. Every picker writes its result back
 * through setText, whose first call also fixes the baseline that hasChanged compares against.
 * isValid checks the required flag and then each registered Validator in order, showing the first
 * failure as the layout's error. The class is also the inner field's TextWatcher, so any edit
 * clears the error and is forwarded to an optional listener.
 */
package com.cyratia.core.views.ui;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.core.R;
import com.cyratia.core.adapters.SpinnerHintAdapter;
import com.cyratia.core.event_bus.EventBus;
import com.cyratia.core.events.DisabledUIEvent;
import com.cyratia.core.utils.Utils;
import com.cyratia.core.views.font.FontEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * Acts as the inner field's TextWatcher, and as its touch listener once a right drawable is set,
 * so it can spot taps on that drawable.
 */
public class ValidationTextInputLayout extends TextInputLayout implements IValidateable, TextWatcher, View.OnTouchListener {
    /**
     * Mode values match the ts_mode XML attribute, which init reads with TEXT_MODE as the default.
     * TEXT_MODE and EMAIL need no setup in updateMode; EMAIL only makes isValid trim the text
     * before running validators.
     */
    public static final int TEXT_MODE = 0;
    public static final int SPINNER_MODE = 1;
    public static final int DIALOG_MODE = 2;
    public static final int DATE_MODE = 3;
    public static final int TIME_MODE = 4;
    public static final int SINGLE_NUMBER_PICKER_MODE = 5;
    public static final int DOUBLE_NUMBER_PICKER_MODE = 6;
    public static final int EMAIL = 7;

    private static final String TAG = "ValidationInputLayout";

    /**
     * Shared by every instance and tied to the default locale when the class loads. DATE_FORMAT
     * gives the full month name, an unpadded day and a four-digit year; TIME_FORMAT gives a
     * 12-hour hour, two-digit minutes and an AM/PM marker.
     */
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
    public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.getDefault());

    private boolean mIsRequired;
    /**
     * mInitValueSet and mInitValue hold the baseline that the first setText call records;
     * hasChanged compares the current text against it.
     */
    private boolean mInitValueSet = false;
    private CharSequence mInitValue;
    private String mRequiredError;
    private OnTouchListener mOnTouchListener;
    private int mMode;
    /**
     * Starts at -1, which matches no mode, so the first attach always runs updateMode.
     */
    private int mAppliedMode = -1;
    /**
     * Shared by dialog mode (a list dialog built in setAdapter) and number-picker mode (an
     * OK/Cancel dialog); whichever was built last is the one the field's click shows.
     */
    private AlertDialog mDialog;
    private ListPopupWindow mListPopupWindow;
    private FontEditText mFontEditText;
    private ListAdapter mDefaultAdapter;
    private DatePickerDialog mDatePickerDialog;
    private TimePickerDialog mTimePickerDialog;
    private boolean mDisplayDefaultDateTime;
    private String mDialogTitle;
    private ArrayList<Validator> mValidators;
    private int mSelectedPosition;
    private LinearLayout mMenuAnchor;
    private OnRightDrawableClickListener mOnRightDrawableClickListener;
    private OnTextChangedListener mOnTextChangedListener;
    private OnItemClickedListener mOnItemClickedListener;
    private NumberPicker mSingleNumberPicker;
    private DateTime mSelectedDateTime;
    /**
     * Kept so that setEnabled(true) can put back the click handler of a date or spinner field
     * after setEnabled(false) removed it.
     */
    private OnClickListener mModeClickListener;

    private NumberPicker.Formatter mSinglePickerFormatter;

    /**
     * The inner field's background saved by setEnabled(false) and restored by setEnabled(true).
     */
    private Drawable mDefaultBackground;
    /**
     * Stored even before a date picker exists; initializeDatePicker applies both bounds each time
     * it builds a picker.
     */
    private DateTime mMinDate;
    private DateTime mMaxDate;

    public ValidationTextInputLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ValidationTextInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    /**
     * Runs from both constructors. Only XML inflation passes attrs, so a view built in code keeps
     * mMode at 0 (TEXT_MODE) and its other flags at false or null until setters are called.
     */
    protected void init(Context context, AttributeSet attrs) {
        // Create the EditText box
        if(null == super.getEditText()) {
            // The same attrs go to the inner field, so its own XML attributes apply to it as well.
            mFontEditText = new FontEditText(context, attrs);
            this.addView(mFontEditText);
        }

        if(null != attrs) {

            Context appContext = getContext().getApplicationContext();
            TypedArray a = appContext.obtainStyledAttributes(attrs, R.styleable.ValidationFontTextView);

            // A textInputId from XML becomes the inner field's id; without one a fresh generated
            // id is used.
            int id = a.getResourceId(R.styleable.ValidationFontTextView_textInputId, View.generateViewId());
            mFontEditText.setId(id);

            mMode = a.getInt(R.styleable.ValidationFontTextView_ts_mode, TEXT_MODE);
            mIsRequired = a.getBoolean(R.styleable.ValidationFontTextView_isRequired, false);
            mRequiredError = a.getString(R.styleable.ValidationFontTextView_requiredError);
            mDisplayDefaultDateTime = a.getBoolean(R.styleable.ValidationFontTextView_displayDefaultDateTime, true);
            mDialogTitle = a.getString(R.styleable.ValidationFontTextView_dialogTitle);

            CharSequence[] entries = a.getTextArray(R.styleable.ValidationFontTextView_entries);
            if (null != entries) {
                // During inflation the view has no parent yet, so setAdapter can only store the
                // adapter here. Spinner and dialog setup use it later, when the view is attached.
                setEntries(entries);
            }
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFontEditText.setHint(null);
        mFontEditText.removeTextChangedListener(this);
        mFontEditText.addTextChangedListener(this);
        if (mAppliedMode != mMode) {
            updateMode();
        }
    }

    // Applies the new mode right away if the view is already attached
    public void setMode(int mode) {
        this.mMode = mode;
        // When the view is not attached yet, onAttachedToWindow applies the stored mode later.
        if (isAttachedToWindow()) {
            updateMode();
        }
    }

    private void updateMode() {
        // Recorded before the switch. Modes with no case here (text, email and any other value)
        // are still counted as applied and get no special setup.
        mAppliedMode = mMode;
        switch (mMode) {
            case ValidationTextInputLayout.SPINNER_MODE:
                initSpinnerMode();
                break;
            case ValidationTextInputLayout.DIALOG_MODE:
                initDialogMode();
                break;
            case ValidationTextInputLayout.DATE_MODE:
                initDateMode();
                break;
            case ValidationTextInputLayout.TIME_MODE:
                initTimeMode();
                break;
            case ValidationTextInputLayout.SINGLE_NUMBER_PICKER_MODE:
                initSingleNumberPickerMode();
                break;
        }
    }

    public void setEntries(CharSequence[] entries) {
        // Each entry becomes a row using spinner_list_row; setAdapter then decides whether a popup
        // or dialog is updated right away.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_row, entries);
        setAdapter(adapter);
    }

    public void setInputType(int type) {
        mFontEditText.setInputType(type);
    }

    /**
     * Needs a parent view, since the anchor is built with the parent's context. It is reached from
     * updateMode after attach, and from getSpinner whenever no popup exists yet.
     */
    private void initSpinnerMode() {
        mMenuAnchor = new LinearLayout(((ViewGroup) this.getParent()).getContext());
        // The cast keeps only the low 32 bits of the current time in milliseconds.
        mMenuAnchor.setId((int)System.currentTimeMillis());
        // Index 0 places the anchor ahead of the inner field among this layout's children, so the
        // popup opens from the anchor.
        this.addView(mMenuAnchor, 0);
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        // TYPE_NULL stops the field from requesting a soft keyboard.
        mFontEditText.setInputType(InputType.TYPE_NULL);
        mFontEditText.setTextIsSelectable(false);

        mListPopupWindow = new ListPopupWindow(mMenuAnchor.getContext());
        mListPopupWindow.setForceIgnoreOutsideTouch(false);
        mListPopupWindow.setAnchorView(mMenuAnchor);
        mListPopupWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_ABOVE);
        mListPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mListPopupWindow.setAdapter(mDefaultAdapter);
        // The row's text is written first through setSelectedPosition, then any external listener
        // is told, then the popup closes.
        mListPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedPosition(position);
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onItemClicked(parent, view, position, id);
            }

            mListPopupWindow.dismiss();
        });
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_down_grey600_24dp), null);

        // The same lambda is stored in mModeClickListener so setEnabled(true) can reinstall it.
        mFontEditText.setOnClickListener(mModeClickListener = v -> {
            v.requestFocus();
            Utils.hideKeyboard(getContext(), v);
            mListPopupWindow.show();
        });

        // The popup height is only recalculated when an external touch listener was given through
        // setOnTouchListener. It starts at 600 px; with no adapter it becomes the height of the
        // view five parents above the anchor; with fewer than 5 items it is WRAP_CONTENT. For
        // example, 3 items give WRAP_CONTENT and 8 items keep 600. A missing ancestor throws while
        // walking up, and then only the item-count rule applies.
        mFontEditText.setOnTouchListener((v, event) -> {
            if (mOnTouchListener != null) {
                int height = 600;
                try {
                    if(mDefaultAdapter == null) {
                        height = ((View) mMenuAnchor.getParent().getParent().getParent().getParent().getParent()).getHeight();
                    }else if (mDefaultAdapter.getCount() < 5) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                } catch (Exception e) { // this handles cases for when mMenuAnchor.getParent() is null
                    if (mDefaultAdapter != null && mDefaultAdapter.getCount() < 5) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
                mListPopupWindow.setHeight(height);
                mOnTouchListener.onTouch(v, event);
            }
            // The result comes from this layout's inherited onTouchEvent, not the inner field's.
            // When it is true, the inner field's own onTouchEvent, and with it the click that
            // opens the popup, is skipped for this event.
            return super.onTouchEvent(event);
        });
    }

    private void initDialogMode() {
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        mFontEditText.setTextIsSelectable(false);
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_down_grey600_24dp), null);

        // mDialog is built by setAdapter; with no adapter yet, a click shows whatever mDialog
        // currently holds.
        mFontEditText.setOnClickListener(v -> mDialog.show());
        if (mDefaultAdapter != null) {
            // Calling setAdapter again now that a parent exists builds the list dialog that could
            // not be built during inflation.
            setAdapter(mDefaultAdapter);
        } else {
            Log.i(TAG, "initDialogMode called with no adapter or entries set");
        }
    }

    private void initDateMode() {
        // Passing false builds the picker at today's date without writing any text into the field.
        setDate(Calendar.getInstance(), false);
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        mFontEditText.setTextIsSelectable(false);
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_down_grey600_24dp), null);

        // The picker is shown through the parent's context, which must be a FragmentActivity for
        // the cast to succeed.
        mFontEditText.setOnClickListener(mModeClickListener = v -> mDatePickerDialog.show(((FragmentActivity)((ViewGroup) ValidationTextInputLayout.this.getParent()).getContext()).getSupportFragmentManager(), "Datepickerdialog"));
    }

    private void initTimeMode() {
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        mFontEditText.setTextIsSelectable(false);
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_down_grey600_24dp), null);

        mFontEditText.setOnClickListener(v -> mTimePickerDialog.show(((FragmentActivity)((ViewGroup) ValidationTextInputLayout.this.getParent()).getContext()).getSupportFragmentManager(), "Timepickerdialog"));

        // Rounds the default up to the next half hour. 10:07 gives minute 7, so 23 minutes are
        // added and the result is 10:30; 10:45 adds 15 to reach 11:00; 10:30 gives minute 0, so it
        // adds a full 30 and still moves forward to 11:00.
        Calendar calendar = Calendar.getInstance();
        int minute = calendar.get(Calendar.MINUTE) % 30;
        int nextDateChangeInMinutes = 30 - minute;
        calendar.add(Calendar.MINUTE, nextDateChangeInMinutes);

        // Passing true shows this default only when displayDefaultDateTime is set and no time
        // picker exists yet.
        setTime(calendar, true);
    }

    /**
     * Builds a new picker and dialog on each call and replaces the field's click handler.
     * getSinglePicker and setSinglePickerFormatter also call it when no picker exists, whatever
     * the mode.
     */
    private void initSingleNumberPickerMode() {
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        mFontEditText.setTextIsSelectable(false);
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_down_grey600_24dp), null);
        mSingleNumberPicker = new NumberPicker(getContext());
        mSingleNumberPicker.setMinValue(0);
        mSingleNumberPicker.setMaxValue(100);
        // Blocking descendant focus keeps the picker's inner text box from taking focus, so the
        // wheel is used by scrolling only.
        mSingleNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        Utils.setNumberPickerTextColor(mSingleNumberPicker, getResources().getColor(R.color.bluegrey_900));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(mSingleNumberPicker);
        if (null != mDialogTitle) {
            builder.setTitle(mDialogTitle);
        }
        // OK writes the chosen value, passed through the formatter if one is set, into the field
        // through setText; Cancel has no handler and only closes the dialog.
        builder.setPositiveButton(R.string.global_ok, (dialog, which) -> {
            if (mSinglePickerFormatter != null) {
                ValidationTextInputLayout.this.setText(mSinglePickerFormatter.format(mSingleNumberPicker.getValue()));
            } else {
                ValidationTextInputLayout.this.setText(String.valueOf(mSingleNumberPicker.getValue()));
            }
            //noinspection ConstantConditions
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.global_cancel, null);
        mDialog = builder.create();
        mFontEditText.setOnClickListener(v -> mDialog.show());

        // Calls NumberPicker's private changeValueByOne(true) by reflection to move the wheel up
        // by one. Any failure is only printed, and the picker keeps its state.
        Method method;
        try {
            method = mSingleNumberPicker.getClass().getDeclaredMethod("changeValueByOne", new Class[] {boolean.class});
            method.setAccessible(true);
            method.invoke(mSingleNumberPicker, true);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();     // Thrown from getDeclaredMethod()
        } catch (IllegalAccessException e) {
            e.printStackTrace();     // Thrown from method.invoke...
        } catch (IllegalArgumentException e) {
            e.printStackTrace();     // Thrown from method.invoke...
        } catch (InvocationTargetException e) {
            e.printStackTrace();     // Thrown from method.invoke...
        }
    }

    /**
     * This overload clears the error text, so a required field left empty then fails isValid with
     * a logged warning and no error shown.
     */
    public void isRequired(boolean isRequired) {
        isRequired(isRequired, null);
    }

    public void isRequired(boolean isRequired, String requiredError) {
        mIsRequired = isRequired;
        mRequiredError = requiredError;
    }

    public boolean isRequired() {
        return mIsRequired;
    }

    public boolean isEmpty() {
        // toString returns the inner field's text, so this checks for an empty field.
        return TextUtils.isEmpty(this.toString());
    }

    /**
     * With no baseline recorded, any text counts as a change. With a baseline, any difference from
     * it counts. With a baseline of null (setText(null) was the first call), any non-empty text
     * counts.
     */
    public boolean hasChanged() {
        String currentValue = mFontEditText.getText().toString();
        if ((!mInitValueSet) && (!currentValue.isEmpty())) {
            return true;
        }
        if ((mInitValueSet) && (null != mInitValue) && (!currentValue.equals(mInitValue))) {
            return true;
        }
        if ((mInitValueSet) && (null == mInitValue) && (!currentValue.equals(""))) {
            return true;
        }
        return false;
    }

    public void setText(CharSequence text) {
        // Only the first call records the baseline, including calls made by the pickers. For
        // example, a time field that shows its rounded default starts with hasChanged false until
        // a different time is picked.
        if ((null == mInitValue) && (!mInitValueSet)) {
            mInitValue = text;
            mInitValueSet = true;
        }
        // Turning hint animation off around the update makes the floating label move at once
        // instead of animating.
        this.setHintAnimationEnabled(false);
        mFontEditText.setText(text);
        this.setHintAnimationEnabled(true);
    }

    @Override
    public void setHint(CharSequence hint) {
        this.setHintAnimationEnabled(false);
        super.setHint(hint);
        this.setHintAnimationEnabled(true);
    }

    public void setAdapter(ListAdapter adapter) {
        mDefaultAdapter = adapter;

        // Before spinner mode is set up there is no popup; initSpinnerMode passes mDefaultAdapter
        // to the popup when it builds it.
        if (mMode == SPINNER_MODE) {
            if (mListPopupWindow != null) {
                mListPopupWindow.setAdapter(adapter);
            }
        }

        // Needs a parent for the dialog context, so it does nothing before attach. Each call
        // replaces mDialog with a new dialog over the adapter.
        if (mMode == DIALOG_MODE && getParent() != null) {
            android.widget.ListView listView = new android.widget.ListView(((ViewGroup) this.getParent()).getContext());
            listView.setClipChildren(true);
            listView.setAdapter(mDefaultAdapter);

            AlertDialog.Builder builder = new AlertDialog.Builder(((ViewGroup) this.getParent()).getContext());
            builder.setView(listView);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // The tapped row view is cast to TextView, so the adapter's rows must be
                // TextViews; the row's visible text becomes the field's text.
                ValidationTextInputLayout.this.setText(((TextView) view).getText().toString());
                mDialog.dismiss();
            });
            mDialog = builder.create();
        }
    }

    /**
     * Works only in date mode. The picker is built only if none exists, so later calls do not move
     * its starting date. Text is written only when init is true and displayDefaultDateTime is set.
     */
    public void setDate(Calendar calendar, boolean init) {
        if (mMode == DATE_MODE) {
            if (mDatePickerDialog == null) {
                initializeDatePicker(calendar);
            }

            if (init && mDisplayDefaultDateTime) {
                setText(DATE_FORMAT.format(calendar.getTime()));
            }
        }
    }

    @Deprecated
    public void setDate(Calendar calendar) {
        if (mDatePickerDialog == null) {
            initializeDatePicker(calendar);
        }

        setText(DATE_FORMAT.format(calendar.getTime()));
    }

    /**
     * Always rebuilds the picker at the given date, and writes the text with a Joda pattern equal
     * to DATE_FORMAT's.
     */
    public void setDate(DateTime dateTime) {
        mSelectedDateTime = dateTime;
        initializeDatePicker(dateTime.toGregorianCalendar());

        setText(dateTime.toString("MMMM d, yyyy"));
    }

    /**
     * Records the selection and moves the picker's starting date without changing the field's
     * text.
     */
    public void setDialogDate(DateTime dateTime) {
        mSelectedDateTime = dateTime;
        initializeDatePicker(dateTime.toCalendar(Locale.getDefault()));
    }

    private void initializeDatePicker(Calendar calendar) {
        // The picked day becomes a GregorianCalendar at local midnight, with the month kept
        // zero-based as Calendar expects. It is stored as the selected DateTime and then written
        // as text.
        mDatePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            GregorianCalendar gregorianCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            mSelectedDateTime = new DateTime(gregorianCalendar);
            setDate(gregorianCalendar);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The bounds are set again on each rebuild, since every rebuild creates a new dialog.
        if (mMinDate != null) {
            mDatePickerDialog.setMinDate(mMinDate.toCalendar(Locale.getDefault()));
        }

        if (mMaxDate != null) {
            mDatePickerDialog.setMaxDate(mMaxDate.toCalendar(Locale.getDefault()));
        }

    }

    /**
     * Only the first call in time mode does anything; once a picker exists, later calls neither
     * rebuild it nor write text.
     */
    public void setTime(Calendar calendar, boolean init) {
        if (mMode == TIME_MODE && mTimePickerDialog == null) {
            initializeTimePicker(calendar);

            if (init && mDisplayDefaultDateTime) {
                setText(TIME_FORMAT.format(calendar.getTime()));
            }
        }
    }

    @Deprecated
    public void setTime(Calendar calendar) {
        setText(TIME_FORMAT.format(calendar.getTime()));
        initializeTimePicker(calendar);
    }

    public void setTime(DateTime dateTime) {
        setText(dateTime.toString("h:mm a"));
        initializeTimePicker(dateTime.toGregorianCalendar());
    }

    private void initializeTimePicker(Calendar calendar) {
        // The picked time is applied to the current date and passed to setTime(DateTime), which
        // writes the text and rebuilds the picker so the next opening starts at the picked time.
        // The final false asks for a 12-hour clock.
        mTimePickerDialog = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> setTime(new DateTime().withHourOfDay(hourOfDay).withMinuteOfHour(minute).withSecondOfMinute(second)), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
    }

    /**
     * Unlike setTime(Calendar, boolean), this replaces any existing picker, skips the half-hour
     * rounding and always writes the text. Only hour, minute and AM/PM reach TIME_FORMAT, so in an
     * English locale (14, 5) shows "2:05 PM".
     */
    public void setTime(int currentHour, int currentMinute) {
        if (mMode == TIME_MODE) {
            mTimePickerDialog = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {
                GregorianCalendar calendar = new GregorianCalendar(1, 1, 1900, hourOfDay, minute);
                setText(TIME_FORMAT.format(calendar.getTime()));
            }, currentHour, currentMinute, false);

            GregorianCalendar calendar = new GregorianCalendar(1, 1, 1900, currentHour, currentMinute);
            setText(TIME_FORMAT.format(calendar.getTime()));
        }
    }

    public void setRightDrawable(Drawable drawable) {
        // Makes this class the inner field's touch listener, which replaces the spinner-mode touch
        // handler. A null drawable clears the icon, and the tap check in onTouch then never
        // matches.
        mFontEditText.setOnTouchListener(this);
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setRightDrawable(Drawable drawable, OnRightDrawableClickListener onRightDrawableClickListener) {
        setRightDrawable(drawable);
        setRightDrawableClickListener(onRightDrawableClickListener);
    }

    public void setRightDrawableClickListener(OnRightDrawableClickListener onRightDrawableClickListener) {
        mOnRightDrawableClickListener = onRightDrawableClickListener;
    }

    public EditText getEditText() {
        return mFontEditText;
    }

    /**
     * The list is created on first use. A validator already present, by equals, is not added
     * again. Enabling the error area reserves room for messages.
     */
    public void addValidation(Validator validator) {
        if (null == mValidators) {
            mValidators = new ArrayList<>();
        }
        if (!mValidators.contains(validator)) {
            mValidators.add(validator);
        }
        if (!mValidators.isEmpty()) {
            setErrorEnabled(true);
        }
    }

    public void removeValidation(Validator validator) {
        if (null != mValidators) {
            if (mValidators.contains(validator)) {
                mValidators.remove(validator);
            }
        }
        // The error area is turned off only when no validators remain.
        if (mValidators == null || mValidators.isEmpty()) {
            setErrorEnabled(false);
        }
    }

    @Override
    public boolean isValid() {
        // if view is not displayed then it is inactive, consider it inactive (and valid)
        if (this.getVisibility() == GONE) {
            return true;
        }

        // clearing the error will automatically reset the error spacing
        // offset to nothing on the next enabled
        this.setError(null);
        if (this.isErrorEnabled()) {
            this.setErrorEnabled(false);
            this.setErrorEnabled(true);
        } else {
            this.setErrorEnabled(true);
            this.setErrorEnabled(false);
        }

        // An empty required field fails before any validator runs, and the error text is shown
        // only if one was provided.
        if (mIsRequired) {
            if (!TextUtils.isEmpty(mFontEditText.getText().toString())) {
            } else {
                if (!TextUtils.isEmpty(mRequiredError)) {
                    this.setError(mRequiredError);
                } else {
                    Log.w(TAG, "ValidationInputLayoutText flagged required, but has no error text");
                }
                return false;
            }
        }

        String value;
        // Validators run only on non-empty text, so an optional empty field passes. They run in
        // the order they were added, and the first failure sets its error and stops the loop.
        if ((!TextUtils.isEmpty(mFontEditText.getText().toString())) && (null != mValidators) && (!mValidators.isEmpty())) {
            for (Validator validator : mValidators) {
                value = mFontEditText.getText().toString();

                // If this is an email, trim surrounding whitespace before validating
                if( mMode == EMAIL ) value = value.trim();

                if (!validator.isValid(value)) {
                    this.setError(validator.getError());
                    return false;
                }
            }
        }
        ValidationTextInputLayout.this.setError(null);
        return true;
    }

    public ListPopupWindow getSpinner() {
        // Builds spinner mode on demand without changing mMode; the recursive call then finds the
        // new popup and returns it.
        if (mListPopupWindow == null) {
            initSpinnerMode();
            return getSpinner();
        }
        return mListPopupWindow;
    }

    public NumberPicker getSinglePicker() {
        if (mSingleNumberPicker == null) {
            initSingleNumberPickerMode();
        }
        return mSingleNumberPicker;
    }

    public void setRequiredError(String error) {
        this.mRequiredError = error;
    }

    /**
     * The formatter controls both the values shown on the wheel and the text the OK button writes.
     */
    public void setSinglePickerFormatter(NumberPicker.Formatter formatter) {
        mSinglePickerFormatter = formatter;
        if (mSingleNumberPicker == null) {
            initSingleNumberPickerMode();
        }
        mSingleNumberPicker.setFormatter(mSinglePickerFormatter);
    }

    /**
     * Returns the field's raw text, untrimmed; isEmpty depends on this.
     */
    public String toString() {
        return mFontEditText.getText().toString();
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // Needs an adapter. A SpinnerHintAdapter provides its label for the position; any other
        // adapter uses the item's toString.
        setText(mDefaultAdapter instanceof SpinnerHintAdapter ? ((SpinnerHintAdapter) mDefaultAdapter).getLabel(position) : mDefaultAdapter.getItem(position).toString());
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Looks for the adapter item whose id equals itemId read as a long, for example "42" selects
     * the row whose id is 42. A non-numeric itemId fails to parse on every pass and matches
     * nothing. With no match the first row is selected, and an empty adapter leaves the text as it
     * is.
     */
    public void setSelectedItemId(String itemId) {
        if (mMode == SPINNER_MODE) {
            boolean selected = false;
            for (int i = 0; i < mDefaultAdapter.getCount(); i++) {
                try {
                    if (Long.parseLong(itemId) == mDefaultAdapter.getItemId(i)) {
                        setSelectedPosition(i);
                        selected = true;
                        break;
                    }
                } catch (NumberFormatException e) {
                }
            }
            if (!selected) {
                Log.w(TAG, "setSelectedPosition called but could not find matching id");
                if (mDefaultAdapter.getCount() > 0) {
                    setSelectedPosition(0);
                }
            }
        } else {
            Log.w(TAG, "setSelectedPosition called but not in spinner mode");
        }
    }

    public long getSelectedItemId() {
        if (mMode == SPINNER_MODE) {
            // Uses the stored position, which is 0 until something is selected; outside spinner
            // mode the result is -1.
            return mDefaultAdapter.getItemId(this.getSelectedPosition());
        } else {
            Log.w(TAG, "getSeletedPosition called but not in spinner mode");
        }
        return -1;
    }

    public String toEncodedString() {
        // Trims, then form-encodes as UTF-8, so spaces become '+'. UTF-8 is supported on every
        // Java platform, so the fallback only keeps the method's signature.
        String value = mFontEditText.getText().toString().trim();
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return value;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Any change to the text, typed or set through setText, clears the error shown by isValid.
        this.setError(null);
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onBeforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onAfterTextChanged(s);
        }
    }

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mOnTextChangedListener = onTextChangedListener;
    }

    // Stores the listener; it is only invoked from the spinner-mode touch handler
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        mOnTouchListener = onTouchListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A touch released over the right compound drawable counts as a click on it
        if (mOnRightDrawableClickListener != null && event.getAction() == MotionEvent.ACTION_UP
                && mFontEditText.getCompoundDrawables()[2] != null
                && event.getX() >= mFontEditText.getWidth() - mFontEditText.getCompoundDrawables()[2].getBounds().width()) {
            mOnRightDrawableClickListener.onClick();
            // Turning the UP into a CANCEL before returning false means the inner field's
            // onTouchEvent gets a cancel, so the tap produces no click or cursor move.
            event.setAction(MotionEvent.ACTION_CANCEL);
            return false;
        }
        // Other touches get the result of this layout's inherited onTouchEvent.
        return super.onTouchEvent(event);
    }

    /**
     * isValid receives the field's text, trimmed in email mode; when it returns false, getError
     * supplies the message shown on the layout.
     */
    public interface Validator {
        boolean isValid(CharSequence text);

        String getError();
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, int start, int before, int count);

        void onBeforeTextChanged(CharSequence s, int start, int count, int after);

        void onAfterTextChanged(Editable s);
    }

    public interface OnItemClickedListener {
        void onItemClicked(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnRightDrawableClickListener {
        void onClick();
    }

    public static class StringValidator implements Validator {

        private String mValue;
        private String mError;

        public StringValidator(String value, String error) {
            mValue = value;
            mError = error;
        }

        @Override
        public boolean isValid(CharSequence text) {
            // Fails only when the text equals the stored value ignoring case: a value of "Select"
            // rejects "select" and "SELECT".
            return !mValue.equalsIgnoreCase(text.toString());
        }

        @Override
        public String getError() {
            return mError;
        }
    }

    public static class ArrayValidator implements Validator {

        private String[] mCheckedArray;
        private String mError;

        public ArrayValidator(String[] mArray, String error) {
            mCheckedArray = mArray;
            mError = error;
        }

        @Override
        public boolean isValid(CharSequence text) {
            // Fails when the text equals any entry exactly, with case counted. This works because
            // isValid receives a String.
            for (String value : mCheckedArray) {
                if (text.equals(value)) return false;
            }
            return true;
        }

        @Override
        public String getError() {
            return mError;
        }
    }

    public static class RegExValidator implements Validator {

        private Pattern mRegEx;
        private String mError;

        public RegExValidator(String regEx, String error) {
            this.mRegEx = Pattern.compile(regEx);
            this.mError = error;
        }

        @Override
        public boolean isValid(CharSequence text) {
            // matches() needs the whole text to match: "\\d+" accepts "123" but rejects "12a".
            Matcher matcher = mRegEx.matcher(text);
            return matcher.matches();
        }

        @Override
        public String getError() {
            return mError;
        }
    }

    public ListAdapter getAdapter() {
        return this.mDefaultAdapter;
    }

    /**
     * Set by the date picker callback, setDate(DateTime) and setDialogDate; null until one of them
     * runs.
     */
    public DateTime getSelectedDateTime() {
        return mSelectedDateTime;
    }

    /**
     * super.setEnabled is not called. Disabling marks the field with a dotted background and a
     * lock icon, and a tap on the layout posts a DisabledUIEvent. Enabling removes the right
     * drawable and the layout's click listener, and gives a date or spinner field back its picker.
     */
    @Override
    public void setEnabled(boolean enabled) {
        EditText et = getEditText();
        if (et != null) {
            if(enabled) {
                // mDefaultBackground is null until the field has been disabled once, and the
                // background is then left alone.
                if (mDefaultBackground != null) {
                    et.setBackground(mDefaultBackground);
                }
                et.setFocusable(true);
                et.setTextIsSelectable(true);
                // Also makes this class the inner field's touch listener again, with no icon.
                setRightDrawable(null);
                setOnClickListener(null);
                setClickable(false);
                // Only date and spinner modes lose their click handler when disabled, so only they
                // get it back from mModeClickListener.
                if (mMode == DATE_MODE || mMode == SPINNER_MODE) {
                    et.setTextIsSelectable(false);
                    et.setFocusable(false);
                    et.setOnClickListener(mModeClickListener);
                }
            }else {
                mDefaultBackground = et.getBackground();
                et.setFocusable(false);
                et.setTextIsSelectable(false);
                et.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dotted));
                if (mMode == DATE_MODE || mMode == SPINNER_MODE) {
                    et.setClickable(false);
                    et.setOnClickListener(null);
                }

                // Left padding 0, with 5 dp top and bottom and 2 dp right, for the dotted look.
                et.setPadding(0,
                        Utils.dpToPx(5),
                        Utils.dpToPx(2),
                        Utils.dpToPx(5));

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getEditText().getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                et.setLayoutParams(params);
                setRightDrawable(ContextCompat.getDrawable(getContext(), R.drawable.lock));
                setPadding(Utils.dpToPx(4), 0, Utils.dpToPx(4), Utils.dpToPx(10));
                // A tap on a disabled field posts a DisabledUIEvent on the event bus instead of
                // opening anything.
                setOnClickListener(v -> EventBus.getInstance().post(new DisabledUIEvent()));
            }
        }
    }

    /**
     * The bound is always stored for later picker builds. It reaches an existing picker only in
     * date mode, and passing null does not clear a bound already set on the picker.
     */
    public void setMinDate(DateTime minDate) {
        mMinDate = minDate;

        if(mMode == DATE_MODE) {
            if (mDatePickerDialog != null && minDate != null) {
                mDatePickerDialog.setMinDate(minDate.toCalendar(Locale.getDefault()));
            }
        }
    }

    public void setMaxDate(DateTime maxDate) {
        mMaxDate = maxDate;

        if(mMode == DATE_MODE) {
            if (mDatePickerDialog != null && maxDate != null) {
                mDatePickerDialog.setMaxDate(maxDate.toCalendar(Locale.getDefault()));
            }
        }
    }

}
