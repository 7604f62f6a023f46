/*
 * Passes the chosen availability option and only the partner display flag from the preferences
 * into the view model's checkNiftWebView step.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import com.cyratia.cyratia.core.models.snapi.PartnersPreferences
import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityOption

internal fun EventDetailViewModel.applyPartnerPreferences(
    availabilityOption: AvailabilityOption,
    partnersPreferences: PartnersPreferences,
) {
    checkNiftWebView(
        availabilityOption,
        partnersPreferences.canDisplayPartner,
    )
}
