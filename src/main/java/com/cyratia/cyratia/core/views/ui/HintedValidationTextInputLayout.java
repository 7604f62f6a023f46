/*
 * Adds a helper-text line under the field of the validating input layout, held in a TextView that
 * the class adds and removes as needed. Helper text and color come from XML attributes before the
 * parent's init runs; the text is applied afterwards. Helper text and error share the space: a
 * non-empty error removes the helper view, and clearing the error turns error display off and
 * fades the helper back in. New helper text fades in over 200 ms, and cleared text fades out over
 * the same time.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.cyratia.cyratia.R;

/**
 *  Performs the same role as the TextInputLayout but allows for helper text to persist under the EditText through a composite custom TextInputLayout.
 */

public class HintedValidationTextInputLayout extends ValidationTextInputLayout {

    private static final String TAG = "ValidationTextInputLayout";

    /**
     * True exactly while mHelperView exists: enabling creates and adds the view, disabling removes
     * it and sets it to null.
     */
    private boolean mHelperTextEnabled = false;
    /**
     * Read only when the helper view is created, so changing it affects only the next view built.
     */
    private int mHelperTextAppearance = R.style.HelperTextAppearance;
    private CharSequence mHelperText;
    private ColorStateList mHelperTextColor;
    private TextView mHelperView;

    // CONSTRUCTOR
    public HintedValidationTextInputLayout(Context context) {
        super(context);
        init(context, null);
    }

    public HintedValidationTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // Helper attributes are read first, then the parent's init runs, and only then is the
        // helper view added, so it comes after whatever the parent's init adds.
        if (attrs != null) {

            TypedArray a = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.HintedValidationFontTextView);
            // styleable indices: 1 = helper text color, 0 = helper text
            mHelperTextColor = a.getColorStateList(1);
            mHelperText = a.getText(0);
            a.recycle();
        }

        super.init(context, attrs);

        // A missing or empty attribute leaves the helper disabled, with no view added.
        if(!TextUtils.isEmpty(mHelperText)) {
            setHelperText(mHelperText);
        }
    }

    public int getHelperTextAppearance() {
        return mHelperTextAppearance;
    }

    public void setHelperTextAppearance(int id) {
        mHelperTextAppearance = id;
    }

    @Override
    public void setHelperTextColor(ColorStateList color) {
        // Only stores the color; a helper view that already exists keeps its old color until it is
        // rebuilt by disable and enable.
        mHelperTextColor = color;
    }

    @Override
    public void setHelperTextEnabled(boolean enabled) {

        // Setting the current state again does nothing. Disabling drops the view, so the next
        // enable builds a fresh one with the current appearance and color.
        if(mHelperTextEnabled != enabled) {
            Log.d("HVTIL", "Calling setHelperTextEnabled: " + enabled);
            if (mHelperTextEnabled != enabled) {
                mHelperTextEnabled = enabled;
                if (enabled) {
                    if (mHelperView == null) {
                        mHelperView = new TextView(getContext());
                        mHelperView.setTextAppearance(getContext(), mHelperTextAppearance);
                        if (mHelperTextColor != null) {
                            mHelperView.setTextColor(mHelperTextColor);
                        }
                        // Starts INVISIBLE so it holds its space but shows nothing until
                        // setHelperText fades it in.
                        mHelperView.setVisibility(INVISIBLE);
                        Log.d("HVTIL", "Adding helper view");
                        addView(mHelperView);

                        if (mHelperView != null) {
                            // Deferred with post so it runs after the current UI-thread work. It
                            // copies the EditText's start and end padding and its bottom padding
                            // onto the helper, and is skipped if the helper was dropped meanwhile
                            // or there is no EditText.
                            post(() -> {
                                final EditText EditText = getEditText();
                                if (mHelperView != null && EditText != null) ViewCompat.setPaddingRelative(mHelperView,
                                        ViewCompat.getPaddingStart(EditText),
                                        0,
                                        ViewCompat.getPaddingEnd(EditText),
                                        EditText.getPaddingBottom());
                            });
                        }
                    }
                } else {
                    removeView(mHelperView);
                    mHelperView = null;
                }
            }

        }
    }

    @Override
    public void setHelperText(CharSequence helperText) {
        mHelperText = helperText;

        // While disabled, empty text is only stored; non-empty text enables the helper first, so
        // mHelperView is non-null below.
        if(!mHelperTextEnabled) {
            if(TextUtils.isEmpty(helperText)) {
                return;
            }

            setHelperTextEnabled(true);
        }

        //Let setError method hide helpertext if we have error
        if(!TextUtils.isEmpty(mHelperText)) {
            mHelperView.setText(mHelperText);
            mHelperView.setVisibility(VISIBLE);
            // Alpha is reset to 0 so every call fades in from nothing, even when text is already
            // showing.
            ViewCompat.setAlpha(mHelperView, 0f);
            // setListener(null) replaces any hide listener left from an earlier fade-out, so that
            // listener cannot blank the new text.
            ViewCompat.animate(mHelperView)
                    .alpha(1f)
                    .setDuration(200L)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(null)
                    .start();
        } else if(mHelperView.getVisibility() == VISIBLE) {
            // Fades out only if currently visible; at the end the text is cleared and the view
            // hidden but still in the layout.
            ViewCompat.animate(mHelperView)
                    .alpha(0f)
                    .setDuration(200L)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new ViewPropertyAnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(View view) {
                            ((TextView) view).setText(null);
                            view.setVisibility(INVISIBLE);
                        }
                    })
                    .start();
        }

        // Tells accessibility services that the content changed.
        sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
    }

    @Override
    public void setError(final CharSequence error) {

        // Without helper text, errors go straight to the parent with no helper handling.
        if(!TextUtils.isEmpty(mHelperText)) {
            if(!TextUtils.isEmpty(error)) {
                // For example, with helper "At least 8 characters", setError("Too short") removes
                // the helper view before the parent shows the error.
                setHelperTextEnabled(false);
            } else {
                // Clearing the error, as with setError(null), disables error display, rebuilds the
                // helper view and fades the stored helper text back in.
                setErrorEnabled(false);
                setHelperTextEnabled(true);
                setHelperText(mHelperText);
            }
        }

        super.setError(error);
    }


}
