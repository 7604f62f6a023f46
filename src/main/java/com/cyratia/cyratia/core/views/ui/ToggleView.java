/*
 * Two-state image control: a frame stacks an unselected view at the bottom and a selected view on
 * top, and selection shows one and hides the other. Disabling hides the whole control and freezes
 * selection; isSelected then reports false.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ToggleView extends FrameLayout {

    private View mSelectedView;
    private View mUnselectedView;

    private boolean mIsSelected = false;
    private boolean mIsEnabled = true;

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
        // Index 0 keeps the unselected view below; until setSelected is first called both children
        // are visible, with the selected one drawn over it.
        addView(mUnselectedView, 0);
        addView(mSelectedView);
    }

    /**
     * super is not called, so the framework enabled flag is untouched; the state lives in
     * mIsEnabled and shows only as visibility.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mIsEnabled = enabled;
        if(enabled) {
            this.setVisibility(View.VISIBLE);
        } else {
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // While disabled, calls are dropped and mIsSelected keeps its old value, which isSelected
        // reports again once re-enabled.
        if(!mIsEnabled) return;

        mIsSelected = selected;
        if(selected) {
            mUnselectedView.setVisibility(View.GONE);
            mSelectedView.setVisibility(View.VISIBLE);
        } else {
            mUnselectedView.setVisibility(View.VISIBLE);
            mSelectedView.setVisibility(View.GONE);
        }
    }

    public void setSelectedResource(int resId) {
        // Does nothing once the selected view has been replaced by one that is not an ImageView.
        if(mSelectedView instanceof ImageView) {
            ((ImageView) mSelectedView).setImageResource(resId);
        }
    }

    public void setUnselectedResource(int resId) {
        if(mUnselectedView instanceof ImageView) {
            ((ImageView) mUnselectedView).setImageResource(resId);
        }
    }

    /**
     * The new view keeps its own visibility until the next setSelected call; it is added last so
     * it sits on top.
     */
    public void setSelectedView(View view) {
        this.removeView(mSelectedView);
        mSelectedView = view;
        this.addView(view);
    }

    public void setUnselectedView(View view) {
        this.removeView(mUnselectedView);
        mUnselectedView = view;
        this.addView(view, 0);
    }

    @Override
    public boolean isSelected() {
        return mIsSelected && mIsEnabled;
    }

    @Override
    public boolean isEnabled() {
        return mIsEnabled;
    }
}
