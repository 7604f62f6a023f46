/*
 * Renders a native ad card from an inflated layout. It starts in a loading state with grey,
 * space-filled text blocks, which are replaced as content arrives. renderNativeAd copies the
 * headline, body, call to action and icon from a NativeAd into the card. Settings such as the
 * headline limit and the circle icon choice have to be set before renderNativeAd, because it reads
 * them at that point.
 */
package com.cyratia.core.advertising.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.cyratia.core.R
import com.cyratia.core.utils.Utils
import com.cyratia.core.utils.setMargins
import com.cyratia.core.views.ui.CardHeader

class BasicNativeAdView(context: Context) : FrameLayout(context) {

    /**
     * The layout is inflated without attaching, so its XML layout params are kept. The init block
     * then adds it as the only child.
     */
    private val root = LayoutInflater.from(context)
        .inflate(R.layout.card_basic_native_ad, this, false)
    private var maxHeadLineCharacters = HEADLINE_MAX_LENGTH

    private val summary: TextView = root.findViewById(R.id.textView_native_ad_tagline)
    private val headLine: TextView = root.findViewById(R.id.textView_native_ad_sponsor_name)
    private val header: CardHeader = root.findViewById(R.id.cardHeader_native_ad)
    private val cta: TextView = root.findViewById(R.id.textView_native_ad_call_to_action)
    private val image: MediaView = root.findViewById(R.id.mediaView_native_ad_image)
    private val iconImageView: ImageView = root.findViewById(R.id.imageView_native_ad_icon)
    private val iconCircleImageView: ImageView = root.findViewById(R.id.imageView_native_ad_icon_circle)
    private val iconCircleImageViewWrapper: ViewGroup = root.findViewById(R.id.imageView_native_ad_icon_circle_wrapper)
    /**
     * This flag is read only in showIcon. Changing it later does not move an icon that is already
     * shown.
     */
    private var shouldUseCircleImage: Boolean = false

    // region Initialization

    init {
        addView(root)
        renderLoading()
    }

    // endregion

    // region Private Functions

    private fun renderLoading() {
        headLine.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        // The run of spaces gives the view a width, so the grey loading block is visible before
        // real text arrives.
        headLine.text = "                                  "

        summary.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        summary.text = "                                  "
    }

    // endregion

    // region Public Functions

    fun setSummary(summary: String) {
        // The text is trimmed, and the transparent background removes the loading block.
        this.summary.text = summary.trim()
        this.summary.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
    }

    fun setHeadline(headlineText: String) {
        // With the default limit of 25, the headline goes through Utils.ellipsizeString with 25. A
        // limit of 0 or below shows the full text.
        headLine.text = if (maxHeadLineCharacters > 0)
            Utils.ellipsizeString(
                headlineText,
                maxHeadLineCharacters
            ) else headlineText

        headLine.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
    }

    fun hide() {
        this.visibility = View.GONE
    }

    fun setCallToAction(cta: String) {
        this.cta.text = cta
    }

    fun showIcon(drawable: Drawable) {
        // INVISIBLE keeps the media view's space in the layout, unlike GONE.
        image.visibility = View.INVISIBLE

        // Only one of the two icon views is visible at a time, and the other is set to GONE.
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

    fun showHeader() {
        header.visibility = View.VISIBLE
    }

    fun hideCta() {
        cta.visibility = View.GONE
    }

    fun hideBody() {
        summary.visibility = View.GONE
    }

    fun hideHeadline() {
        headLine.visibility = View.GONE
    }

    fun hideMargins() {
        setMargins(root, 0, 0, 0, 0)
    }

    fun setTitleToMaxCharacters(maxCharacters: Int) {
        maxHeadLineCharacters = maxCharacters
    }

    fun setShouldUseCircleImageView(shouldUseCircleImageView: Boolean) {
        shouldUseCircleImage = shouldUseCircleImageView
    }

    // endregion

    fun renderNativeAd(nativeAd: NativeAd) {

        // Each value is applied only when it is non-null. A missing headline or body therefore
        // keeps its grey loading placeholder.
        val headline = nativeAd.headline
        val body = nativeAd.body
        val standardValue = nativeAd.callToAction
        val drawable = nativeAd.icon?.drawable

        if (headline != null) {
            setHeadline(headline)
        }

        if (body != null) {
            // The body is cut to 90 characters first, then trimmed in setSummary.
            setSummary(Utils.ellipsizeString(body, SUMMARY_MAX_LENGTH))
        }

        if (standardValue != null) {
            setCallToAction(standardValue)
        }

        // hide the media image and show the icon
        if (drawable != null )
            showIcon(drawable)

    }
    /**
     * This writes into the summary view without trimming, replacing any earlier text.
     */
    fun setSource(sourceText: String) {
        summary.text = sourceText
        summary.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
        // make sure margin is added to properly wrap text
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // This runs on every layout pass until the summary has exactly one line. Then it adds
            // a 12 dp top margin and removes itself. While the text spans zero or several lines,
            // the listener stays registered.
            override fun onGlobalLayout() {
                // The listener is captured here because inside summary.apply a bare this means the
                // TextView.
                val listener = this
                summary.apply {
                    if (lineCount == 1) {
                        (layoutParams as RelativeLayout.LayoutParams).also {
                            it.topMargin = Utils.dpToPx(12)
                            layoutParams = it
                        }
                        // remove the listener
                        this@BasicNativeAdView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    }
                }
            }
        })
    }

    companion object {
        private const val SUMMARY_MAX_LENGTH = 90
        /**
         * This is public because the factory uses it as the default headline limit.
         */
        const val HEADLINE_MAX_LENGTH = 25
    }
}
