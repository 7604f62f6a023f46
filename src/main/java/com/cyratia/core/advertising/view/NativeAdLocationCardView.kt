package com.cyratia.core.advertising.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.squareup.picasso.Picasso
import com.cyratia.core.R
import kotlin.math.roundToInt

class NativeAdLocationCardView(context: Context) : CardView(context), TsNativeAdView {

    private val image: ImageView
    private val cta: TextView
    private val sponsoredTextView: TextView

    init {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        val view = LayoutInflater.from(context)
        val root = view.inflate(R.layout.native_ad_location_card_view, this, false)
        image = root.findViewById(R.id.location_ad_imageView)
        cta = root.findViewById(R.id.location_ad_cta_textView)
        sponsoredTextView = root.findViewById(R.id.location_ad_sponsored_textView)
        // Deferred until after layout so root.width is measured; height = width / 2.16, e.g. a 432
        // px wide card gives a 200 px tall image.
        image.post {
            val params = image.layoutParams
            params.height = (root.width / LOCATION_AD_IMAGE_ASPECT_RATIO).roundToInt()
            // The params object is changed in place, so a layout pass is requested to apply the
            // new height.
            requestLayout()
        }
        addView(root)
        // Grey placeholders are shown until real content arrives; setCallToAction clears the CTA
        // background.
        renderLoading()
    }

    private fun renderLoading() {
        image.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        cta.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        // Blank spaces give the placeholder CTA a visible width while loading.
        cta.text = "                                  "
    }

    override fun showHeader() {
        // No-op in this variation.
    }

    override fun setHeadline(headlineText: String) {
        // The headline is not displayed in a LocationCard.
    }

    override fun hideHeadline() {
        // The headline is not displayed in a LocationCard.
    }

    override fun setSummary(summary: String) {
        // The summary is not displayed in a LocationCard.
    }

    override fun setSource(sourceText: String) {
        // The source is not displayed in a LocationCard.
    }

    /**
     * Not part of TsNativeAdView, so callers need this concrete type to show the label.
     */
    fun showSponsoredText() {
        sponsoredTextView.visibility = View.VISIBLE
    }

    override fun setImageUrl(imageUrl: String) {
        // Loads asynchronously; the grey placeholder background stays visible until the image
        // arrives.
        Picasso.get().load(imageUrl).into(image)
    }

    override fun hideImage() {
        // The image is never hidden in this variation.
    }

    override fun setImageDrawable(imageDrawable: Drawable) {
        image.setImageDrawable(imageDrawable)
    }

    override fun setIconUrl(iconUrl: String) {
        // The iconUrl is never displayed in a LocationCard.
    }

    override fun getAdLayout(): View {
        // The whole card serves as the ad layout.
        return this
    }

    override fun setCallToAction(cta: String) {
        this.cta.text = cta
        this.cta.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    override fun hideMargins() {
        // No-op in this variation.
    }

    override fun hideBody() {
        // No-op in this variation.
    }

    override fun hideCta() {
        // CTA is never hidden in this variation.
    }

    override fun showAppIconInsteadOfImage(drawable: Drawable) {
        // The app icon is never shown in this variation.
    }

    override fun hide() {
        visibility = View.GONE
    }

    companion object {
        /**
         * The NativeAd location cards have a 2.16 width to height aspect ratio.
         */
        private const val LOCATION_AD_IMAGE_ASPECT_RATIO = 2.16
    }
}
