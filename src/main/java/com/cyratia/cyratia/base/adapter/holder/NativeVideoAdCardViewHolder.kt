/*
 * Shows an Ad Manager ad inside a card. Bind first shows a placeholder, then builds a new ad view
 * for the row's ad unit, size and targeting, and starts loading it. When loading ends, the
 * listener sets visibility: on success the ad layout shows and the placeholder hides, and on
 * failure both are hidden. The holder keeps only the current ad view, so the next bind can detach
 * and destroy it.
 */
package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.cyratia.core.advertising.request.AdManagerAdRequestFactory
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow

class NativeVideoAdCardViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    /**
     * Null until the first bind, then the view that is currently in the fluid layout.
     */
    private var adView: AdManagerAdView? = null
    fun bind(row: OverviewCardRow.NativeAdRow.NativeVideoAdCardRow) {
        // The ad loads asynchronously, so the placeholder stays visible until the listener reports
        // a result.
        updateViewVisibility(showPlaceholder = true, showContentAd = false)
        setupNativeStyleFluid(
            adUnitId = row.nativeAd.adUnitId,
            adSize = row.adSize,
            adRequest = AdManagerAdRequestFactory.create(row.adRequestTargetingParams)
        )
    }

    private fun setupNativeStyleFluid(
        adUnitId: String,
        adSize: AdSize,
        adRequest: AdManagerAdRequest
    ) {
        // Each bind creates a new AdManagerAdView and adds it to the fluid layout, replacing the
        // previous one.
        this.adView?.let { old ->
            old.adListener = object : AdListener() {}
            // The old listener was just replaced by an empty one, so late callbacks from the old
            // view can no longer change visibility for the new row.
            itemView.findViewById<FrameLayout>(R.id.native_style_fluid_layout).removeView(old)
            // Destroy runs only after the old view has left the layout.
            old.destroy()
        }
        val adView = AdManagerAdView(itemView.context)
        // The new view is stored before loading starts so that the next bind can find and remove
        // it.
        this.adView = adView
        adView.adUnitId = adUnitId
        adView.setAdSize(adSize)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                updateViewVisibility(
                    showPlaceholder = false,
                    showContentAd = true
                )
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                updateViewVisibility(
                    showPlaceholder = false,
                    showContentAd = false
                )
            }
        }
        itemView.findViewById<FrameLayout>(R.id.native_style_fluid_layout).addView(adView)
        // The load starts only once the view is attached to the fluid layout.
        adView.loadAd(adRequest)
    }

    /**
     * Both views are looked up by id on every call instead of being cached.
     */
    private fun updateViewVisibility(showPlaceholder: Boolean, showContentAd: Boolean) {
        itemView.findViewById<ConstraintLayout>(R.id.native_video_placeholder).visibility = showPlaceholder.toVisibility()
        itemView.findViewById<FrameLayout>(R.id.native_style_fluid_layout).visibility = showContentAd.toVisibility()
    }

    /**
     * False maps to GONE, not INVISIBLE, so a hidden placeholder or ad layout takes no space.
     */
    private fun Boolean.toVisibility() = if (this) View.VISIBLE else View.GONE
}
