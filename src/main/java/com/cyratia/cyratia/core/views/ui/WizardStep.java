/*
 * Contract for one wizard page: navigation callbacks and a validity check.
 */
package com.cyratia.cyratia.core.views.ui;

public interface WizardStep {

    void onNext();
    void onPrevious();
    void onSkip();
    boolean isValid();

}
