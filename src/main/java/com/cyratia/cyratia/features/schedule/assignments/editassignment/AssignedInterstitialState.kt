/*
 * Says whether an interstitial ad should be shown: either an ad request paired with the ad context
 * to show it in, or a single no-ad value.
 */
package com.cyratia.cyratia.features.schedule.assignments.editassignment

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest

sealed class AssignedInterstitialState {
    data class ShowAssignedInterstitialState(
        val adRequest: AdRequest.InterstitialAdRequest,
        val adContext: AdContext
    ): AssignedInterstitialState()
    object NoAssignedInterstitialState: AssignedInterstitialState()
}
