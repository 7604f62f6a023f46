/*
 * Runs a multi-step flow in which each step is a Conductor controller implementing WizardStep,
 * shown in the wizard layout's container. A footer button sends next, skip and previous presses to
 * the current step. mValues is a bundle shared by all steps through getValues and kept across
 * recreation through saved state.
 */
package com.cyratia.core.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bluelinelabs.conductor.Controller;
import com.cyratia.core.R;
import com.cyratia.core.utils.Notify;
import com.cyratia.core.utils.Utils;
import com.cyratia.core.views.ui.FooterButton;
import com.cyratia.core.views.ui.WizardStep;

/**
 * Parent class for all wizard flows
 */
public abstract class WizardActivity extends BaseConductorActivity {

    private static final String TAG = "WizardActivity";
    private static final String ARG_VALUES = "arg_values";

    // Data
    private Bundle mValues = new Bundle();

    // Views
    CoordinatorLayout mCoordinatorLayout;
    FooterButton mFooter;
    private View mMainContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout_wizard);

        mFooter = (FooterButton) findViewById(R.id.footerButton_wizard);
        if (mFooter != null) {
            // The keyboard is hidden before any step action runs, and nothing happens when there
            // is no current controller.
            mFooter.setOnFooterClickListener(type -> {
                if (getCurrentStep() != null) {
                    Utils.hideKeyboard(WizardActivity.this);

                    if (type.equalsIgnoreCase(FooterButton.ACTION_NEXT)) {
                        // Next advances only when the step validates, and skip bypasses
                        // validation. Action types are compared case-insensitively, and any type
                        // other than next or skip is treated as previous.
                        if (getCurrentStep().isValid()) {
                            getCurrentStep().onNext();
                        }
                    } else if (type.equalsIgnoreCase(FooterButton.ACTION_SKIP)) {
                        getCurrentStep().onSkip();
                    } else {
                        getCurrentStep().onPrevious();
                    }
                }
            });
        }
    }

    /**
     * Returns the live bundle, so steps write into it directly. It starts empty and is replaced by
     * the saved copy on restore.
     */
    public Bundle getValues() {
        return mValues;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captured on resume to serve as the fallback anchor for showMessage.
        mMainContent = findViewById(android.R.id.content);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(ARG_VALUES, mValues);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mValues = savedInstanceState.getBundle(ARG_VALUES);
    }

    private WizardStep getCurrentStep() {
        // Casts whatever controller is current, so every controller shown in this container must
        // implement WizardStep.
        return (WizardStep) getCurrentController();
    }

    public void showMessage(String message) {
        // Messages attach to the coordinator when it is visible, and otherwise to the content view
        // saved in onResume, which is null before the first resume.
        if (mCoordinatorLayout.getVisibility() == View.VISIBLE) {
            Notify.info(mCoordinatorLayout, message);
        } else {
            Notify.info(mMainContent, message);
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_wizard;
    }

    @Override
    protected int getContainerResId() {
        return R.id.relativeLayout_wizard;
    }

    public FooterButton getFooterButton() {
        return mFooter;
    }

    public CoordinatorLayout getCoordinator() {
        return this.mCoordinatorLayout;
    }

    @Override
    public void changeRootController(@NonNull Controller controller) {
        super.changeRootController(controller);
    }
}
