/*
 * Conversation banner-ad state: either no banner, or a banner carrying its ad request and ad
 * context.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.core.advertising.context.AdContext
import com.cyratia.core.advertising.request.AdRequest

sealed class BannerViewState {
  object NoBanner : BannerViewState()
  data class ShowBanner(val bannerAdRequest: AdRequest, val adContext: AdContext) : BannerViewState()
}
