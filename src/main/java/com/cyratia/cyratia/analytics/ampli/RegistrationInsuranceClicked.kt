/*
 * Builds the Amplitude click event for a registration insurance offer, with the chosen provider's
 * label as its only property.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class RegistrationInsuranceClicked(
    provider: Provider,
) : BaseEvent() {
    init {
        eventType = "Registration Insurance Clicked"
        eventProperties = mutableMapOf(
            "provider" to provider.value,
        )
    }

    /**
     * This type is separate from the same-valued enum in RegistrationInsuranceViewed, and the two
     * are not interchangeable.
     */
    enum class Provider(
        val value: String,
    ) {
        ATHLETIGUARD("Athletiguard"),
        VERTICAL_INSURE("Vertical Insure"),
    }
}
