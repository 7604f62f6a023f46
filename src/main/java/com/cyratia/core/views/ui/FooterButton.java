/*
 * A wizard-style footer with a back control on the left, a next-or-skip control on the right and a
 * progress bar. Each arrow and label reports a string action to a single OnFooterClickListener.
 * The right side reports SKIP when its label text equals "SKIP" ignoring case, and NEXT otherwise.
 * showSaving hides all navigation and spins the bar, and showProgress shows the navigation again
 * with a determinate value. The handlers call the listener directly, so setOnFooterClickListener
 * must run before the user can tap.
 */
package com.cyratia.core.views.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

public class FooterButton extends RelativeLayout{

    /**
     * These strings are the actions passed to the listener. ACTION_SKIP is also compared with the
     * right label's text.
     */
    public static String ACTION_NEXT = "NEXT";
    public static String ACTION_BACK = "BACK";
    public static String ACTION_SKIP = "SKIP";

    FontTextView mRightArrow;
    FontTextView mLeftArrow;
    FontTextView mLeftLabel;
    FontTextView mRightLabel;
    ProgressBar mProgress;
    OnFooterClickListener onFooterClickListener;

    public FooterButton(Context context) {
        super(context);
        init();
    }

    public FooterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FooterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        RelativeLayout root = (RelativeLayout) inflate(getContext(), R.layout.include_footer_button, this);
        mRightArrow = (FontTextView) root.findViewById(R.id.fontTextView_right_arrow);
        mLeftArrow = (FontTextView) root.findViewById(R.id.fontTextView_left_arrow);
        mLeftLabel = (FontTextView) root.findViewById(R.id.fontTextView_button_left_label);
        mRightLabel = (FontTextView) root.findViewById(R.id.fontTextView_button_right_label);
        mProgress = (ProgressBar) root.findViewById(R.id.progress_bar);

        // The choice is made at click time from the current label, so setRightActionLabel switches
        // the behavior. For example, "skip" reports SKIP, while "Next" or "Done" reports NEXT.
        mRightLabel.setOnClickListener(v -> {
            if(mRightLabel.getText().toString().equalsIgnoreCase(ACTION_SKIP)) {
                onFooterClickListener.onClicked(ACTION_SKIP);
            } else {
                onFooterClickListener.onClicked(ACTION_NEXT);
            }
        });

        // The right arrow uses the same rule as the right label, so tapping either one reports the
        // same action.
        mRightArrow.setOnClickListener(v -> {
            if(mRightLabel.getText().toString().equalsIgnoreCase(ACTION_SKIP)) {
                onFooterClickListener.onClicked(ACTION_SKIP);
            } else {
                onFooterClickListener.onClicked(ACTION_NEXT);
            }
        });

        mLeftLabel.setOnClickListener(v -> {
            onFooterClickListener.onClicked(ACTION_BACK);
        });

        mLeftArrow.setOnClickListener(v -> {
            onFooterClickListener.onClicked(ACTION_BACK);
        });
        // SRC_IN keeps the shape of the progress drawable and replaces its color with the tint.
        mProgress.getProgressDrawable().setColorFilter(getResources().getColor(R.color.color_primary_dark), PorterDuff.Mode.SRC_IN);
        mProgress.setIndeterminate(false);

    }

    public void setRightActionLabel(CharSequence label){
        mRightLabel.setText(label);
    }

    public void showBack(){
        mLeftArrow.setVisibility(VISIBLE);
        mLeftLabel.setVisibility(VISIBLE);
    }

    public void hideBack(){
        // INVISIBLE keeps the space, so the right-hand controls do not move when back is hidden.
        mLeftArrow.setVisibility(INVISIBLE);
        mLeftLabel.setVisibility(INVISIBLE);
    }

    /**
     * Hides all four controls, including the right action, and switches to an indeterminate
     * spinner. showProgress or showBack is needed to bring controls back.
     */
    public void showSaving(){
        mRightArrow.setVisibility(INVISIBLE);
        mRightLabel.setVisibility(INVISIBLE);
        mLeftArrow.setVisibility(INVISIBLE);
        mLeftLabel.setVisibility(INVISIBLE);
        mProgress.setVisibility(VISIBLE);
        mProgress.setIndeterminate(true);
    }

    /**
     * This also makes the back controls visible, undoing an earlier hideBack. The value is
     * measured against the progress bar's max.
     */
    public void showProgress(int progress){
        mRightArrow.setVisibility(VISIBLE);
        mLeftArrow.setVisibility(VISIBLE);
        mRightLabel.setVisibility(VISIBLE);
        mLeftLabel.setVisibility(VISIBLE);
        mProgress.setVisibility(VISIBLE);
        mProgress.setIndeterminate(false);
        mProgress.setProgress(progress);
    }

    public interface OnFooterClickListener {
        void onClicked(String action);
    }

    public void setOnFooterClickListener(OnFooterClickListener listener){
        onFooterClickListener = listener;
    }


}
