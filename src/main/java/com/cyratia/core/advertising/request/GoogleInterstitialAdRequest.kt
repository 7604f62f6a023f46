package com.cyratia.core.advertising.request

import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Pairs an Ad Manager request with the ad unit id it targets.
 */
data class GoogleInterstitialAdRequest(val adUnitId: String, val adRequest: AdManagerAdRequest)
