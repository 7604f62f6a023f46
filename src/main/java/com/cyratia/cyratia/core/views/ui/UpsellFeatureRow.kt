/*
 * Row showing an image, title and description for an upsell feature, filled in from resource IDs
 * by its three setters. Each constructor inflates the row layout and looks up the three child
 * views, so they are non-null vals that are ready before any setter runs.
 */
package com.cyratia.cyratia.core.views.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyratia.cyratia.R

class UpsellFeatureRow : FrameLayout {

    private val featureImage: ImageView
    private val featureTitle: TextView
    private val featureDescription: TextView

    constructor(context: Context, attributeSet: AttributeSet, defaults: Int) : super(context, attributeSet, defaults) {
        // Inflating with attachToRoot false and then calling addView keeps the inflated root as a
        // child and gives it layout params generated by this FrameLayout.
        this.addView(LayoutInflater.from(context).inflate(R.layout.list_row_upsell_feature, this, false))
        featureImage = findViewById(R.id.circleImageView_upsell_feature)
        featureTitle = findViewById(R.id.fontTextView_upsell_feature_title)
        featureDescription = findViewById(R.id.fontTextView_upsell_feature_description)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.addView(LayoutInflater.from(context).inflate(R.layout.list_row_upsell_feature, this, false))
        featureImage = findViewById(R.id.circleImageView_upsell_feature)
        featureTitle = findViewById(R.id.fontTextView_upsell_feature_title)
        featureDescription = findViewById(R.id.fontTextView_upsell_feature_description)
    }

    constructor(context: Context) : super(context) {
        this.addView(LayoutInflater.from(context).inflate(R.layout.list_row_upsell_feature, this, false))
        featureImage = findViewById(R.id.circleImageView_upsell_feature)
        featureTitle = findViewById(R.id.fontTextView_upsell_feature_title)
        featureDescription = findViewById(R.id.fontTextView_upsell_feature_description)
    }

    /**
     * drawable is a drawable resource ID, not a Drawable.
     */
    fun setFeatureImage(drawable: Int) {
        featureImage.setImageResource(drawable)
    }

    fun setFeatureTitle(title: Int) {
        featureTitle.text = resources.getString(title)
    }

    fun setFeatureDescription(description: Int) {
        // getText keeps styled spans from the string resource, whereas getString for the title
        // returns plain text.
        featureDescription.text = resources.getText(description)
    }
}
