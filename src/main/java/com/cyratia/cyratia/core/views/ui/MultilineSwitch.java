/*
 * Row that pairs a title, an optional description and a switch, inflated from a layout into this
 * RelativeLayout. XML attributes fill the texts and starting state once at construction, after
 * which callers use the setters. The first setChecked call records a baseline that hasChanged
 * compares with the live switch; isValid always passes.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public class MultilineSwitch extends RelativeLayout implements IValidateable {

    private FontTextView mTitle;
    private FontTextView mDescription;
    private SwitchCompat mSwitch;

    /**
     * Baseline for hasChanged: mInitValueSet turns true on the first setChecked call, and
     * mInitValue then stays fixed even when later calls flip the switch.
     */
    private boolean mInitValueSet = false;
    private boolean mInitValue;

    public MultilineSwitch(Context context) {
        super(context);
        this.init(context, null);
    }


    public MultilineSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        RelativeLayout msSwitch = (RelativeLayout) inflate(context, R.layout.include_multiline_switch, this);

        mTitle = msSwitch.findViewById(R.id.multiline_switch_title);
        mDescription = msSwitch.findViewById(R.id.multiline_switch_description);
        mSwitch = msSwitch.findViewById(R.id.multiline_switch_switch);

        if(attrs != null) {
            TypedArray attributes = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.MultilineSwitch);
            String title = attributes.getString(2);
            String description = attributes.getString(0);
            boolean checked = attributes.getBoolean(1, false);

            this.setTitle(title);
            this.setDescription(description);

            // A false attribute records no baseline, so the first setChecked made in code becomes
            // it; until then unchecked counts as the starting state.
            if(checked)
                this.setChecked(checked);

            attributes.recycle();
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setDescription(String description) {
        if(TextUtils.isEmpty(description)) {
            mDescription.setVisibility(View.GONE);
        } else {
            mDescription.setVisibility(View.VISIBLE);
            mDescription.setText(description);
        }
    }

    /**
     * The argument is unboxed, so it must not be null; only the first call records the baseline.
     */
    public void setChecked(Boolean checked) {
        if (!mInitValueSet) {
            mInitValueSet = true;
            mInitValue = checked;
        }
        mSwitch.setChecked(checked);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setOnCheckedChangeListener(listener);
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    @Override
    public boolean hasChanged() {
        // Example: setChecked(true), then the user turns it off, gives true; with no baseline, a
        // switch left off gives false and one turned on gives true.
        return (mInitValueSet && mInitValue != mSwitch.isChecked()) || (!mInitValueSet && mSwitch.isChecked());
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
