/*
 * Fills an inflated upsell page from an UpsellPageViewModel. It sets the title and subtitle from
 * string resources, shows the hero image, adds one UpsellFeatureRow for each row model and shows
 * or hides the close button according to showClose. Only the first render call has any effect, so
 * later models are ignored. Pressing close hands RESULT_OK back to the hosting Activity with the
 * feature name and a false email flag, then finishes it.
 */
package com.cyratia.cyratia.features.upsell.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.views.ui.UpsellFeatureRow

class UpsellPageView : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleRes: Int) : super(context, attributeSet, defStyleRes)

    private var hasRendered: Boolean = false

    // The layout must be inflated before the views below are looked up.
    init {
        addView(LayoutInflater.from(getContext()).inflate(R.layout.page_upsell_feature, this, false))
    }

    private val heroImage: ImageView = findViewById(R.id.heroImage)
    private val title: TextView = findViewById(R.id.fontTextView_create_payment_account_title)
    private val planType: TextView = findViewById(R.id.textView_upsell_subtitle)
    private val features: LinearLayout = findViewById(R.id.linearLayout_create_payment_account)
    private val close: ImageView = findViewById(R.id.imageView_close)

    fun render(upsellPageViewModel: UpsellPageViewModel) {
        // Because features only ever grows, running this again would add every row a second time,
        // so any later call returns before changing anything.
        if (hasRendered) return
        close.visibility = if (upsellPageViewModel.showClose) View.VISIBLE else View.GONE
        title.text = context.getString(upsellPageViewModel.title)
        planType.text = context.getString(upsellPageViewModel.description)

        // Rows are appended in list order below any children the layout already has. An empty list
        // adds nothing.
        upsellPageViewModel.rows.forEach {
            UpsellFeatureRow(context).apply {
                setFeatureTitle(it.title)
                setFeatureDescription(it.description)
                setFeatureImage(it.icon)
                features.addView(this)
            }
        }

        heroImage.setImageResource(upsellPageViewModel.heroImage)

        // The safe casts mean a tap does nothing when the view's context is not itself an
        // Activity. Otherwise the caller receives RESULT_OK with upsell_feature and
        // has_sent_upsell_email set to false.
        close.setOnClickListener {
            (context as? Activity)?.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("upsell_feature", upsellPageViewModel.upsellFeature)
                    .putExtra("has_sent_upsell_email", false)
            )
            (context as? Activity)?.finish()
        }

        hasRendered = true
    }
}
