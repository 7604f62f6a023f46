/*
 * Adds a helper line under the input of a validation text layout, shown while no error is shown.
 * Helper text from XML is read before super.init and applied after it through setHelperText, which
 * creates the helper TextView on demand via setHelperTextEnabled and fades it in or out. setError
 * removes the helper view while an error is set and restores it when the error is cleared.
 */
package com.cyratia.core.views.ui;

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

import com.cyratia.core.R;

public class HintedValidationTextInputLayout extends ValidationTextInputLayout {

	private static final String TAG = ValidationTextInputLayout.class.getSimpleName();

	/**
	 * True exactly while mHelperView exists and is attached; setHelperTextEnabled changes both
	 * together.
	 */
	private boolean mHelperTextEnabled = false;
	/**
	 * Kept even while the helper view is removed, so setError can restore it.
	 */
	private CharSequence mHelperText;
	private int mHelperTextAppearance = R.style.HelperTextAppearance;
	private TextView mHelperView;
	private ColorStateList mHelperTextColor;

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
		if (attrs != null) {
			TypedArray a = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.HintedValidationFontTextView);
			mHelperTextColor = a.getColorStateList(R.styleable.HintedValidationFontTextView_helperTextColor);
			mHelperText = a.getText(R.styleable.HintedValidationFontTextView_helperText);
			a.recycle();
		}
		super.init(context, attrs);
		if (!TextUtils.isEmpty(mHelperText)) {
			setHelperText(mHelperText);
		}
	}

	public int getHelperTextAppearance() {
		return mHelperTextAppearance;
	}

	/**
	 * Takes effect only for a helper view created afterwards; an existing one keeps its style, and
	 * the color setter below behaves the same way.
	 */
	public void setHelperTextAppearance(int helperTextAppearanceResId) {
		mHelperTextAppearance = helperTextAppearanceResId;
	}

	@Override
	public void setHelperTextColor(ColorStateList textColor) {
		mHelperTextColor = textColor;
	}

	@Override
	public void setHelperTextEnabled(boolean enabled) {
		// Repeated calls with the same value return here, so the view is never added twice.
		if (mHelperTextEnabled == enabled) return;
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
					mHelperView.setVisibility(View.INVISIBLE);
					Log.d("HVTIL", "Adding helper view");
					this.addView(mHelperView);
					if (mHelperView != null) {
						// Padding is copied from the EditText in a posted task; the null check
						// covers the helper being disabled, or the EditText missing, by then.
						post(() -> {
							EditText editText = getEditText();
							if (mHelperView != null && editText != null) {
								ViewCompat.setPaddingRelative(mHelperView, ViewCompat.getPaddingStart(editText), 0,
										ViewCompat.getPaddingEnd(editText), editText.getPaddingBottom());
							}
						});
					}
				}
			} else {
				// A later enable builds a fresh view with the current appearance and color.
				removeView(mHelperView);
				mHelperView = null;
			}

		}
	}

	@Override
	public void setHelperText(final CharSequence helperText) {
		mHelperText = helperText;
		// Empty text with the helper off is only stored; otherwise the helper is enabled first, so
		// mHelperView is non-null in both branches below.
		if (!mHelperTextEnabled) {
			if (TextUtils.isEmpty(helperText)) {
				return;
			}
			setHelperTextEnabled(true);
		}
		final boolean helperTextDisplayed = !TextUtils.isEmpty(mHelperText);

		if (helperTextDisplayed) {
			mHelperView.setText(mHelperText);
			mHelperView.setVisibility(View.VISIBLE);
			// Alpha is reset so every call fades in from transparent; clearing the listener stops
			// an earlier fade-out's end handler, which blanks and hides the view, from firing
			// after this fade-in.
			ViewCompat.setAlpha(mHelperView, 0f);
			ViewCompat.animate(mHelperView)
					.alpha(1f)
					.setDuration(200L)
					.setInterpolator(new DecelerateInterpolator())
					.setListener(null).start();
		} else {
			// Fades out only if shown; at the end the text is cleared and the view made INVISIBLE,
			// so it keeps its space in the layout.
			if (mHelperView.getVisibility() == View.VISIBLE) {
				ViewCompat.animate(mHelperView)
						.alpha(0f)
						.setDuration(200L)
						.setInterpolator(new AccelerateInterpolator())
						.setListener(new ViewPropertyAnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(View view) {
								((TextView) view).setText(null);
								view.setVisibility(View.INVISIBLE);
							}
						}).start();
			}
		}
		sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
	}

	@Override
	public void setError(final CharSequence errorText) {
		// Example: with helper text set, setError("Too short") removes the helper view, and
		// setError(null) turns the error area off and fades the stored text back in.
		// super.setError runs in every case.
		if (!TextUtils.isEmpty(mHelperText)) {
			if (!TextUtils.isEmpty(errorText)) {
				setHelperTextEnabled(false);
			} else {
				setErrorEnabled(false);
				setHelperTextEnabled(true);
				setHelperText(mHelperText);
			}
		}
		super.setError(errorText);
	}
}
