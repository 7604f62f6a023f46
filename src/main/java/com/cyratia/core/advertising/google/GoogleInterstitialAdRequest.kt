/*
 * Pairs an ad unit ID with the Ad Manager request used for it.
 */
package com.cyratia.core.advertising.google

import com.google.android.gms.ads.admanager.AdManagerAdRequest

data class GoogleInterstitialAdRequest(
    val adUnitId: String,
    val adRequest: AdManagerAdRequest
)
