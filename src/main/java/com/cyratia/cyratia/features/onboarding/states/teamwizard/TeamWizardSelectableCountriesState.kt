/*
 * Sealed states for the selectable country list: loaded countries, loading, or an error carrying
 * its throwable, so each `when` must handle all three.
 */
package com.cyratia.cyratia.features.onboarding.states.teamwizard

import com.cyratia.cyratia.core.models.snapi.Country

sealed class TeamWizardSelectableCountriesState {
    data class Countries(val countries: List<Country>) : TeamWizardSelectableCountriesState()
    object Loading : TeamWizardSelectableCountriesState()
    data class Error(val throwable: Throwable) : TeamWizardSelectableCountriesState()
}
