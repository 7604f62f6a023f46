/*
 * Builds an "In App Message Viewed" event whose only property is the message type, stored as its
 * display string.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

public class InAppMessageViewed(
    inAppMessageType: InAppMessageViewed.InAppMessageType,
) : BaseEvent() {
  
    init {
        
        this.eventType = "In App Message Viewed"
        this.eventProperties = mutableMapOf<String, Any?>().apply {
            put("in_app_message_type", inAppMessageType.value)
            
        }
    }

    /**
     * This enum has the same constants as InAppMessageClicked's, but it is a separate type, so the
     * two cannot be passed for each other.
     */
    public enum class InAppMessageType(val value: String) {
        CARD("Card"),
        BANNER("Banner"),
        IMAGE_ONLY("Image Only"),
        MODAL("Modal"),
        UNKNOWN("Unknown"),
    }
}
