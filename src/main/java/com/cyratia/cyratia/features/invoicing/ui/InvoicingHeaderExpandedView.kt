/*
 * A custom LinearLayout for an expanded invoicing header: a title, a subtitle, a progress bar, and
 * up to three columns, each with a title and a value. onFinishInflate looks up every child view by
 * id, so the bindTo overloads and the single-field setters only work after the layout has been
 * inflated. The eight-argument bindTo hides the right column. The ten-argument bindTo fills that
 * column but never sets it back to VISIBLE, so after using the short form a caller must also call
 * showRightColumnTitle and showRightColumnValue. Both bindTo forms finish by recoloring the
 * progress bar.
 */
package com.cyratia.cyratia.features.invoicing.ui

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cyratia.cyratia.R

/**
 * The only constructor requires an AttributeSet, which is what layout inflation passes in, so the
 * view is built from XML.
 */
class InvoicingHeaderExpandedView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    /**
     * All view fields are lateinit and are assigned only in onFinishInflate; reading any of them
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var title: TextView
    private lateinit var subTitle: TextView
    private lateinit var progress: ProgressBar

    private lateinit var leftColumnTitle: TextView
    private lateinit var centerColumnTitle: TextView
    private lateinit var rightColumnTitle: TextView

    private lateinit var leftColumnValue: TextView
    private lateinit var centerColumnValue: TextView
    private lateinit var rightColumnValue: TextView

    /**
     * Fills every text and the progress in one call. It changes no visibility, so any part hidden
     * earlier stays hidden. The two "Amount" arguments go into the center and right value views.
     */
    fun bindTo(progressBarColorResId: Int,
               title: String, subTitle: String, progress: Int,
               leftColumnTitle: String, leftColumnValue: String,
               centerColumnTitle: String, centerColumnAmount: String,
               rightColumnTitle: String, rightColumnAmount: String) {
        this.title.text = title
        this.subTitle.text = subTitle
        // The value is relative to the ProgressBar's max; with a max of 100, passing 40 fills 40
        // percent of the bar.
        this.progress.progress = progress
        this.leftColumnTitle.text = leftColumnTitle
        this.centerColumnTitle.text = centerColumnTitle
        this.rightColumnTitle.text = rightColumnTitle
        this.leftColumnValue.text = leftColumnValue
        this.centerColumnValue.text = centerColumnAmount
        this.rightColumnValue.text = rightColumnAmount

        setProgressColor(progressBarColorResId)
    }

    /**
     * The two-column form: it fills the left and center columns and hides the right column.
     */
    fun bindTo(progressBarColorResId: Int,
               title: String, subTitle: String, progress: Int,
               leftColumnTitle: String, leftColumnValue: String,
               centerColumnTitle: String, centerColumnAmount: String) {
        this.title.text = title
        this.subTitle.text = subTitle
        this.progress.progress = progress
        this.leftColumnTitle.text = leftColumnTitle
        this.centerColumnTitle.text = centerColumnTitle
        this.leftColumnValue.text = leftColumnValue
        this.centerColumnValue.text = centerColumnAmount
        // GONE rather than INVISIBLE, so the hidden right column takes no layout space.
        this.rightColumnTitle.visibility = View.GONE
        this.rightColumnValue.visibility = View.GONE

        setProgressColor(progressBarColorResId)
    }

    /**
     * Only the title changes size, and the size is in raw pixels, not sp: 48f is 48 px whatever
     * the user's font scale.
     */
    fun setTextSize(size: Float) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Runs once the children of this layout have been inflated, so findViewById can resolve them
     * here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        title = findViewById(R.id.fontTextView_include_invoicing_expanded_header_title)
        subTitle = findViewById(R.id.fontTextView_include_invoicing_expanded_header_subtitle)
        progress = findViewById(R.id.progressBar_include_invoicing_expanded_header)

        leftColumnTitle = findViewById(R.id.fontTextView_include_invoicing_expanded_header_left_column_title)
        centerColumnTitle = findViewById(R.id.fontTextView_include_invoicing_expanded_header_center_column_title)
        rightColumnTitle = findViewById(R.id.fontTextView_include_invoicing_expanded_header_right_column_title)

        leftColumnValue = findViewById(R.id.fontTextView_include_invoicing_expanded_header_left_column_value)
        centerColumnValue = findViewById(R.id.fontTextView_include_invoicing_expanded_header_center_column_value)
        rightColumnValue = findViewById(R.id.fontTextView_include_invoicing_expanded_header_right_column_value)
    }



    /**
     * The setters and show/hide pairs below change one child at a time, for updates after a bindTo
     * call.
     */
    fun setTitle(value: String) {
        this.title.text = value
    }

    fun showTitle() {
        this.title.visibility = View.VISIBLE
    }

    fun hideTitle() {
        this.title.visibility = View.GONE
    }


    fun setSubTitle(value: String) {
        this.subTitle.text = value
    }

    fun showSubTitle() {
        this.subTitle.visibility = View.VISIBLE
    }

    fun hideSubTitle() {
        this.subTitle.visibility = View.GONE
    }


    fun setProgress(value: Int) {
        this.progress.progress = value
    }

    fun showProgress() {
        this.progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        this.progress.visibility = View.GONE
    }


    fun setLeftColumnTitle(value: String) {
        this.leftColumnTitle.text = value
    }

    fun showLeftColumnTitle() {
        this.leftColumnTitle.visibility = View.VISIBLE
    }

    fun hideLeftColumnTitle() {
        this.leftColumnTitle.visibility = View.GONE
    }

    fun setCenterColumnTitle(value: String) {
        this.centerColumnTitle.text = value
    }

    fun showCenterColumnTitle() {
        this.centerColumnTitle.visibility = View.VISIBLE
    }

    fun hideCenterColumnTitle() {
        this.centerColumnTitle.visibility = View.GONE
    }

    fun setRightColumnTitle(value: String) {
        this.rightColumnTitle.text = value
    }

    fun showRightColumnTitle() {
        this.rightColumnTitle.visibility = View.VISIBLE
    }

    fun hideRightColumnTitle() {
        this.rightColumnTitle.visibility = View.GONE
    }


    fun setLeftColumnValue(value: String) {
        this.leftColumnValue.text = value
    }

    fun showLeftColumnValue() {
        this.leftColumnValue.visibility = View.VISIBLE
    }

    fun hideLeftColumnValue() {
        this.leftColumnValue.visibility = View.GONE
    }

    fun setCenterColumnValue(value: String) {
        this.centerColumnValue.text = value
    }

    fun showCenterColumnValue() {
        this.centerColumnValue.visibility = View.VISIBLE
    }

    fun hideCenterColumnValue() {
        this.centerColumnValue.visibility = View.GONE
    }

    fun setRightColumnValue(value: String) {
        this.rightColumnValue.text = value
    }

    fun showRightColumnValue() {
        this.rightColumnValue.visibility = View.VISIBLE
    }

    fun hideRightColumnValue() {
        this.rightColumnValue.visibility = View.GONE
    }


    /**
     * The cast throws ClassCastException unless the progress drawable is a LayerDrawable, and the
     * code needs at least three layers. All three layers are first tinted black, then layer 2
     * takes the requested color. Resetting first means that a color from an earlier bind does not
     * linger when resId is 0.
     */
    private fun setProgressColor(resId: Int) {
        val progressBarDrawable = progress.progressDrawable as LayerDrawable
        // SRC_IN keeps each layer's shape and alpha but replaces its color.
        progressBarDrawable.getDrawable(0)
            .setColorFilter(ContextCompat.getColor(context, R.color.black),
                PorterDuff.Mode.SRC_IN)
        progressBarDrawable.getDrawable(1)
            .setColorFilter(ContextCompat.getColor(context, R.color.black),
                PorterDuff.Mode.SRC_IN)
        progressBarDrawable.getDrawable(2)
            .setColorFilter(ContextCompat.getColor(context, R.color.black),
                PorterDuff.Mode.SRC_IN)

        // Zero or a negative id counts as no color: bindTo(0, ...) leaves all three layers black.
        if (resId > 0) {
            progressBarDrawable.getDrawable(2)
                .setColorFilter(ContextCompat.getColor(context, resId),
                    PorterDuff.Mode.SRC_IN)
        }
    }
}
