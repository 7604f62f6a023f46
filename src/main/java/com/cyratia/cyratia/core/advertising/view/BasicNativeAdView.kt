/*
 * Shows a native ad card inflated from card_basic_native_ad. It starts with grey placeholder text,
 * and renderNativeAd fills in the headline, summary, call to action and icon. The hide and set
 * methods change visibility or settings. setTitleToMaxCharacters and setShouldUseCircleImageView
 * take effect only if they are called before the matching text or icon is set.
 */
package com.cyratia.cyratia.core.advertising.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.utils.setMargins

class BasicNativeAdView(context: Context) : FrameLayout(context) {

    /**
     * The layout is inflated without attaching, so that init can add it as this view's only child.
     */
    private val root = LayoutInflater.from(context).inflate(
        /* resource = */ R.layout.card_basic_native_ad,
        /* root = */ this,
        /* attachToRoot = */ false,
    )

    private val cta: TextView = root.findViewById(R.id.textView_native_ad_call_to_action)

    private val summary: TextView = root.findViewById(R.id.textView_native_ad_tagline)

    /**
     * Read by setHeadline. Zero or less shows the full headline.
     */
    private var maxHeadLineCharacters = HEADLINE_MAX_LENGTH
    /**
     * headLine is bound to the sponsor-name view, and summary to the tagline view.
     */
    private val headLine: TextView = root.findViewById(R.id.textView_native_ad_sponsor_name)

    private val image: MediaView = root.findViewById(R.id.mediaView_native_ad_image)

    private val iconImageView: ImageView = root.findViewById(R.id.imageView_native_ad_icon)

    private val iconCircleImageView: ImageView =
        root.findViewById(R.id.imageView_native_ad_icon_circle)

    private val iconCircleImageViewWrapper: ViewGroup =
        root.findViewById(R.id.imageView_native_ad_icon_circle_wrapper)

    private var shouldUseCircleImage = false

    init {
        addView(root)
        renderLoading()
    }

    /**
     * Grey backgrounds behind blank text mark the loading state. The setters clear them to
     * transparent once real text arrives.
     */
    private fun renderLoading() {
        headLine.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        headLine.text = LOADING_PLACEHOLDER_TEXT

        summary.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        summary.text = LOADING_PLACEHOLDER_TEXT
    }

    /**
     * Null fields are skipped, so their placeholder or default content stays. The body is cut to
     * 90 characters before setSummary trims it.
     */
    fun renderNativeAd(nativeAd: NativeAd) {
        nativeAd.headline?.let(::setHeadline)
        nativeAd.body?.let { setSummary(Utils.ellipsizeString(it, SUMMARY_MAX_LENGTH)) }
        nativeAd.callToAction?.let(::setCallToAction)
        nativeAd.icon?.drawable?.let(::showIcon)
    }

    fun setHeadline(headlineText: String) {
        // With the default limit of 40, a longer headline is passed through Utils.ellipsizeString.
        val ellipsizedText = if (maxHeadLineCharacters > 0) {
            Utils.ellipsizeString(headlineText, maxHeadLineCharacters)
        } else {
            headlineText
        }

        headLine.text = ellipsizedText
        headLine.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
    }

    fun hideHeadline() {
        headLine.visibility = View.GONE
    }

    fun setSummary(summary: String) {
        this.summary.text = summary.trim()
        this.summary.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * The media view is made invisible rather than gone, so it still takes its space while the
     * icon is shown.
     */
    fun showIcon(drawable: Drawable) {
        image.visibility = View.INVISIBLE

        // Only one of the square or circle icon views is visible. shouldUseCircleImage picks which
        // one gets the drawable.
        if (shouldUseCircleImage) {
            iconImageView.visibility = View.GONE
            iconCircleImageViewWrapper.visibility = View.VISIBLE
            iconCircleImageView.setImageDrawable(drawable)
        } else {
            iconCircleImageViewWrapper.visibility = View.GONE
            iconImageView.visibility = View.VISIBLE
            iconImageView.setImageDrawable(drawable)
        }
    }

    fun hideMargins() {
        setMargins(root, 0, 0, 0, 0)
    }

    fun setCallToAction(cta: String) {
        this.cta.text = cta
    }

    fun hideBody() {
        summary.visibility = View.GONE
    }

    fun hideCta() {
        cta.visibility = View.GONE
    }

    fun setTitleToMaxCharacters(maxCharacters: Int) {
        maxHeadLineCharacters = maxCharacters
    }

    fun setShouldUseCircleImageView(shouldUseCircleImageView: Boolean) {
        shouldUseCircleImage = shouldUseCircleImageView
    }

    companion object {
        const val HEADLINE_MAX_LENGTH = 40
        private const val SUMMARY_MAX_LENGTH = 90
        /**
         * Blank text that the loading state shows on the grey background until real text replaces
         * it.
         */
        private const val LOADING_PLACEHOLDER_TEXT = "                                  "
    }
}
