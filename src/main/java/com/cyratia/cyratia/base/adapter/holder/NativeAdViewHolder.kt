package com.cyratia.cyratia.base.adapter.holder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.nativead.NativeAdView
import com.cyratia.core.adapters.holder.RowViewHolder
import com.cyratia.core.advertising.adrequest.AdRequest
import com.cyratia.core.advertising.context.AdContext
import com.cyratia.core.advertising.google.ScheduleAd
import com.cyratia.core.advertising.provider.google.GoogleNativeAdRenderer
import com.cyratia.core.advertising.view.BasicNativeAdView
import com.cyratia.core.advertising.view.TsNativeAdView
import com.cyratia.core.models.row.NativeAdRow

class NativeAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), RowViewHolder<NativeAdRow> {

    private val adView = itemView as NativeAdView
    /**
     * Both casts run when the holder is built, so the item view must be a NativeAdView whose first
     * child is a BasicNativeAdView; otherwise a ClassCastException is thrown at construction.
     */
    private val card = (itemView as ViewGroup).getChildAt(0) as BasicNativeAdView
    val renderer = GoogleNativeAdRenderer()

    /**
     * This overload does the loading; the interface bind(row) below does nothing, so callers must
     * use this one to show an ad.
     */
    fun bind(position: Int, row: NativeAdRow) {
        loadAd(position, row.adContext)
    }

    private fun loadAd(position: Int, adContext: AdContext?) {
        // With a null adContext nothing loads, and the view keeps whatever ad it was given
        // earlier.
        adContext?.also { context ->
            // The ad at position 4 is the above-the-fold schedule ad; all others are below the fold
            if (position == 4) {
                // Each branch loads only if the context allows ads for its zone request; otherwise
                // the holder stays unchanged.
                if (context.canDisplayAds(AdRequest.ZoneAdRequest(1000))) {
                    context.loadScheduleAtfNativeAd {
                        onAdLoaded(it)
                    }
                }
            } else {
                if (context.canDisplayAds(AdRequest.ZoneAdRequest(1001))) {
                    context.loadScheduleBtfAd(position) {
                        onAdLoaded(it)
                    }
                }
            }
        }
    }

    private fun onAdLoaded(ad: ScheduleAd) {
        // Only NativeAd results are shown; any other ScheduleAd kind is ignored, and the card must
        // also be a TsNativeAdView.
        if (ad is ScheduleAd.NativeAd) {
            this.adView.nativeAd = ad.nativeAd
            // Render the template with the ad
            this.renderer.renderAd(ad.nativeAd, this.card as TsNativeAdView)
        }
    }

    override fun bind(row: NativeAdRow) {
        // Loading needs the row position, which bind(position, row) supplies
    }
}
