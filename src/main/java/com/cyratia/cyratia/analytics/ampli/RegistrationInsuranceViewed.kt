/*
 * Builds the Amplitude view event for a registration insurance offer, with the provider label as
 * its single property.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class RegistrationInsuranceViewed(
    provider: Provider,
) : BaseEvent() {
    init {
        eventType = "Registration Insurance Viewed"
        eventProperties = mutableMapOf(
            "provider" to provider.value,
        )
    }

    /**
     * Its strings match RegistrationInsuranceClicked.Provider, so views and clicks report the same
     * provider labels.
     */
    enum class Provider(
        val value: String,
    ) {
        ATHLETIGUARD("Athletiguard"),
        VERTICAL_INSURE("Vertical Insure"),
    }
}
