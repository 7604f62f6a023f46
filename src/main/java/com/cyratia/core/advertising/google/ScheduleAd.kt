/*
 * Sealed set of ad load results: a native ad, an ad view, an SDK load error, or a generic Error
 * with an optional cause.
 */
package com.cyratia.core.advertising.google

sealed class ScheduleAd {
    data class NativeAd(val nativeAd: com.google.android.gms.ads.nativead.NativeAd) : ScheduleAd()
    data class AdManagerAdView(val adManagerAdView: com.google.android.gms.ads.admanager.AdManagerAdView) : ScheduleAd()
    data class LoadAdError(val loadAdError: com.google.android.gms.ads.LoadAdError) : ScheduleAd()
    data class Error(val t: Throwable? = null) : ScheduleAd()
}
