package com.cyratia.cyratia.core.views.ui;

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
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.adapters.DisplayItemAdapter;
import com.cyratia.cyratia.core.adapters.SpinnerHintAdapter;
import com.cyratia.cyratia.core.event_bus.EventBus;
import com.cyratia.cyratia.core.events.DisabledUIEvent;
import com.cyratia.cyratia.core.utils.Utils;
import com.cyratia.cyratia.core.views.font.FontEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

/**
 * A TextView that validates based on an array of Validators. Also has functionality built in for date pickers,
 * dialogs, and drop downs depending on the mode.
 */
public class ValidationTextInputLayout extends TextInputLayout implements IValidateable, TextWatcher, View.OnTouchListener {
    private static final String TAG = "ValidationInputLayout";

    public static final int DIALOG_MODE = 2;
    public static final int DATE_MODE = 3;
    public static final int TIME_MODE = 4;
    public static final int SINGLE_NUMBER_PICKER_MODE = 5;
    public static final int DOUBLE_NUMBER_PICKER_MODE = 6;
    public static final int SPINNER_MODE = 1;
    public static final int TEXT_DISPLAY_MODE = 8;
    /**
     * EMAIL has no setup in updateMode; it only turns on trimming in isValid.
     */
    public static final int EMAIL = 7;
    public static final int TEXT_MODE = 0;
    public static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MMMM d, yyyy", Locale.getDefault());
    public static SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("h:mm a", Locale.getDefault());

    /**
     * The inner {@link FontEditText} view that this class contains.
     */
    private FontEditText mFontEditText;

    private OnTextChangedListener mOnTextChangedListener;

    private CharSequence mInitValue;

    private boolean mInitValueSet = false;

    /**
     * A boolean used to determine if this {@link ValidationTextInputLayout} is required to have a value before submitting.
     */
    private boolean mIsRequired;

    /**
     * The list of validators for this {@link ValidationTextInputLayout}.
     */
    private ArrayList<Validator> mValidators;

    /**
     * The DefaultAdapter for the dropdown mode.
     */
    private ListAdapter mDefaultAdapter;

    private ListPopupWindow mListPopupWindow;
    private int mSelectedPosition;

    private DatePickerDialog mDatePickerDialog;
    private TimePickerDialog mTimePickerDialog;

    private View.OnTouchListener mOnTouchListener;

    private String mRequiredError;

    private LinearLayout mMenuAnchor;

    private AlertDialog mDialog;

    private int mMode;

    private int mAppliedMode = -1;

    private View.OnClickListener mModeClickListener;

    /**
     * The DateTime for the minimum Date that can be chosen on the datepicker. Only used in date mode.
     */
    private DateTime mMinDate;

    /**
     * The DateTime for the maximum Date that can be chosen on the datepicker. Only used in date mode.
     */
    private DateTime mMaxDate;
    private NumberPicker mSingleNumberPicker;
    private DateTime mSelectedDateTime;
    private NumberPicker.Formatter mSinglePickerFormatter;

    private OnItemClickedListener mOnItemClickedListener;

    private Drawable mDefaultBackground;

    private String mDialogTitle;

    private boolean mDisplayDefaultDateTime;

    private OnRightDrawableClickListener mOnRightDrawableClickListener;

    public ValidationTextInputLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ValidationTextInputLayout(Context context, AttributeSet ats) {
        super(context, ats);

        init(context, ats);
    }

    protected void init(Context context, AttributeSet ats) {
        // prevent this element from double initialization for xml views (not ones dynamically added)
        if (super.getEditText() == null) {
            // create EditText and add it to view but them so TextInputLayout can create a label
            mFontEditText = new FontEditText(context, ats);

            // Adding the edit text as a child lets TextInputLayout take it as its input field and
            // build the floating label around it.
            addView(mFontEditText);
        }

        if (ats != null) {
            // get attribute from xml
            TypedArray ta = this.getContext().getApplicationContext().obtainStyledAttributes(ats,
                    R.styleable.ValidationFontTextView);
            // These indices must match the attribute order in R.styleable.ValidationFontTextView.
            // Without an id in XML, a generated id is used so the edit text still has a unique id.
            int editTextId = ta.getResourceId(5, View.generateViewId());
            mFontEditText.setId(editTextId);
            mMode = ta.getInt(6, TEXT_MODE);
            mIsRequired = ta.getBoolean(3, false);
            mRequiredError = ta.getString(4);
            // Defaults to true, so date and time modes show the current value unless the XML turns
            // this off.
            mDisplayDefaultDateTime = ta.getBoolean(1, true);
            mDialogTitle = ta.getString(0);
            CharSequence[] entries = ta.getTextArray(2);
            if (entries != null) {
                setEntries(entries);
            }
            // the recycle() method should be called so that the TypedArray can be used in the future.
            ta.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The edit text's own hint is cleared so only the layout's floating label shows the hint.
        mFontEditText.setHint(null);
        mFontEditText.removeTextChangedListener(this);
        mFontEditText.addTextChangedListener(this);

        // Mode setup waits until attach because the spinner and dialog modes read getParent(),
        // which is null before the view is attached.
        if (mAppliedMode != mMode) {
            updateMode();
        }
    }

    public void setMode(int mode) {
        mMode = mode;
        // Before attach only the mode is stored, and onAttachedToWindow applies it later. After
        // attach the new mode is applied at once.
        if (isAttachedToWindow()) {
            updateMode();
        }
    }

    private void updateMode() {
        mAppliedMode = mMode;
        switch (mMode) {
            case DATE_MODE:
                initDateMode();
                break;

            case DIALOG_MODE:
                initDialogMode();
                break;

            case SPINNER_MODE:
                initSpinnerMode();
                break;

            case TIME_MODE:
                initTimeMode();
                break;

            // This mode has no setup, so the field behaves as plain text.
            case DOUBLE_NUMBER_PICKER_MODE:
                break;

            case SINGLE_NUMBER_PICKER_MODE:
                initSingleNumberPickerMode();
                break;

            case TEXT_MODE:
                // nothing to set up for plain text mode
                break;

            case TEXT_DISPLAY_MODE:
                initTextDisplayMode();
                break;
        }
    }

    public void setEntries(CharSequence[] entries) {
        setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_list_row, entries));
    }

    public void setInputType(int inputType) {
        mFontEditText.setInputType(inputType);
    }

    private void initSpinnerMode() {
        // create dummy anchor for menu
        mMenuAnchor = new LinearLayout(((ViewGroup) getParent()).getContext());
        // The id comes from the clock truncated to int; it only has to differ from nearby ids.
        mMenuAnchor.setId((int) System.currentTimeMillis());
        // The anchor goes in at index 0, ahead of the edit text, and the popup is positioned from
        // it.
        addView(mMenuAnchor, 0);

        // set edit text to not be focusable, singe line, and not selectable (we only want to select from spinner)
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        // TYPE_NULL together with the focus settings keeps the soft keyboard closed, so a value
        // can only come from the popup.
        mFontEditText.setInputType(InputType.TYPE_NULL);
        mFontEditText.setTextIsSelectable(false);

        // set up options popup menu
        mListPopupWindow = new ListPopupWindow(this.mMenuAnchor.getContext());
        mListPopupWindow.setForceIgnoreOutsideTouch(false);
        mListPopupWindow.setAnchorView(mMenuAnchor);
        mListPopupWindow.setPromptPosition(ListPopupWindow.POSITION_PROMPT_ABOVE);
        mListPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        mListPopupWindow.setAdapter(mDefaultAdapter);

        mListPopupWindow.setOnItemClickListener((parent, view, i, l) -> {
            setSelectedPosition(i);
            if (mOnItemClickedListener != null) {
                mOnItemClickedListener.onItemClicked(parent, view, i, l); // pass up the event
            }
            mListPopupWindow.dismiss();
        });

        // set up arrow
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_down_grey600_24dp), null);

        mFontEditText.setOnClickListener(mModeClickListener = view -> {
            view.requestFocus();
            Utils.hideKeyboard(getContext(), view);
            mListPopupWindow.show();
        });

        mFontEditText.setOnTouchListener((view, motionEvent) -> {
            if (mOnTouchListener != null) {
                // The height is worked out on every touch because the adapter can be replaced
                // after setup. This only runs when an outside touch listener is set through
                // setOnTouchListener.
                int height = ListPopupWindow.WRAP_CONTENT; // default height
                try {
                    if (mDefaultAdapter == null) {
                        // we are using an external adapter, use the height of the view 5 levels up from the anchor
                        height = ((View) mMenuAnchor.getParent().getParent().getParent().getParent().getParent()).getHeight();
                    } else if (mDefaultAdapter.getCount() >= 5) {
                        // Lists of five or more rows get a fixed height of 600 pixels so the popup
                        // scrolls instead of growing. Shorter lists wrap their content.
                        height = 600;
                    }
                } catch (Exception e) {
                    if (mDefaultAdapter == null || mDefaultAdapter.getCount() >= 5) {
                        height = 600;
                    }
                }
                mListPopupWindow.setHeight(height);
                mOnTouchListener.onTouch(view, motionEvent);
            }
            // Returns the layout's own touch handling result, not the edit text's.
            return super.onTouchEvent(motionEvent);
        });
    }

    private void initDialogMode() {
        // set up edit text for dialog mode
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        mFontEditText.setTextIsSelectable(false);

        // set up arrow
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_down_grey600_24dp), null);

        mFontEditText.setOnClickListener(view -> mDialog.show());

        // The adapter is set again so the dialog is built now that a parent exists; a call to
        // setAdapter before attach could not build it.
        if (mDefaultAdapter != null) {
            setAdapter(mDefaultAdapter);
        } else {
            // if there is no adapter or entries set -- we may want to still run the code as something may have yet to be set.
            Log.i(TAG, "initDialogMode called with no adapter or entries set");
        }
    }


    private void initTextDisplayMode() {
        // set up edit text for text display
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        mFontEditText.setTextIsSelectable(false);
        mFontEditText.setInputType(InputType.TYPE_NULL);
    }

    private void initDateMode() {
        // default datetime
        setDate(Calendar.getInstance(), false);

        // set up edit text for date mode
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        mFontEditText.setTextIsSelectable(false);

        // set up arrow
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_down_grey600_24dp), null);

        mFontEditText.setOnClickListener(mModeClickListener = view ->
                mDatePickerDialog.show(((FragmentActivity) FragmentComponentManager.findActivity(getContext())).getSupportFragmentManager(), "Datepickerdialog"));
    }

    private void initTimeMode() {
        // set up edit text for time mode
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        mFontEditText.setTextIsSelectable(false);

        // set up arrow
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_down_grey600_24dp), null);

        mFontEditText.setOnClickListener(view ->
                mTimePickerDialog.show(((FragmentActivity) FragmentComponentManager.findActivity(getContext())).getSupportFragmentManager(), "Timepickerdialog"));

        // round the initial time up to the next 30 minutes
        Calendar cal = Calendar.getInstance();
        // Rounds up to the next half hour. For example, minute 10 adds 20 to give :30, and minute
        // 45 adds 15 to give :00 of the next hour. Minute 0 or 30 adds a full 30.
        cal.add(Calendar.MINUTE, 30 - (cal.get(Calendar.MINUTE) % 30));
        setTime(cal, true);
    }

    /**
     * Sets up the edit text and dialog for single number picker mode.
     */
    private void initSingleNumberPickerMode() {
        // set up edit text for number picker mode
        mFontEditText.setFocusable(false);
        mFontEditText.setSingleLine(true);
        mFontEditText.setTextIsSelectable(false);

        // set up arrow
        mFontEditText.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_down_grey600_24dp), null);

        mSingleNumberPicker = new NumberPicker(getContext());
        mSingleNumberPicker.setMinValue(0);
        mSingleNumberPicker.setMaxValue(100);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard, so the value changes only by scrolling.
        mSingleNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        Utils.setNumberPickerTextColor(mSingleNumberPicker, getResources().getColor(R.color.bluegrey_900));

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(mSingleNumberPicker);

        if (mDialogTitle != null) {
            builder.setTitle(mDialogTitle);
        }

        builder.setPositiveButton(R.string.global_ok, (di, i) -> {
            if (mSinglePickerFormatter != null) {
                setText(mSinglePickerFormatter.format(mSingleNumberPicker.getValue()));
            } else {
                setText(String.valueOf(mSingleNumberPicker.getValue()));
            }
            di.dismiss();
        });
        builder.setNegativeButton(R.string.global_cancel, null);

        // mDialog is shared with dialog mode. Whichever mode set it up last owns the dialog shown
        // on click.
        mDialog = builder.create();

        mFontEditText.setOnClickListener(view -> mDialog.show());

        // Calls NumberPicker's private changeValueByOne through reflection to step the value once.
        // If the method is missing or the call fails, only a stack trace is printed and setup
        // continues.
        try {
            Method method = mSingleNumberPicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method.setAccessible(true);
            method.invoke(mSingleNumberPicker, true);
        } catch (NoSuchMethodException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets if this {@link ValidationTextInputLayout} requires a value to submit a form
     *
     * @param isRequired The new value
     */
    public void isRequired(boolean isRequired) {
        isRequired(isRequired, null);
    }

    /**
     * Sets if this {@link ValidationTextInputLayout} requires a value to submit a form
     *
     * @param isRequired The new value
     * @param error      The new error message, if this control is required.
     */
    public void isRequired(boolean isRequired, String error) {
        mIsRequired = isRequired;
        mRequiredError = error;
    }

    /**
     * @return True if this control requires a value to submit, false otherwise.
     */
    public boolean isRequired() {
        return mIsRequired;
    }

    /**
     * Determine the emptiness of the containing EditText field.
     *
     * @return True if the field is empty, false if it has a value.
     */
    public boolean isEmpty() {
        // Uses toString(), which returns the edit text's current contents.
        return TextUtils.isEmpty(this.toString());
    }

    /**
     * Determines if the value of this text changes based on initial value
     * true if value changed or if there was no initial value. false is there is an initial value and no changes.
     *
     * @return True if there is a change, false if there is no change
     */
    @Override
    public boolean hasChanged() {
        String s = mFontEditText.getText().toString();
        // Worked cases: no initial value with text "" is unchanged, and with "a" it is changed.
        // Initial "Bob" with current "Bob" is unchanged, and with "Bobby" it is changed.
        return (!mInitValueSet && !s.isEmpty()) || // init value was not set and the current value is not empty
                (mInitValueSet && mInitValue != null && !s.equals(mInitValue)) || // init value was set and the init value is not equal to current value
                (mInitValueSet && mInitValue == null && !s.equals("")); // init value was set and is blank
    }

    public void setText(CharSequence s) {
        // if first time set, set mInitValueSet
        if (this.mInitValue == null && !mInitValueSet) {
            mInitValue = s;
            mInitValueSet = true;
        }
        // Hint animation is turned off around the update so the label jumps straight to its
        // floating position instead of animating on programmatic text.
        this.setHintAnimationEnabled(false);
        mFontEditText.setText(s);
        this.setHintAnimationEnabled(true);
    }

    @Override
    public void setHint(CharSequence s) {
        this.setHintAnimationEnabled(false);
        super.setHint(s);
        this.setHintAnimationEnabled(true);
    }

    public void setAdapter(final ListAdapter adapter) {
        mDefaultAdapter = adapter;

        if (mMode == (ValidationTextInputLayout.SPINNER_MODE) && mListPopupWindow != null) {
            mListPopupWindow.setAdapter(adapter);
        }

        // Every call in dialog mode builds a new list and dialog and replaces mDialog. It needs a
        // parent, so it only works once the view is attached.
        if (mMode == (ValidationTextInputLayout.DIALOG_MODE) && getParent() != null) {
            ListView list = new ListView(((ViewGroup) ValidationTextInputLayout.this.getParent()).getContext());
            list.setClipChildren(true);
            list.setAdapter(mDefaultAdapter);

            AlertDialog.Builder builder = new AlertDialog.Builder(((ViewGroup) ValidationTextInputLayout.this.getParent()).getContext());
            builder.setView(list);

            list.setOnItemClickListener((adapterView, view, i, l) -> {
                setText(((TextView) view).getText().toString());
                mDialog.dismiss();
            });

            mDialog = builder.create();
        }
    }

    public void setDate(Calendar cal, boolean init) {
        if (mMode == ValidationTextInputLayout.DATE_MODE) {
            // The picker is created only once, starting on the given date. Later calls leave its
            // date as it is.
            if (mDatePickerDialog == null) {
                initializeDatePicker(cal);
            }

            // Text is written only on the initial call and only when default display is on.
            // Otherwise the field stays empty until the user picks a date.
            if (init && mDisplayDefaultDateTime) {
                // this will be true the first time this mode is set through initDateMode. set_text will be called below
                setText(DATE_FORMAT.format(cal.getTime()));
            }
        }
    }

    @Deprecated
    public void setDate(Calendar cal) {
        if (mDatePickerDialog == null) {
            initializeDatePicker(cal);
        }
        setText(DATE_FORMAT.format(cal.getTime()));
    }

    public void setDate(DateTime dateParam) {
        mSelectedDateTime = dateParam;
        // Unlike setDate(Calendar, boolean), this always rebuilds the picker so it opens on the
        // new date.
        initializeDatePicker(dateParam.toGregorianCalendar());
        setText(dateParam.toString("MMMM d, yyyy"));
    }

    /**
     * Moves the picker to the date without writing any text to the field.
     */
    public void setDialogDate(DateTime dateParam) {
        mSelectedDateTime = dateParam;
        initializeDatePicker(dateParam.toCalendar(Locale.getDefault()));
    }

    private void initializeDatePicker(Calendar cal) {
        mDatePickerDialog = DatePickerDialog.newInstance(
                (datePickerDialog, year, monthOfYear, dayOfMonth) -> {
                    // reset calendar object
                    GregorianCalendar cal1 = new GregorianCalendar(year, monthOfYear, dayOfMonth);
                    mSelectedDateTime = new DateTime(cal1);
                    // The picker already exists here, so this call only writes the formatted text.
                    setDate(cal1);

                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));

        // Limits are applied only when a picker is created. setMinDate and setMaxDate update a
        // picker that already exists.
        if (mMinDate != null) {
            mDatePickerDialog.setMinDate(mMinDate.toCalendar(Locale.getDefault()));
        }
        if (mMaxDate != null) {
            mDatePickerDialog.setMaxDate(mMaxDate.toCalendar(Locale.getDefault()));
        }
    }

    public void setTime(Calendar cal, boolean init) {
        // In time mode this only acts while no picker exists. Once one is created, later calls do
        // nothing.
        if (mMode == TIME_MODE && mTimePickerDialog == null) {
            initializeTimePicker(cal);
            if (init && mDisplayDefaultDateTime) {
                // this will be true the first time this mode is set through initTimeMode. setText will be called below
                setText(TIME_FORMAT.format(cal.getTime()));
            }
        }
    }

    @Deprecated
    public void setTime(Calendar cal) {
        // Text is set before the picker is rebuilt, so the initial value is recorded even when
        // called before any other setText.
        setText(TIME_FORMAT.format(cal.getTime()));
        initializeTimePicker(cal);
    }

    public void setTime(DateTime dateParam) {
        setText(dateParam.toString("h:mm a"));
        initializeTimePicker(dateParam.toGregorianCalendar());
    }

    private void initializeTimePicker(Calendar cal) {
        mTimePickerDialog = TimePickerDialog.newInstance(
                (timePickerDialog, hourOfDay, minute, second) -> {
                    // Today's date is combined with the picked time. setTime(DateTime) then
                    // rebuilds the picker, so it reopens on that time.
                    DateTime dt = new DateTime()
                            .withHourOfDay(hourOfDay)
                            .withMinuteOfHour(minute)
                            .withSecondOfMinute(second);
                    setTime(dt);
                }, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false);
    }

    /**
     * @param hourOfDay The hour of day to set time as
     * @param minutes   The minutes to set time as
     */
    public void setTime(int hourOfDay, int minutes) {
        // Outside time mode this method does nothing.
        if (mMode == ValidationTextInputLayout.TIME_MODE) {
            mTimePickerDialog = TimePickerDialog.newInstance(
                    (datePickerDialog, hourOfDay1, minutes1, second) -> {
                        GregorianCalendar cal = new GregorianCalendar(1, 1, 1900, hourOfDay1, minutes1);
                        setText(TIME_FORMAT.format(cal.getTime()));

                    }, hourOfDay, minutes, false);

            java.util.Calendar cal = new GregorianCalendar(1, 1, 1900, hourOfDay, minutes);

            setText(TIME_FORMAT.format(cal.getTime()));
        }
    }

    public void setRightDrawable(Drawable drawable) {
        // Routes edit text touches to onTouch, which detects taps on the right drawable. This
        // replaces any touch listener the spinner mode installed.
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

    @Override
    public EditText getEditText() {
        return mFontEditText;
    }

    /**
     * Adds a validation to this control. A control can have many validations.
     *
     * @param validation The new validation to add
     */
    public void addValidation(Validator validation) {
        if (mValidators == null) {
            mValidators = new ArrayList<>();
        }
        // Duplicates are detected with equals, so the same validator added twice runs once.
        if (!mValidators.contains(validation)) {
            mValidators.add(validation);
        }
        if (!mValidators.isEmpty()) {
            this.setErrorEnabled(true);
        }
    }

    /**
     * Removed the given {@link Validator} from this object, if it exists.
     *
     * @param validation The {@link Validator} to remove
     */
    public void removeValidation(Validator validation) {
        if (mValidators != null && mValidators.contains(validation)) {
            mValidators.remove(validation);
        }
        // Error display is turned off once no validators remain, which hides the error area.
        if (mValidators == null || mValidators.isEmpty()) {
            this.setErrorEnabled(false);
        }
    }

    @Override
    public boolean isValid() {

        // Hidden fields always pass and keep whatever error state they already have.
        if (this.getVisibility() == GONE) {
            return true;
        }

        // clear out
        this.setError(null);

        // toggle error enabled to reset the error view
        if (this.isErrorEnabled()) {
            this.setErrorEnabled(false);
            this.setErrorEnabled(true);
        } else {
            this.setErrorEnabled(true);
            this.setErrorEnabled(false);
        }

        // must not be empty if required
        if (mIsRequired && TextUtils.isEmpty(mFontEditText.getText().toString())) {
            if (!TextUtils.isEmpty(mRequiredError)) {
                this.setError(mRequiredError);
            } else {
                SentryLogcatAdapter.w(TAG, "ValidationInputLayoutText flagged required, but has no error text");
            }
            return false;
        } else if (!TextUtils.isEmpty(mFontEditText.getText().toString()) && mValidators != null && !mValidators.isEmpty()) {
            // search through validators for failing ones
            for (Validator val : mValidators) {
                String value = this.mFontEditText.getText().toString();

                // email: trim surrounding whitespace before validating
                if (mMode == ValidationTextInputLayout.EMAIL) {
                    value = value.trim();
                }
                if (!val.isValid(value)) {
                    this.setError(val.getError());
                    return false;
                }
            }
        }
        this.setError(null);
        return true;
    }

    public void setSelectedPosition(int pos) {
        mSelectedPosition = pos;
        // The label comes from the adapter type. Other adapters use the item's toString(), and a
        // null adapter throws here.
        if (mDefaultAdapter instanceof SpinnerHintAdapter) {
            setText(((SpinnerHintAdapter) mDefaultAdapter).getLabel(pos));
        } else if(mDefaultAdapter instanceof DisplayItemAdapter) {
            setText(((DisplayItemAdapter) mDefaultAdapter).getLabelAt(pos));
        } else {
            setText(mDefaultAdapter.getItem(pos).toString());
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public void setSelectedItemId(String id) {
        if (mMode == ValidationTextInputLayout.SPINNER_MODE) {
            for (int i = 0; i < mDefaultAdapter.getCount(); i++) {
                try{
                    // The id is parsed on every row. A non-numeric id never matches and falls
                    // through to the first row.
                    if (Long.parseLong(id) == mDefaultAdapter.getItemId(i)) {
                        setSelectedPosition(i);
                        return;
                    }
                }catch (NumberFormatException ignored) { }
            }

            SentryLogcatAdapter.w(TAG, "setSelectedPosition called but could not find matching id");
            // probably safe to just set to the first result.
            if (mDefaultAdapter.getCount() > 0) {
                setSelectedPosition(0);
            }
        } else {
            SentryLogcatAdapter.w(TAG, "setSelectedPosition called but not in spinner mode");
        }
    }

    public long getSelectedItemId() {
        if (mMode == ValidationTextInputLayout.SPINNER_MODE) {
            return mDefaultAdapter.getItemId(getSelectedPosition());
        } else {
            SentryLogcatAdapter.w(TAG, "getSeletedPosition called but not in spinner mode");
            // -1 marks a field that is not a spinner.
            return -1;
        }
    }

    public String toEncodedString() {
        // Text is trimmed, then form-encoded, so "a b " becomes "a+b".
        String text = mFontEditText.getText().toString().trim();
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return text;
        }
    }

    public ListPopupWindow getSpinner() {
        if (mListPopupWindow == null) {
            // After initSpinnerMode the popup is non-null, so the recursion returns on the next
            // call. This needs a parent, as initSpinnerMode reads getParent().
            initSpinnerMode();
            return getSpinner();
        }
        return mListPopupWindow;
    }

    public NumberPicker getSinglePicker() {
        // Creates the picker on demand, whatever the mode. This also replaces the edit text's
        // click listener and mDialog.
        if (mSingleNumberPicker == null) {
            initSingleNumberPickerMode();
        }

        return mSingleNumberPicker;
    }

    public void setRequiredError(String error) {
        mRequiredError = error;
    }

    public void setSinglePickerFormatter(NumberPicker.Formatter formatter) {
        mSinglePickerFormatter = formatter;
        if (mSingleNumberPicker == null) {
            initSingleNumberPickerMode();
        }
        mSingleNumberPicker.setFormatter(mSinglePickerFormatter);
    }

    public interface OnItemClickedListener {
        /**
         * The call back when an item on the spinner is selected.
         *
         * @param parent The associated {@link AdapterView}
         * @param view The View within the AdapterView that was clicked (this
         *          will be a view provided by the adapter)
         * @param position The position of the view in the adapter
         * @param id The row id of the item that was clicked
         */
        void onItemClicked(AdapterView<?> parent, View view, int position, long id);
    }

    @Override
    public String toString() {
        return mFontEditText.getText().toString();
    }

    /**
     * Add this listener for right drawable clicks. Only works for right drawables only.
     */
    public interface OnRightDrawableClickListener {
        void onClick();
    }

    public interface OnTextChangedListener {
        void onBeforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void onAfterTextChanged(Editable s);
    }

    /**
     * An interface to define objects that are a sub class of {@link Validator}
     */
    public interface Validator {
        /**
         * A call to validate the display text within the {@link Validator}
         *
         * @param text The text to validate
         * @return True if text is in a valid state, false otherwise.
         */
        boolean isValid(CharSequence text);

        /**
         * @return The error message associated with the {@link Validator}
         */
        String getError();
    }

    /**
     * A {@link Validator} used to compare text against a predefined String[]
     */
    public static class ArrayValidator implements Validator {
        private String[] mCheckedArray;
        private String mError;

        /**
         * Creates a new {@link ArrayValidator} object
         *
         * @param arr   The checkedArray
         * @param error The error associated with the object
         */
        public ArrayValidator(String[] arr, String error) {
            mCheckedArray = arr;
            mError = error;
        }

        /**
         * Determines if the input string is a member of the array supplied
         *
         * @param text The text to validate
         * @return false if text is in the array, true if not.
         */
        public boolean isValid(CharSequence text) {
            // Acts as a deny list: text that equals any entry fails, and all other text passes.
            // Matching is case-sensitive.
            for (String s : mCheckedArray) {
                if (text.equals(s)) {
                    // the text was found in the array
                    return false;
                }
            }
            return true;
        }

        public String getError() {
            return mError;
        }
    }

    /**
     * A {@link Validator} used to compare text agasint a RegEx expression
     */
    public static class RegExValidator implements Validator {
        private Pattern mRegEx;
        private String mError;

        /**
         * Creates a new {@link RegExValidator} object
         *
         * @param regex The RegEx string
         * @param error The error message associated with this object
         */
        public RegExValidator(String regex, String error) {
            // The pattern is compiled once here, so an invalid regex throws at construction rather
            // than during validation.
            mRegEx = Pattern.compile(regex);
            mError = error;
        }

        /**
         * Validates the text against a regular expression to determine
         * if the text is in a valid state.
         *
         * @param text The text to check validation for
         * @return True if the text is in a valid state, false otherwise.
         */
        public boolean isValid(CharSequence text) {
            // matches() requires the whole text to match, not just part of it.
            return mRegEx.matcher(text).matches();
        }

        public String getError() {
            return mError;
        }
    }

    /**
     * A {@link Validator} used to compare text against another String
     */
    public static class StringValidator implements Validator {
        private String mValue;
        private String mError;

        /**
         * Creates a new {@link StringValidator} object
         *
         * @param val   The string to compare against
         * @param error The error associated with the returned String
         */
        public StringValidator(String val, String error) {
            mValue = val;
            mError = error;
        }

        public boolean isValid(CharSequence text) {
            // Fails only when the text equals the stored value ignoring case, and passes for
            // anything else.
            return !mValue.equalsIgnoreCase(text.toString());
        }

        public String getError() {
            return mError;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Any edit, including a programmatic setText, clears the shown error before listeners are
        // told.
        this.setError(null); // hide any errors
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onBeforeTextChanged(charSequence, i, i1, i2);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onTextChanged(charSequence, i, i1, i2);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (mOnTextChangedListener != null) {
            mOnTextChangedListener.onAfterTextChanged(editable);
        }
    }

    /*
        Listener notified when an item in the spinner popup is clicked.
    */
    public void setOnItemClickedListener(OnItemClickedListener listener) {
        this.mOnItemClickedListener = listener;
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        mOnTextChangedListener = onTextChangedListener;
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        // The listener is stored rather than attached to the layout. Only spinner mode calls it,
        // from the edit text's touch handler.
        mOnTouchListener = l;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (mOnRightDrawableClickListener != null) {
            // getCompoundDrawables always returns four slots, and index 2 is the right drawable.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP && mFontEditText.getCompoundDrawables().length >= 2
                    && mFontEditText.getCompoundDrawables()[2] != null) {
                if (motionEvent.getX() >= (mFontEditText.getWidth() - mFontEditText.getCompoundDrawables()[2].getBounds().width())) {
                    mOnRightDrawableClickListener.onClick();
                    // The event is turned into a cancel so the edit text does not also treat the
                    // tap as a click.
                    motionEvent.setAction(MotionEvent.ACTION_CANCEL); // cancel the event
                    return false;
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setMinDate(DateTime dt) {
        mMinDate = dt;

        // Takes effect at once only if the date picker exists; otherwise it is applied when the
        // picker is created.
        if (mMode == ValidationTextInputLayout.DATE_MODE && mDatePickerDialog != null && dt != null) {
            mDatePickerDialog.setMinDate(dt.toCalendar(Locale.getDefault()));
        }
    }

    public void setMaxDate(DateTime dt) {
        mMaxDate = dt;

        if (mMode == ValidationTextInputLayout.DATE_MODE && mDatePickerDialog != null && dt != null) {
            mDatePickerDialog.setMaxDate(dt.toCalendar(Locale.getDefault()));
        }
    }

    public ListAdapter getAdapter() {
        return this.mDefaultAdapter;
    }

    public DateTime getSelectedDateTime() {
        return mSelectedDateTime;
    }

    @Override
    public void setEnabled(boolean enabled) {
        EditText e = getEditText();
        if (e != null) {
            if (enabled) {
                if (mDefaultBackground != null ) {
                    e.setBackground(mDefaultBackground);
                }
                e.setFocusable(true);
                e.setTextIsSelectable(true);

                // Enabling removes the right drawable, including a mode's arrow, and clears the
                // layout's click handler. A date or spinner field gets its picker back.
                setRightDrawable(null);
                setOnClickListener(null);
                setClickable(false);
                if (mMode == DATE_MODE || mMode == SPINNER_MODE) {
                    e.setTextIsSelectable(false);
                    e.setFocusable(false);
                    e.setOnClickListener(mModeClickListener);
                }

            } else {
                // The background is saved before the dotted one replaces it.
                mDefaultBackground = e.getBackground();

                e.setFocusable(false); // disable focus on this edittext, so one of the 2 states do not appear.
                e.setTextIsSelectable(false);
                e.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.dotted));
                // Only date and spinner modes have their click handler removed. Other modes keep
                // opening their picker or dialog while disabled.
                if (mMode == DATE_MODE || mMode == SPINNER_MODE) {
                    e.setClickable(false);
                    e.setOnClickListener(null);
                }
                e.setPadding(0, Utils.dpToPx(5), Utils.dpToPx(2), Utils.dpToPx(5));

                // Assumes the edit text's layout params are FrameLayout params; any other type
                // throws ClassCastException.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.getEditText().getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                e.setLayoutParams(params);

                setRightDrawable(ContextCompat.getDrawable(getContext(), R.drawable.lock));
                setPadding(Utils.dpToPx(4), 0, Utils.dpToPx(4), Utils.dpToPx(10));
                // Taps on the disabled field post DisabledUIEvent, so other code can react to
                // attempts to edit it.
                setOnClickListener(view -> EventBus.getInstance().post(new DisabledUIEvent()));
            }
        }
    }
}
