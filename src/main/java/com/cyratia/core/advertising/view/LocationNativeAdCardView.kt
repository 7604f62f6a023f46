/*
 * Shows a location ad card with an image, a call to action and an optional sponsored label. The
 * image height is fixed after the first layout to a 2.16 aspect ratio. Grey loading blocks remain
 * until setCallToAction and an image setter fill them in.
 */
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

class LocationNativeAdCardView(context: Context) : CardView(context) {

    private val image: ImageView
    private val cta: TextView
    private val sponsoredTextView: TextView

    init {
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        with(LayoutInflater.from(context).inflate(R.layout.location_native_ad_card_view, this, false)) {

            image = findViewById(R.id.location_ad_imageView)
            cta = findViewById(R.id.location_ad_cta_textView)
            sponsoredTextView = findViewById(R.id.location_ad_sponsored_textView)

            // This is posted so it runs after layout, when the inflated root has a width. For
            // example, a width of 324 px gives a height of 150 px.
            image.post {
                image.layoutParams.also {
                    it.height = (width / LOCATION_AD_IMAGE_ASPECT_RATIO).roundToInt()
                    this@LocationNativeAdCardView.requestLayout()
                }
            }

            // inflate returns a View, which has no addView, so this call goes to the card and
            // attaches the inflated layout.
            addView(this)
        }


        renderLoading()
    }

    private fun renderLoading() {
        image.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        cta.setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey))
        // The spaces give the grey block a width before the call-to-action text arrives.
        cta.text = "                                  "
    }

    fun showSponsoredText() {
        sponsoredTextView.visibility = View.VISIBLE
    }

    fun setImageUrl(imageUrl: String) {
        // Picasso loads the image asynchronously and sets it on the image view when it arrives.
        Picasso.get().load(imageUrl).into(image)
    }

    fun setImageDrawable(imageDrawable: Drawable) {
        image.setImageDrawable(imageDrawable)
    }

    fun hide() {
        this.visibility = View.GONE
    }

    fun setCallToAction(cta: String) {
        this.cta.text = cta
        this.cta.setBackgroundColor(
            ContextCompat.getColor(
                context,
                android.R.color.transparent
            )
        )
    }

    companion object {
        private const val LOCATION_AD_IMAGE_ASPECT_RATIO: Double = 2.16
    }
}
