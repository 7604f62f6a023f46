/*
 * A compound row view inflates a fixed row layout into itself and fills that row's image, title
 * and description from resource IDs. All three constructors inflate the same layout and look up
 * the same three children, so the setters work on a row built from code or from XML. showPremium
 * only adds a trailing premium icon next to the title and leaves the text unchanged.
 */
package com.cyratia.core.views.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyratia.core.R
import com.cyratia.core.utils.Utils

class UpsellFeatureRow : FrameLayout {
    private val featureImage: ImageView
    private val featureTitle: TextView
    private val featureDescription: TextView

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        // Inflating with attachToRoot false and then calling addView makes the row layout the
        // single child of this FrameLayout, and the findViewById lookups below only find their
        // views after this call.
        this.addView(LayoutInflater.from(this.context).inflate(R.layout.list_row_upsell_feature, this, false))

        featureImage = this.findViewById(R.id.circleImageView_upsell_feature)
        featureTitle = this.findViewById(R.id.fontTextView_upsell_feature_title)
        featureDescription = this.findViewById(R.id.fontTextView_upsell_feature_description)
    }

    constructor (context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.addView(LayoutInflater.from(this.context).inflate(R.layout.list_row_upsell_feature, this, false))

        featureImage = this.findViewById(R.id.circleImageView_upsell_feature)
        featureTitle = this.findViewById(R.id.fontTextView_upsell_feature_title)
        featureDescription = this.findViewById(R.id.fontTextView_upsell_feature_description)
    }

    constructor (context: Context) : super(context) {
            this.addView(LayoutInflater.from(this.context).inflate(R.layout.list_row_upsell_feature, this, false))

            featureImage = this.findViewById(R.id.circleImageView_upsell_feature)
            featureTitle = this.findViewById(R.id.fontTextView_upsell_feature_title)
            featureDescription = this.findViewById(R.id.fontTextView_upsell_feature_description)
    }

    fun setFeatureImage(resourceID: Int) {
        featureImage.setImageResource(resourceID)
    }

    fun setFeatureTitle(resourceID: Int) {
        // getString returns plain text, so any styling in the string resource is dropped for the
        // title.
        featureTitle.text = resources.getString(resourceID)
    }

    fun setFeatureDescription(resourceID: Int) {
        // getText keeps styled spans from the resource, so markup in the description string still
        // shows.
        featureDescription.text = resources.getText(resourceID)
    }

    fun showPremium() {
        // Utils.dpToPx(8) converts 8 dp to pixels for the gap between the title text and its icon.
        featureTitle.compoundDrawablePadding = Utils.dpToPx(8)
        // The drawable goes in the end slot and the zeros leave the other three sides empty.
        featureTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_premium, 0)
    }
}
