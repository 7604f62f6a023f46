/*
 * Limits how often interstitials appear. The base class calls canDisplay before showing a loaded
 * ad, and calls onAdClosedCalled after the user dismisses one. onAdClosedCalled writes the close
 * time in milliseconds to shared preferences, and canDisplay reads that time back to enforce the
 * snooze gap.
 */
package com.cyratia.core.advertising.interstitial

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.cyratia.core.CoreApplication
import com.cyratia.core.R
import com.cyratia.core.advertising.request.GoogleInterstitialAdRequest
import kotlinx.coroutines.Deferred
import org.joda.time.DateTime

class GeneralInterstitialAd(
    interstitialAdRequestAsync: Deferred<GoogleInterstitialAdRequest?>,
    private val snoozeMinutes: Int
) : TsInterstitialAd(interstitialAdRequestAsync) {
    // Only show again once snoozeMinutes have passed since the last interstitial was closed
    override fun canDisplay(ad: AdManagerInterstitialAd?): Boolean {
        return if (ad != null) {
            val preferences = CoreApplication.instance.getSharedPreferences(
                CoreApplication.instance.getString(R.string.ad_preferences), Context.MODE_PRIVATE
            )
            // If no time has been stored, the default of 0 becomes the epoch, so the first
            // interstitial passes the check for any ordinary snoozeMinutes.
            val lastDisplayed = DateTime(
                preferences.getLong(
                    CoreApplication.instance.getString(R.string.pref_last_interstitial_time), 0
                )
            )
            // The check is strict. With 5 minutes and a last close at 12:00, a call at 12:04 gives
            // a cutoff of 11:59, which is not after 12:00, so the result is false. A call at 12:06
            // gives a cutoff of 12:01, so the result is true.
            DateTime.now().minusMinutes(snoozeMinutes).isAfter(lastDisplayed)
        } else {
            false
        }
    }

    /**
     * The base class calls this only on dismissal, not when showing fails, so a failed show does
     * not start a snooze. apply() writes the value asynchronously.
     */
    override fun onAdClosedCalled() {
        CoreApplication.instance.getSharedPreferences(
            CoreApplication.instance.getString(R.string.ad_preferences), Context.MODE_PRIVATE
        ).edit()
            .putLong(
                CoreApplication.instance.getString(R.string.pref_last_interstitial_time),
                DateTime.now().millis
            ).apply()
    }
}
