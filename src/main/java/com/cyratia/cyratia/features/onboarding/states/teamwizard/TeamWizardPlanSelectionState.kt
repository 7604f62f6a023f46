/*
 * Closed set of plan-selection states: loading, an error with its Throwable, or a web view to
 * load.
 */
package com.cyratia.cyratia.features.onboarding.states.teamwizard

import com.cyratia.cyratia.core.models.snapi.Plan

sealed class TeamWizardPlanSelectionState {
    data class Error(val throwable: Throwable) : TeamWizardPlanSelectionState()
    /**
     * Pairs the url to load with the list of plans.
     */
    data class LoadPlanSelectionWebView(val url: String, val plans: List<Plan>) : TeamWizardPlanSelectionState()
    object Loading : TeamWizardPlanSelectionState()
}
