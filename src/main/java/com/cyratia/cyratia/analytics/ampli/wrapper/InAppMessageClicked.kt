/*
 * Builds an "In App Message Clicked" event. Both arguments are required, so the property map
 * always holds exactly the message type string and the URL.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

public class InAppMessageClicked(
    inAppMessageType: InAppMessageClicked.InAppMessageType,
    url: String,
) : BaseEvent() {
  
    init {
        
        this.eventType = "In App Message Clicked"
        this.eventProperties = mutableMapOf<String, Any?>().apply {
            put("in_app_message_type", inAppMessageType.value)
            put("url", url)
            
        }
    }

    /**
     * Only value is stored, so renaming a constant leaves recorded data unchanged.
     */
    public enum class InAppMessageType(val value: String) {
        CARD("Card"),
        BANNER("Banner"),
        IMAGE_ONLY("Image Only"),
        MODAL("Modal"),
        UNKNOWN("Unknown"),
    }
}
