/*
 * Closed set of states for the event-creation step; an exhaustive when over it must cover all
 * five.
 */
package com.cyratia.cyratia.features.onboarding.states.teamwizard

import com.cyratia.cyratia.core.models.snapi.Event

sealed class TeamWizardCreateEventState {
    data class EnterInfo(val isTrialPlan: Boolean, val hasPartnershipOffers: Boolean) : TeamWizardCreateEventState()
    /**
     * Repeats both flags from EnterInfo so they stay available once the event exists.
     */
    data class EventCreated(val isTrialPlan: Boolean, val hasPartnershipOffers: Boolean, val event: Event) : TeamWizardCreateEventState()
    data class CreateEventError(val throwable: Throwable) : TeamWizardCreateEventState()
    data class LoadDataError(val throwable: Throwable) : TeamWizardCreateEventState()
    object Loading : TeamWizardCreateEventState()
}
