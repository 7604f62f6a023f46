/*
 * Stands in for both ad provider roles when no ad should show: the banner slot gets an empty view,
 * and the interstitial request resolves to null.
 */
package com.cyratia.core.advertising.provider

import android.content.Context
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.core.advertising.google.GoogleInterstitialAdRequest
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

data class NoAdProvider(val context: Context) : AdViewProvider, InterstitialAdRequestProvider {

    override fun provideAd(onNativeAdLoaded: (NativeAd) -> Unit): View {
        // GONE keeps the placeholder out of layout, and onNativeAdLoaded is never called.
        return View(context).apply {
            visibility = View.GONE
        }
    }

    override fun provideInterstitialAdRequestAsync(): Deferred<GoogleInterstitialAdRequest?> {
        return GlobalScope.async(Dispatchers.IO) {
            null
        }
    }
}
