/*
 * Closed set of states for loading partnership offers: loading, a failure holding its Throwable,
 * or the offers to choose from.
 */
package com.cyratia.cyratia.features.onboarding.states.teamwizard

import com.cyratia.cyratia.core.models.snapi.PartnershipOffer

sealed class TeamWizardPartnershipOffersState {
    data class Error(val throwable: Throwable) : TeamWizardPartnershipOffersState()
    data class SelectOffer(val offers: List<PartnershipOffer>) : TeamWizardPartnershipOffersState()
    object Loading : TeamWizardPartnershipOffersState()
}
