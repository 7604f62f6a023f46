/*
 * An interstitial that keeps all base-class behaviour, so it shows whenever its ad has loaded.
 */
package com.cyratia.core.advertising.tsinterstitial

import com.cyratia.core.advertising.google.GoogleInterstitialAdRequest
import kotlinx.coroutines.Deferred

class AssignedSuggestedAssignmentInterstitialAd(interstitialAdRequestAsync: Deferred<GoogleInterstitialAdRequest?>) :
        TsInterstitialAd(interstitialAdRequestAsync)
