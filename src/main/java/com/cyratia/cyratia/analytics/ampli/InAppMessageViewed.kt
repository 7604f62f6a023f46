package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User Viewed an In-App Message.
 */
public class InAppMessageViewed(
    /**
     * The id of the message in Iterable
     */
    iterableMessageId: String,
    /**
     * The screen name that the In-App Message was shown on
     */
    screenName: String,
    /**
     * The id of the campaign in Iterable
     */
    iterableCampaignId: Double? = null,
) : BaseEvent() {
    init {
        eventType = "In-App Message Viewed"
        // Same shape as the click event without url. The campaign id key is omitted when null, and
        // the other two keys are always sent.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                iterableCampaignId?.let { "iterable_campaign_id" to it },
                "iterable_message_id" to iterableMessageId,
                "screen_name" to screenName,
            ).toTypedArray()
        )
    }
}
