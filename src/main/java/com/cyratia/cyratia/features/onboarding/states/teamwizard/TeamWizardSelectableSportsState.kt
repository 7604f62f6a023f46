/*
 * Sealed states for the selectable sport list: loaded sports, loading, or an error carrying its
 * throwable; a `when` must cover all three.
 */
package com.cyratia.cyratia.features.onboarding.states.teamwizard

import com.cyratia.cyratia.core.models.snapi.Sport

sealed class TeamWizardSelectableSportsState {
    data class Sports(val sports: List<Sport>) : TeamWizardSelectableSportsState()
    object Loading : TeamWizardSelectableSportsState()
    data class Error(val throwable: Throwable) : TeamWizardSelectableSportsState()
}
