/*
 * Row showing a feature name with a leading status icon, styled by setFeatureEnabled as included
 * or not included.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.utils.Utils;

public class PlanFeatureTextView extends FrameLayout {

    private TextView mFeatureIcon;
    private TextView mFeatureName;

    public PlanFeatureTextView(Context context) {
        super(context);
        init();
    }

    public PlanFeatureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlanFeatureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    void init() {
        // Inflated without attaching so the returned view is the row itself; it is then added as
        // this frame's child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.plan_text_view, this, false);
        mFeatureIcon = view.findViewById(R.id.plan_feature_icon);
        mFeatureName = view.findViewById(R.id.plan_feature_name);
        addView(view);
    }

    public void setFeatureName(String feature) {
        mFeatureName.setText(feature);
    }

    /**
     * Each branch sets the icon text, both colors and the icon padding, so the last call alone
     * decides the look.
     */
    public void setFeatureEnabled(boolean isEnabled) {
        if (isEnabled) {
            mFeatureIcon.setText("\uF269");
            mFeatureName.setTextColor(getResources().getColor(R.color.text_primary));
            mFeatureIcon.setTextColor(getResources().getColor(R.color.green_500));
            mFeatureIcon.setPadding(0, 0, 0, 0);
        } else {
            mFeatureIcon.setText("\uF136");
            mFeatureName.setTextColor(getResources().getColor(R.color.md_grey_300));
            mFeatureIcon.setTextColor(getResources().getColor(R.color.md_grey_300));
            // The disabled state adds 4dp of right padding to the icon; the enabled state resets
            // it to zero.
            mFeatureIcon.setPadding(0 , 0, Utils.dpToPx(4), 0);
        }
    }
}
