/*
 * A FrameLayout that inflates its own layout and previews a PgrImage in one of three states: a
 * no-image placeholder, one loaded image, or an image under an overlay showing a count. Each
 * branch sets the visibility of the image, placeholder and overlay views. This is so a view bound
 * again with a different state keeps no views from the earlier one.
 */
package com.cyratia.cyratia.features.schedule.postgamereport.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.postgamereport.PgrImage

class PgrImagePreviewView : FrameLayout {
    constructor(context: Context) : super(context) {
        viewInit(context, null, 0)
    }

    /**
     * This constructor passes -1 as defStyle while the first passes 0; viewInit ignores both attrs
     * and defStyle, so neither value changes anything.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        viewInit(context, attrs, -1)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        viewInit(context, attrs, defStyle)
    }

    private fun viewInit(context: Context, attrs: AttributeSet?, defStyle: Int) {
        View.inflate(context, R.layout.view_pgr_image_preview, this)
    }

    fun bind(pgrImage: PgrImage) {
        when (pgrImage) {
            PgrImage.NoImage -> {
                findViewById<View>(R.id.view_pgr_image_preview_no_image).visibility = View.VISIBLE
                findViewById<View>(R.id.view_pgr_image_preview_image).visibility = View.GONE
                findViewById<View>(R.id.view_pgr_image_preview_overlay).visibility = View.GONE
            }
            is PgrImage.SingleImage -> {
                findViewById<View>(R.id.view_pgr_image_preview_image).visibility = View.VISIBLE
                findViewById<View>(R.id.view_pgr_image_preview_no_image).visibility = View.GONE
                findViewById<View>(R.id.view_pgr_image_preview_overlay).visibility = View.GONE

                // The URL is loaded with no placeholder, unlike the roster avatar.
                Picasso
                        .get()
                        .load(pgrImage.imageUrl)
                        .into(findViewById<ImageView>(R.id.view_pgr_image_preview_image))

            }
            is PgrImage.ImageWithCount -> {
                findViewById<View>(R.id.view_pgr_image_preview_image).visibility = View.VISIBLE
                findViewById<View>(R.id.view_pgr_image_preview_overlay).visibility = View.VISIBLE
                findViewById<View>(R.id.view_pgr_image_preview_no_image).visibility = View.GONE

                // The count is formatted through a string resource rather than shown raw, so its
                // wording and plural form come from resources.
                findViewById<TextView>(R.id.view_pgr_image_preview_overlay_count).text =
                        context.getString(R.string.post_game_report_images_more_count, pgrImage.count)

                Picasso
                        .get()
                        .load(pgrImage.imageUrl)
                        .into(findViewById<ImageView>(R.id.view_pgr_image_preview_image))
            }
        }
    }
}
