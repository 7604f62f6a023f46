package com.cyratia.cyratia.features.schedule.assignments.createassignment

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest

/**
 * State required to show an interstitial
 *
 * Holds the ad request and needed context
 */
data class ShowInterstitialState(
    val adRequest: AdRequest.InterstitialAdRequest,
    val adContext: AdContext
)
