/*
 * Row with a title, an optional description and a check box, whose title is vertically centered
 * when no description attribute is given. Attributes are read once at construction, then callers
 * use the setters. The first setChecked call records the baseline that hasChanged compares
 * against, and isValid always passes.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public class RightAlignedCheckBox extends RelativeLayout implements IValidateable {

    private FontTextView mTitle;
    private FontTextView mDescription;
    private AppCompatCheckBox mCheckBox;

    /**
     * Baseline for hasChanged: set only by the first setChecked call, never by user taps or by
     * calls on the box returned from getCheckBox.
     */
    private boolean mInitValueSet = false;
    private boolean mInitValue;

    public RightAlignedCheckBox(Context context) {
        super(context);
        this.init(context, null);
    }


    public RightAlignedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        RelativeLayout raCheckbox = (RelativeLayout) inflate(context, R.layout.include_right_aligned_check_box, this);

        mTitle = raCheckbox.findViewById(R.id.right_aligned_check_box_title);
        mDescription = raCheckbox.findViewById(R.id.right_aligned_check_box_description);
        mCheckBox = raCheckbox.findViewById(R.id.right_aligned_check_box_check_box);

        if(attrs != null) {
            TypedArray attributes = getContext().getApplicationContext().obtainStyledAttributes(attrs, R.styleable.RightAlignedCheckBox);
            String title = attributes.getString(2);
            String description = attributes.getString(0);
            boolean checked = attributes.getBoolean(1, false);

            this.setTitle(title);
            this.setDescription(description);
            // The attribute value is recorded as the baseline only when the attribute is given;
            // otherwise the first setChecked call records it.
            if (attributes.hasValue(1)) {
                this.setChecked(checked);
            } else {
                mCheckBox.setChecked(checked);
            }

            //if description is empty, vertically center the title
            if(TextUtils.isEmpty(description)) {
                // Centering is applied only here at construction; a description set later through
                // setDescription leaves the rule in place.
                RelativeLayout.LayoutParams params = (LayoutParams) mTitle.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                mTitle.setLayoutParams(params);
            }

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
     * The argument is unboxed, so null is not allowed; later calls change the box but keep the
     * recorded baseline.
     */
    public void setChecked(Boolean checked) {
        if (!mInitValueSet) {
            mInitValueSet = true;
            mInitValue = checked;
        }
        mCheckBox.setChecked(checked);
    }


    public boolean isChecked() {
        return mCheckBox.isChecked();
    }

    @Override
    public boolean hasChanged() {
        // Example: attribute unset and the user checks the box gives true, since an unset baseline
        // counts as unchecked; attribute true and box still checked gives false.
        return (mInitValueSet && mInitValue != mCheckBox.isChecked()) || (!mInitValueSet && mCheckBox.isChecked());
    }

    @Override
    public boolean isValid() {
        return true;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Changing the box through this reference bypasses setChecked, so it records no baseline.
     */
    public CheckBox getCheckBox() { return mCheckBox; }
}
