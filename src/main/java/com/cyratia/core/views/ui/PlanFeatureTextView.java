/*
 * A row pairing an icon TextView with a feature name; setFeatureEnabled switches both between an
 * enabled and a disabled look.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyratia.core.R;
import com.cyratia.core.utils.Utils;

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

	public PlanFeatureTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	void init() {
		// Inflated without attaching, then added, so the layout root becomes the single child of
		// this FrameLayout.
		View v = LayoutInflater.from(getContext()).inflate(R.layout.plan_text_view, this, false);
		mFeatureIcon = v.findViewById(R.id.plan_feature_icon);
		mFeatureName = v.findViewById(R.id.plan_feature_name);
		addView(v);
	}

	public void setFeatureName(String name) {
		mFeatureName.setText(name);
	}

	public void setFeatureEnabled(boolean enabled) {
		// Both branches set the same four properties, so toggling back and forth leaves nothing
		// over from the other state; the icon is a text character, not a drawable.
		if (enabled) {
			mFeatureIcon.setText("\uF269");
			mFeatureName.setTextColor(getResources().getColor(R.color.text_primary));
			mFeatureIcon.setTextColor(getResources().getColor(R.color.green_500));
			mFeatureIcon.setPadding(0, 0, 0, 0);
		} else {
			mFeatureIcon.setText("\uF136");
			mFeatureName.setTextColor(getResources().getColor(R.color.md_grey_300));
			mFeatureIcon.setTextColor(getResources().getColor(R.color.md_grey_300));
			// Only the disabled icon gets right padding, of Utils.dpToPx(4).
			mFeatureIcon.setPadding(0, 0, Utils.dpToPx(4), 0);
		}
	}
}
