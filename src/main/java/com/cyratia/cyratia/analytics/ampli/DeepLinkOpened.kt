/*
 * Builds the Deep Link Opened event: the url is always recorded, and each UTM field is added under
 * its snake_case key only when it is non-null.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class DeepLinkOpened(
    url: String,
    utmCampaign: String? = null,
    utmMedium: String? = null,
    utmSource: String? = null,
) : BaseEvent() {

    init {
        eventType = "Deep Link Opened"
        eventProperties = mutableMapOf(
            *listOfNotNull(
                Pair("url", url),
                utmCampaign?.let { Pair("utm_campaign", it) },
                utmMedium?.let { Pair("utm_medium", it) },
                utmSource?.let { Pair("utm_source", it) },
            ).toTypedArray()
        )
    }
}
