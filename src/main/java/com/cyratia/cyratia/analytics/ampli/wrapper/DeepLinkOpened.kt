/*
 * Builds a "Deep Link Opened" analytics event in init, setting its type and filling a property map
 * that always holds the URL and holds each UTM value only when one is given.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

public class DeepLinkOpened(
    url: String,
    utmCampaign: String? = null,
    utmMedium: String? = null,
    utmSource: String? = null,
) : BaseEvent() {
  
    init {
        
        this.eventType = "Deep Link Opened"
        this.eventProperties = mutableMapOf<String, Any?>().apply {
            put("url", url)

            // Null UTM arguments are skipped, so the key is absent rather than mapped to null.
            if (utmCampaign != null) {
              put("utm_campaign", utmCampaign)
            }
            if (utmMedium != null) {
              put("utm_medium", utmMedium)
            }
            if (utmSource != null) {
              put("utm_source", utmSource)
            }
            
        }
    }
}
