package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User was shown an interstitial ad
 *
 * @param screenName Screen on which the interstitial ad was shown.
 */
class AdInterstitialViewed(
  screenName: ScreenName,
) : BaseEvent() {
    init {
        eventType = "Ad Interstitial Viewed"
        eventProperties = mutableMapOf<String, Any?>().apply {
            put("screen_name", screenName.value)
        }
    }

    enum class ScreenName(val value: String) {
        CHAT_LIST("Chat List"),

        SCHEDULE("Schedule"),
    }
}
