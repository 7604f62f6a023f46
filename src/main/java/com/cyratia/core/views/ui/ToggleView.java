/*
 * Two-state indicator that stacks an unselected view beneath a selected view in a FrameLayout;
 * setSelected shows one of them and hides the other. Both start as empty ImageViews whose images
 * the resource setters fill, and either can be swapped for any other view. Disabling hides the
 * whole toggle and freezes its selection, and isSelected reports false while it is disabled.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ToggleView extends FrameLayout {

    private boolean mIsSelected = false;
    private boolean mIsEnabled = true;

    private View mSelectedView;
    private View mUnselectedView;

    public ToggleView(Context context) {
        super(context);
        init(context, null, -1);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public ToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mSelectedView = new ImageView(context);
        mUnselectedView = new ImageView(context);

        // Index 0 keeps the unselected view underneath the selected one in drawing order.
        addView(mUnselectedView, 0);
        addView(mSelectedView);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling hides the whole view as GONE instead of only greying it out, and
        // super.setEnabled is not called.
        mIsEnabled = enabled;
        if (enabled) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // While disabled, selection changes are dropped, so the stored flag keeps its earlier
        // value once the view is enabled again.
        if (!mIsEnabled) {
            return;
        }
        mIsSelected = selected;

        if (selected) {
            mUnselectedView.setVisibility(View.GONE);
            mSelectedView.setVisibility(View.VISIBLE);
        } else {
            mUnselectedView.setVisibility(View.VISIBLE);
            mSelectedView.setVisibility(View.GONE);
        }
    }

    /**
     * Has an effect only while the selected view is an ImageView; after setSelectedView with
     * another view type, this call does nothing.
     */
    public void setSelectedResource(int resid) {
        if (mSelectedView instanceof ImageView) {
            ((ImageView) mSelectedView).setImageResource(resid);
        }
    }

    public void setUnselectedResource(int resid) {
        if (mUnselectedView instanceof ImageView) {
            ((ImageView) mUnselectedView).setImageResource(resid);
        }
    }

    /**
     * The replacement is added last so it draws on top, and it keeps its own visibility until the
     * next setSelected call.
     */
    public void setSelectedView(View selectedView) {
        removeView(mSelectedView);
        mSelectedView = selectedView;
        addView(mSelectedView);
    }

    /**
     * Inserted at index 0 so the replacement stays beneath the selected view.
     */
    public void setUnselectedView(View unselectedView) {
        removeView(mUnselectedView);
        mUnselectedView = unselectedView;
        addView(mUnselectedView, 0);
    }

    @Override
    public boolean isSelected() {
        // Returns false while disabled, even if a selection was stored before.
        return mIsSelected && mIsEnabled;
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }

}
