/*
 * A title, an optional description and a SwitchCompat inflated from a layout, with the first value
 * passed to setChecked kept as the baseline hasChanged compares against.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public class MultilineSwitch extends RelativeLayout implements IValidateable {

	private SwitchCompat mSwitch;
	private FontTextView mTitle;
	private FontTextView mDescription;
	private boolean mInitValue;
	private boolean mInitValueSet = false;

	public MultilineSwitch(Context context) {
		super(context);
		init(context, null);
	}

	public MultilineSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		RelativeLayout v = (RelativeLayout) inflate(context, R.layout.include_multiline_switch, this);
		mTitle = v.findViewById(R.id.multiline_switch_title);
		mDescription = v.findViewById(R.id.multiline_switch_description);
		mSwitch = v.findViewById(R.id.multiline_switch_switch);

		if (attrs != null) {
			TypedArray typedArray = getContext().getApplicationContext()
					.obtainStyledAttributes(attrs, R.styleable.MultilineSwitch);
			String title = typedArray.getString(R.styleable.MultilineSwitch_title);
			String description = typedArray.getString(R.styleable.MultilineSwitch_description);
			boolean isChecked = typedArray.getBoolean(R.styleable.MultilineSwitch_isChecked, false);

			setTitle(title);
			setDescription(description);
			// Only a true attribute records a baseline; false leaves it for the first later
			// setChecked call.
			if (isChecked) {
				setChecked(isChecked);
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
	 * isChecked must be non-null, as it is unboxed. Only the first call records the baseline;
	 * later calls and user taps only move the switch.
	 */
	public void setChecked(final Boolean isChecked) {
		if (!mInitValueSet) {
			mInitValueSet = true;
			mInitValue = isChecked;
		}
		mSwitch.setChecked(isChecked);
	}

	/**
	 * Attached to the inner switch, so it also fires when setChecked changes the state.
	 */
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		mSwitch.setOnCheckedChangeListener(listener);
	}

	public boolean isChecked() {
		return mSwitch.isChecked();
	}

	@Override
	public boolean hasChanged() {
		// Without a baseline the start counts as off, so the switch being on means changed; with
		// baseline true, turning it off reports true.
		return (mInitValueSet && (mInitValue != mSwitch.isChecked()))
				|| (!mInitValueSet && mSwitch.isChecked());
	}

	@Override
	public boolean isValid() {
		// No rule applies; this input is always valid.
		return true;
	}
}
