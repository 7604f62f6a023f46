/*
 * Loads schedule-list ads for the above-the-fold (ATF) and below-the-fold (BTF) slots and reports
 * each result through a ScheduleAd callback. One AdRequest, carrying the targeting parameters as
 * AdMob network extras, is built when the provider is created and reused for every load.
 * Exceptions thrown while setting up a loader become ScheduleAd.Error instead of being thrown. BTF
 * slots rotate through a list of unit ids based on the row index.
 */
package com.cyratia.core.advertising.provider.google

import android.content.Context

import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.cyratia.core.CoreApplication
import com.cyratia.core.advertising.google.ScheduleAd
import com.cyratia.core.advertising.google.loadAdManagerAdView
import com.cyratia.core.advertising.google.loadNativeAd
import com.cyratia.core.utils.toBundle

class ScheduleListAdProvider(
    private val isPaidTeam: Boolean,
    private val targetParams: Map<String, String>
) {
    /**
     * This request is built once, so every load from this provider sends the same targeting.
     */
    private val adRequest = AdRequest.Builder()
        .addNetworkExtrasBundle(AdMobAdapter::class.java, targetParams.toBundle()).build()

    /**
     * ATF loads always use the zone-1000 unit id.
     */
    fun loadATFAdManagerAd(onComplete: (ScheduleAd) -> Unit) {
        loadAdManagerAd(
            CoreApplication.instance,
            getAdUnitIdFromZone(1000, isPaidTeam),
            adRequest,
            onComplete
        )
    }

    fun loadATFNativeAd(onComplete: (ScheduleAd) -> Unit) {
        loadNativeAd(
            CoreApplication.instance,
            getAdUnitIdFromZone(1000, isPaidTeam),
            adRequest,
            onComplete
        )
    }

    /**
     * If no unit id matches the index, onComplete gets an Error at once and no request is sent.
     */
    fun loadBTFNativeAd(index: Int, onComplete: (ScheduleAd) -> Unit) {
        val adUnitId = getScheduleBtfAdUnitId(index, isPaidTeam)
        if (adUnitId != null) {
            loadNativeAd(CoreApplication.instance, adUnitId, adRequest, onComplete)
        } else {
            onComplete(ScheduleAd.Error())
        }
    }

    private fun loadAdManagerAd(
        context: Context,
        adUnitId: String,
        adRequest: AdRequest,
        onComplete: (ScheduleAd) -> Unit
    ) {
        // Only exceptions thrown while building or starting the load are caught here; results that
        // arrive later are reported by loadAdManagerAdView itself.
        try {
            val builder = AdLoader.Builder(context, adUnitId)
            builder.loadAdManagerAdView(adRequest, onComplete)
        } catch (e: Exception) {
            return onComplete(ScheduleAd.Error(e))
        }
    }

    private fun loadNativeAd(
        context: Context,
        adUnitId: String,
        adRequest: AdRequest,
        onComplete: (ScheduleAd) -> Unit
    ) {
        try {
            val builder = AdLoader.Builder(context, adUnitId)
            builder.loadNativeAd(adRequest, onComplete)
        } catch (e: Exception) {
            return onComplete(ScheduleAd.Error(e))
        }
    }

    private fun getScheduleBtfAdUnitId(index: Int, isPaidTeam: Boolean): String? {
        val defaultNativeScheduleListBTFAdUnitId = if (isPaidTeam) {
            "/YOUR_NETWORK_CODE/android-paid/schedule-list-btf"
        } else {
            "/YOUR_NETWORK_CODE/android/schedule-list-btf"
        }
        val placeholderNativeScheduleListBTFAdUnitId = if (isPaidTeam) {
            "/YOUR_NETWORK_CODE/android-paid/schedule-list-"
        } else {
            "/YOUR_NETWORK_CODE/android/schedule-list-"
        }

        val scheduleListBTFAdUnitTests = listOf(
            defaultNativeScheduleListBTFAdUnitId,
            "${placeholderNativeScheduleListBTFAdUnitId}c",
            "${placeholderNativeScheduleListBTFAdUnitId}d",
            "${placeholderNativeScheduleListBTFAdUnitId}e",
            "${placeholderNativeScheduleListBTFAdUnitId}f"
        )

        // The first BTF slot is at index 8, and every 4 rows move to the next id, wrapping after
        // 5. Index 8 gives 0 (default), 12 gives 1 ("c"), and 28 gives 5 % 5 = 0 again. Integer
        // division rounds toward zero, so index 5 gives 0, while index 3 gives -1.
        val btfAdUnitIndex = ((index - 8) / 4) % scheduleListBTFAdUnitTests.size

        // A negative position such as -1 yields null, which loadBTFNativeAd turns into an Error.
        return scheduleListBTFAdUnitTests.getOrNull(btfAdUnitIndex)
    }

    /**
     * Calls inside this class use this member rather than the top-level function with the same
     * name; both give the same mapping.
     */
    private fun getAdUnitIdFromZone(zone: Int, isPaidTeam: Boolean) = when (zone) {
        1000 -> if (isPaidTeam) "/YOUR_NETWORK_CODE/android-paid/schedule-list-atf" else "/YOUR_NETWORK_CODE/android/schedule-list-atf"
        1001 -> if (isPaidTeam) "/YOUR_NETWORK_CODE/android-paid/schedule-list-btf" else "/YOUR_NETWORK_CODE/android/schedule-list-btf"
        else -> if (isPaidTeam) "/YOUR_NETWORK_CODE/android-paid/native" else "/YOUR_NETWORK_CODE/android/native"
    }
}
