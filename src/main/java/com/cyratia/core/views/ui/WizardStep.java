/*
 * Wizard page contract: a validity check plus skip, next and previous callbacks.
 */
package com.cyratia.core.views.ui;

public interface WizardStep {
    boolean isValid();

    void onSkip();

    void onNext();

    void onPrevious();
}
