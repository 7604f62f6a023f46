/*
 * Sealed states for the selectable timezone list: loaded timezones, loading, or an error carrying
 * its throwable, so each `when` must handle all three.
 */
package com.cyratia.cyratia.features.onboarding.states.teamwizard

import com.cyratia.cyratia.core.models.snapi.Timezone

sealed class TeamWizardSelectableTimezonesState {
    data class Timezones(val timezones: List<Timezone>) : TeamWizardSelectableTimezonesState()
    object Loading : TeamWizardSelectableTimezonesState()
    data class Error(val throwable: Throwable) : TeamWizardSelectableTimezonesState()
}
