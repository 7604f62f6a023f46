package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User Clicked on an In-App Message.
 */
public class InAppMessageClicked(
    /**
     * The id of the message in Iterable
     */
    iterableMessageId: String,
    /**
     * The screen name that the In-App Message was shown on
     */
    screenName: String,
    /**
     * The url that the user clicked
     */
    url: String,
    /**
     * The id of the campaign in Iterable
     */
    iterableCampaignId: Double? = null,
) : BaseEvent() {
    init {
        // This literal is the event name that gets recorded, so changing it starts a separately
        // named event.
        eventType = "In-App Message Clicked"
        // Only iterable_campaign_id is optional and is left out when null. The message id, screen
        // name and url are always present.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                iterableCampaignId?.let { "iterable_campaign_id" to it },
                "iterable_message_id" to iterableMessageId,
                "screen_name" to screenName,
                "url" to url,
            ).toTypedArray()
        )
    }
}
