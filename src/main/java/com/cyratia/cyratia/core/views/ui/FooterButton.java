/*
 * Footer bar with a back control on the left, a next/skip control on the right and a progress bar,
 * inflated from a layout. A click on either arrow or label becomes one of three action strings,
 * which is passed to a single listener. The right side sends SKIP only when its label reads "skip"
 * in any letter case; otherwise it sends NEXT. The visibility methods switch between a navigation
 * mode and a saving mode, in which every control hides and the bar spins indeterminately. A
 * FooterConfiguration set through its setter can restyle or hide the whole footer.
 */
package com.cyratia.cyratia.core.views.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public class FooterButton extends RelativeLayout {

    FontTextView mRightArrow;
    FontTextView mLeftArrow;
    FontTextView mLeftLabel;
    FontTextView mRightLabel;
    ProgressBar mProgress;

    FooterConfiguration footerConfiguration = null;
    OnFooterActionListener onFooterActionListener = null;
    /**
     * These strings are what OnFooterActionListener receives; ACTION_SKIP is also the label text
     * that turns a right-side click into a skip.
     */
    public static String ACTION_NEXT = "NEXT";
    public static String ACTION_SKIP = "SKIP";
    public static String ACTION_BACK = "BACK";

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

    private void init() {

        RelativeLayout rowView = (RelativeLayout) inflate(getContext(), R.layout.include_footer_button, this);
        mRightArrow = (FontTextView) rowView.findViewById(R.id.fontTextView_right_arrow);
        mLeftArrow = (FontTextView) rowView.findViewById(R.id.fontTextView_left_arrow);
        mLeftLabel = (FontTextView) rowView.findViewById(R.id.fontTextView_button_left_label);
        mRightLabel = (FontTextView) rowView.findViewById(R.id.fontTextView_button_right_label);
        mProgress = (ProgressBar) rowView.findViewById(R.id.progress_bar);

        // Only the determinate progress drawable is tinted here; the indeterminate animation shown
        // while saving keeps its own look.
        mProgress.getProgressDrawable().setColorFilter(getResources().getColor(R.color.color_primary_dark), PorterDuff.Mode.SRC_IN);
        mProgress.setIndeterminate(false);

        // Each side's label and arrow share one listener, so either one works as the tap target.
        mRightLabel.setOnClickListener(mRightClickListener);
        mRightArrow.setOnClickListener(mRightClickListener);
        mLeftLabel.setOnClickListener(mLeftClickListener);
        mLeftArrow.setOnClickListener(mLeftClickListener);

        if (footerConfiguration != null)
            footerConfiguration.configureFooter(this);

    }

    /**
     * The label also decides the action: setting "Skip" makes right-side clicks send SKIP instead
     * of NEXT.
     */
    public void setRightActionLabel(CharSequence label) {
        mRightLabel.setText(label);
    }

    public void showBack() {
        mLeftArrow.setVisibility(View.VISIBLE);
        mLeftLabel.setVisibility(View.VISIBLE);
    }

    public void hideBack() {
        // INVISIBLE rather than GONE keeps the views' space in the layout.
        mLeftArrow.setVisibility(View.INVISIBLE);
        mLeftLabel.setVisibility(View.INVISIBLE);
    }

    public void hideNext() {
        mRightArrow.setVisibility(View.INVISIBLE);
        mRightLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides all four controls and runs the bar indeterminately; showProgress or showBack brings
     * controls back.
     */
    public void showSaving() {

        mRightArrow.setVisibility(View.INVISIBLE);
        mRightLabel.setVisibility(View.INVISIBLE);
        mLeftArrow.setVisibility(View.INVISIBLE);
        mLeftLabel.setVisibility(View.INVISIBLE);

        mProgress.setVisibility(View.VISIBLE);
        mProgress.setIndeterminate(true);
    }

    /**
     * Makes all four controls visible again, even ones hidden by hideBack or hideNext, and shows a
     * determinate bar at the given value.
     */
    public void showProgress(int progress) {

        mRightArrow.setVisibility(View.VISIBLE);
        mLeftArrow.setVisibility(View.VISIBLE);
        mRightLabel.setVisibility(View.VISIBLE);
        mLeftLabel.setVisibility(View.VISIBLE);

        mProgress.setVisibility(View.VISIBLE);
        mProgress.setIndeterminate(false);
        mProgress.setProgress(progress);
    }

    public void hideProgress() {
        mProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Applied at once to this footer; passing NoFooterConfiguration hides it, while passing null
     * only clears the field and undoes nothing.
     */
    public void setFooterConfiguration(FooterConfiguration footerConfiguration) {
        this.footerConfiguration = footerConfiguration;
        if (footerConfiguration != null)
            footerConfiguration.configureFooter(this);
    }

    public void setOnFooterActionListener(OnFooterActionListener onFooterActionListener) {
        this.onFooterActionListener = onFooterActionListener;
    }

    // Callback for right content click
    View.OnClickListener mRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, clicks are ignored.
            if (onFooterActionListener != null) {
                // For example, a label of "skip" or "SKIP" sends SKIP, while "Next" or "Continue"
                // sends NEXT.
                if (mRightLabel.getText().toString().equalsIgnoreCase(ACTION_SKIP)) {
                    onFooterActionListener.onFooterAction(ACTION_SKIP);
                } else {
                    onFooterActionListener.onFooterAction(ACTION_NEXT);
                }
                return;
            }
        }
    };

    // Callback for left content click
    View.OnClickListener mLeftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onFooterActionListener != null) {
                onFooterActionListener.onFooterAction(ACTION_BACK);
            }
        }
    };

    /**
     * Hides the footer with GONE, so it takes no layout space.
     */
    public static class NoFooterConfiguration implements FooterConfiguration {

        @Override
        public void configureFooter(FooterButton footerButton) {
            footerButton.setVisibility(View.GONE);
        }
    }

    public interface FooterConfiguration {
        void configureFooter(FooterButton footerButton);
    }


    /**
     * Receives one of ACTION_NEXT, ACTION_SKIP or ACTION_BACK.
     */
    public interface OnFooterActionListener {
        void onFooterAction(String action);
    }
}
