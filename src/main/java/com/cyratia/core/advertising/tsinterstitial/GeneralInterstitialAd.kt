/*
 * An interstitial limited by a snooze period. canDisplay compares the current time with the last
 * close time stored in shared preferences. onAdClosedCalled writes that time when the user
 * dismisses the ad.
 */
package com.cyratia.core.advertising.tsinterstitial

import android.content.Context.MODE_PRIVATE
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.cyratia.core.CoreApplication
import com.cyratia.core.R
import com.cyratia.core.advertising.google.GoogleInterstitialAdRequest
import kotlinx.coroutines.Deferred
import org.joda.time.DateTime

class GeneralInterstitialAd(interstitialAdRequestAsync: Deferred<GoogleInterstitialAdRequest?>, private val snoozeMinutes: Int) :
        TsInterstitialAd(interstitialAdRequestAsync) {

    override fun canDisplay(adManagerInterstitialAd: AdManagerInterstitialAd?): Boolean {
        if(adManagerInterstitialAd != null) {
            val context = CoreApplication.getInstance()
            val sharedPreferences = context.getSharedPreferences(context.getString(R.string.ad_preferences), MODE_PRIVATE)
            val lastInterstitialTime = sharedPreferences.getLong(context.getString(R.string.pref_last_interstitial_time), 0)
            // With snoozeMinutes 30 and a last close at 10:00, the ad may show only after 10:30. A
            // missing preference reads as 0, so the first ad is allowed.
            return DateTime.now().minusMinutes(snoozeMinutes).isAfter(DateTime(lastInterstitialTime))
        }
        return false
    }

    override fun onAdClosedCalled() {
        val context = CoreApplication.getInstance()
        val sharedPreferences = context.getSharedPreferences(context.getString(R.string.ad_preferences), MODE_PRIVATE)
        val tsPreferencesEditor = sharedPreferences.edit()
        tsPreferencesEditor.putLong(context.getString(R.string.pref_last_interstitial_time), DateTime.now().millis).apply()
    }
}
