/*
 * A title, an optional description and a checkbox inflated from a layout; the first value passed
 * to setChecked is the baseline for hasChanged, and the title is centered vertically when XML
 * gives no description.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public class RightAlignedCheckBox extends RelativeLayout implements IValidateable {

	private AppCompatCheckBox mCheckBox;
	private FontTextView mTitle;
	private FontTextView mDescription;
	private boolean mInitValue;
	private boolean mInitValueSet = false;

	public RightAlignedCheckBox(Context context) {
		super(context);
		init(context, null);
	}

	public RightAlignedCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		// inflate with this as root attaches the layout and returns this view, so the cast holds.
		RelativeLayout v = (RelativeLayout) inflate(context, R.layout.include_right_aligned_check_box, this);
		mTitle = v.findViewById(R.id.right_aligned_check_box_title);
		mDescription = v.findViewById(R.id.right_aligned_check_box_description);
		mCheckBox = v.findViewById(R.id.right_aligned_check_box_check_box);

		if (attrs != null) {
			TypedArray typedArray = getContext().getApplicationContext()
					.obtainStyledAttributes(attrs, R.styleable.RightAlignedCheckBox);
			String title = typedArray.getString(R.styleable.RightAlignedCheckBox_title);
			String description = typedArray.getString(R.styleable.RightAlignedCheckBox_description);
			boolean isChecked = typedArray.getBoolean(R.styleable.RightAlignedCheckBox_isChecked, false);

			setTitle(title);
			setDescription(description);
			// The attribute value is recorded as the baseline only when the attribute is given;
			// otherwise the first setChecked call records it.
			if (typedArray.hasValue(R.styleable.RightAlignedCheckBox_isChecked)) {
				setChecked(isChecked);
			} else {
				// Sets the box without recording a baseline.
				mCheckBox.setChecked(isChecked);
			}
			// Centering happens only here; a later setDescription call leaves the title's layout
			// rules as they are.
			if (TextUtils.isEmpty(description)) {
				RelativeLayout.LayoutParams titleLayoutParams = (LayoutParams) mTitle.getLayoutParams();
				titleLayoutParams.addRule(CENTER_VERTICAL);
				mTitle.setLayoutParams(titleLayoutParams);
			}

			typedArray.recycle();
		}
	}

	public void setTitle(final String title) {
		mTitle.setText(title);
	}

	public void setDescription(final String description) {
		if (TextUtils.isEmpty(description)) {
			mDescription.setVisibility(GONE);
		} else {
			mDescription.setVisibility(VISIBLE);
			mDescription.setText(description);
		}
	}

	/**
	 * isChecked must be non-null, as it is unboxed; only the first call records the baseline.
	 */
	public void setChecked(final Boolean isChecked) {
		if (!mInitValueSet) {
			mInitValueSet = true;
			mInitValue = isChecked;
		}
		mCheckBox.setChecked(isChecked);
	}

	public boolean isChecked() {
		return mCheckBox.isChecked();
	}

	@Override
	public boolean hasChanged() {
		// Example: no isChecked attribute and no setChecked call, the user checks the box, so it
		// reports changed; with baseline true, unchecking it does too.
		return (mInitValueSet && (mInitValue != mCheckBox.isChecked()))
				|| (!mInitValueSet && mCheckBox.isChecked());
	}

	@Override
	public boolean isValid() {
		// Always valid; there is no rule to check.
		return true;
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		mCheckBox.setOnCheckedChangeListener(listener);
	}

	/**
	 * Changes made through the returned box, such as setChecked, bypass the baseline.
	 */
	public CheckBox getCheckBox() {
		return mCheckBox;
	}
}
