/*
 * Whether the conversation screen shows a banner ad, and if so, the ad request and ad context to
 * use.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.states

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest

sealed class ConversationBannerViewState {
  object NoBanner : ConversationBannerViewState()
  data class ShowBanner(val bannerAdRequest: AdRequest, val adContext: AdContext) :
    ConversationBannerViewState()
}
