/*
 * Conversation interstitial-ad state: none, or an interstitial request, typed to the interstitial
 * subtype of AdRequest, with its ad context.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.core.advertising.context.AdContext
import com.cyratia.core.advertising.request.AdRequest

sealed class InterstitialViewState {
  object NoInterstitial : InterstitialViewState()
  data class ShowInterstitial(val interstitialAdRequest: AdRequest.InterstitialAdRequest, val adContext: AdContext) : InterstitialViewState()
}
