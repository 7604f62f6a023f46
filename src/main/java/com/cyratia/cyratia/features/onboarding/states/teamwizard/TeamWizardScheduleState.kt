/*
 * Sealed hierarchy of three states, so a `when` over it is exhaustive: loading, info entry with
 * two plan flags, or an error.
 */
package com.cyratia.cyratia.features.onboarding.states.teamwizard

sealed class TeamWizardScheduleState {
    object Loading : TeamWizardScheduleState()
    data class EnterInfo(
        val isTrialPlan: Boolean,
        val hasPartnershipOffers: Boolean
    ) : TeamWizardScheduleState()
    data class Error(val throwable: Throwable) : TeamWizardScheduleState()
}
