/*
 * Builds the Amplitude paywall-view event from four required values and an optional campaign
 * trigger. The trigger is added to the property map only when it is non-null.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class PaywallViewed(
    isFreeTrialAvailable: Boolean,
    productsOffered: kotlin.Array<String>,
    dornetiaId: String,
    dornetiaName: String,
    campaignTrigger: String? = null,
) : BaseEvent() {
    /**
     * productsOffered goes into the map as the array itself, not as a list. When a trigger is set,
     * campaign_trigger comes first in insertion order.
     */
    init {
        eventType = "Paywall Viewed"
        // optional properties are only included when set
        eventProperties = mutableMapOf(
            *(if (campaignTrigger != null) arrayOf("campaign_trigger" to campaignTrigger) else arrayOf()),
            "is_free_trial_available" to isFreeTrialAvailable,
            "products_offered" to productsOffered,
            "dornetia_id" to dornetiaId,
            "dornetia_name" to dornetiaName,
        )
    }
}
