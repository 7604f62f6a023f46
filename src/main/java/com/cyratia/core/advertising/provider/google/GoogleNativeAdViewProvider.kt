/*
 * Chooses which Google ad view to build from the TsNativeAd configuration. A basic native ad goes
 * through GoogleBasicNativeAdViewProvider; a custom-format ad with the "standard" variant loads
 * into a NativeAdLocationCardView; any other custom variant gets an empty View. A null
 * configuration falls back to a basic ad that uses the unit id derived from the zone. The zone
 * number also drives styling: 999 shows a header, 988 removes margins, and zones 2, 1000, 1001
 * (and 988 for basic ads) lose their elevation.
 */
package com.cyratia.core.advertising.provider.google

import android.content.Context
import android.view.View

import androidx.core.view.ViewCompat

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.api.models.snapi.TsNativeAd
import com.cyratia.core.R
import com.cyratia.core.advertising.provider.AdViewProvider
import com.cyratia.core.advertising.view.NativeAdLocationCardView

class GoogleNativeAdViewProvider(
    private val googleNativeAdRenderer: GoogleNativeAdRenderer,
    private val context: Context,
    private val zone: Int,
    private val targetParams: Map<String, String>,
    private val isPaidTeam: Boolean,
    private val nativeAd: TsNativeAd?,
) :
    AdViewProvider {
    companion object {
        const val STANDARD_AD_VARIANT = "standard"
        const val HEADLINE_CALL_TO_ACTION_AD_VARIABLE_KEY = "HeadlineCalltoaction"
        const val IMAGE_AD_VARIABLE_KEY = "Image"
    }

    /**
     * The else branch also covers a null nativeAd.
     */
    override fun provideAd(onNativeAdLoaded: (NativeAd) -> Unit): View = when (nativeAd) {
        is TsNativeAd.BasicNativeAd -> createNativeBasicAd(nativeAd.adUnitId)
        is TsNativeAd.CustomNativeAd -> {
            // Variants other than "standard" return a blank View and start no load at all.
            when (nativeAd.variant) {
                STANDARD_AD_VARIANT -> createNativeLocationAd(nativeAd.adUnitId, nativeAd.templateId)
                else -> View(context)
            }
        }

        else -> createNativeBasicAd()
    }

    /**
     * With no unitId the zone decides it; for example, zone 1000 for an unpaid team uses the
     * android schedule-list-atf path and gets zero elevation.
     */
    private fun createNativeBasicAd(unitId: String? = null): View {
        val basicNativeAd =
            GoogleBasicNativeAdViewProvider(
                googleNativeAdRenderer,
                context,
                unitId ?: getAdUnitIdFromZone(
                    zone,
                    isPaidTeam
                ),
                targetParams,
                showHeader = zone == 999,
                hideMargins = zone == 988,
                setElevationToZero = zone == 988 || zone == 2 || zone == 1000 || zone == 1001
            )
        return basicNativeAd.provideAd()
    }

    /**
     * The card is returned at once and filled in later by the custom-format callback.
     */
    private fun createNativeLocationAd(adUnitId: String, templateId: String): View {
        val nativeAdLayout = NativeAdLocationCardView(context)
        if (zone == 999) nativeAdLayout.showHeader()

        if (zone == 2 || zone == 1000 || zone == 1001) ViewCompat.setElevation(
            nativeAdLayout.findViewById<View?>(R.id.cardView_native_location_ad),
            0f
        )

        try {
            // The third argument is null, so no custom click handler is registered with the
            // loader; clicks are routed through the card's own listener below.
            AdLoader.Builder(context, adUnitId).forCustomFormatAd(
                templateId,
                { nativeCustomFormatAd ->
                    val headlineAndCta =
                        nativeCustomFormatAd.getText(HEADLINE_CALL_TO_ACTION_AD_VARIABLE_KEY)
                            ?: ""
                    // A missing image likewise passes an empty string to setImageUrl.
                    val adImage = nativeCustomFormatAd.getImage(IMAGE_AD_VARIABLE_KEY)?.uri
                        ?: ""

                    with(nativeAdLayout) {
                        setCallToAction(headlineAndCta.toString())
                        setImageUrl(adImage.toString())
                        // Custom-format ads must record impressions by hand; here that happens as
                        // soon as the content is applied.
                        nativeCustomFormatAd.recordImpression()
                        // A tap anywhere on the card is reported as a click on the Image asset.
                        setOnClickListener { nativeCustomFormatAd.performClick(IMAGE_AD_VARIABLE_KEY) }
                    }
                },
                null
            ).withAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The sponsored label shows only after a successful load.
                    nativeAdLayout.showSponsoredText()
                }

                override fun onAdFailedToLoad(loadError: LoadAdError) {
                    super.onAdFailedToLoad(loadError)
                    println("Ad failed to load: $loadError")
                    // The card stays in place but hidden, so the slot collapses.
                    nativeAdLayout.hide()
                }
            }).build().loadAd(targetParams.toAdManagerAdRequest())
        } catch (e: Exception) {
            // Loading errors are ignored; the card view is returned as is
        }
        return nativeAdLayout
    }
}
