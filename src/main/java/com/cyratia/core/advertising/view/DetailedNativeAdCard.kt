/*
 * Builds a native ad card from the card_native_ad layout and fills its tagline, description,
 * sponsor and call-to-action text views through the TsNativeAdView calls, while the image, icon,
 * header, margin and body calls do nothing. The layout is inflated once, its child views are
 * looked up in the property initializers, and init then adds it as this frame's child. Tapping the
 * close icon opens the intent returned by CoreApplication.getPlusUpsellIntent for the userId
 * passed in.
 */
package com.cyratia.core.advertising.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyratia.core.CoreApplication
import com.cyratia.core.R
import com.cyratia.core.utils.Utils

/**
 * The constructor also needs a userId, so this view can only be created in code and not inflated
 * from XML; the lint check for the standard view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class DetailedNativeAdCard(context: Context, private val userId: String) : FrameLayout(context), TsNativeAdView {

    /**
     * Inflated with attachToRoot false so the layout root itself is returned and the lookups below
     * can run on it before init adds it.
     */
    private val view: View = LayoutInflater.from(context).inflate(R.layout.card_native_ad, this, false)
    private val cta: TextView = view.findViewById(R.id.textView_native_ad_call_to_action)
    private val close: ImageView = view.findViewById<ImageView>(R.id.imageView_native_ad_close).apply {
        setOnClickListener {
            context.startActivity(CoreApplication.getInstance().getPlusUpsellIntent(context, userId))
        }
    }
    private val headline: TextView = view.findViewById(R.id.textView_native_ad_tagline)
    private val summary: TextView = view.findViewById(R.id.textView_native_ad_description)
    private val source: TextView = view.findViewById(R.id.textView_native_ad_sponsor_name)

    init {
        addView(view)
    }

    override fun showHeader() {
        // No-op for card view
    }

    override fun setHeadline(headlineText: String) {
        // Headline is cut to at most 25 characters
        headline.text = Utils.ellipsizeString(headlineText, 25)
    }

    override fun hideHeadline() {
        headline.visibility = View.GONE
    }

    /**
     * Each set call forces the view to VISIBLE, so a summary, source or call to action shows again
     * whenever text is set.
     */
    override fun setSummary(summary: String) {
        this.summary.text = summary
        this.summary.visibility = View.VISIBLE
    }

    override fun setSource(sourceText: String) {
        // The sponsor name is passed as the format argument of the sponsored_by string.
        source.text = context.getString(R.string.sponsored_by, sourceText)
        source.visibility = View.VISIBLE
    }

    override fun setImageUrl(imageUrl: String) {
        // No-op for card view
    }

    override fun hideImage() {
        // No-op for card view
    }

    override fun setImageDrawable(imageDrawable: Drawable) {
        // No-op for card view
    }

    override fun setIconUrl(iconUrl: String) {
        // No-op for card view
    }

    override fun showAppIconInsteadOfImage(drawable: Drawable) {
        // No-op for card view
    }

    /**
     * Searches this frame's hierarchy, which holds the inflated card once init has run.
     */
    override fun getAdLayout(): View {
        return findViewById(R.id.linearLayout_native_ad_layout)
    }

    override fun setCallToAction(cta: String) {
        this.cta.text = cta
        this.cta.visibility = View.VISIBLE
    }

    override fun hideMargins() {
        // No-op for card view
    }

    override fun hideBody() {
        // No-op for card view
    }

    override fun hideCta() {
        // The call to action is never hidden in the card view.
    }

    /**
     * Hides the whole card, not just one field.
     */
    override fun hide() {
        visibility = View.GONE
    }
}
