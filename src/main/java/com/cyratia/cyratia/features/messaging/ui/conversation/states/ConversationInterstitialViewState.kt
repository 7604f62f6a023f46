/*
 * Whether the conversation screen shows an interstitial ad. When it does, the request is limited
 * to the InterstitialAdRequest subtype and paired with an ad context.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.states

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest

sealed class ConversationInterstitialViewState {
  object NoInterstitial : ConversationInterstitialViewState()
  data class ShowInterstitial(
    val interstitialAdRequest: AdRequest.InterstitialAdRequest,
    val adContext: AdContext
  ) : ConversationInterstitialViewState()
}
