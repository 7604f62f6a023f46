/*
 * Fills an inflated header layout with a title, a subtitle, a progress bar and up to three
 * columns, each with a title and a value. The child views are found once in onFinishInflate, so
 * every other method must run after XML inflation has finished. Before that, the lateinit fields
 * are unset and any access throws. The bindTo overloads fill the whole header in one call, with
 * either three columns or two columns and the right one hidden. The set, show and hide methods
 * then change single elements. Both bindTo overloads end by recolouring the progress bar through
 * setProgressColor.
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

class HeaderExpandedView : LinearLayout {

    /**
     * All nine fields are lateinit and are assigned together in onFinishInflate, so they are
     * either all set or all unset.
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
     * This is the only constructor, so the view can be created from XML but not from code with
     * just a Context.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    /**
     * Three-column binding. It sets text on the right column but not its visibility, so a right
     * column hidden by the two-column overload or by hideRightColumn* stays hidden until the
     * matching show methods are called.
     */
    fun bindTo(
        progressBarColorResId: Int,
        title: String,
        subTitle: String,
        progress: Int,
        leftColumnTitle: String,
        leftColumnValue: String,
        centerColumnTitle: String,
        centerColumnAmount: String,
        rightColumnTitle: String,
        rightColumnAmount: String
    ) {
        this.title.text = title
        this.subTitle.text = subTitle
        // ProgressBar keeps this value inside its own range, so a value above the bar's max shows
        // as a full bar.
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
     * Two-column binding. The right column is set to GONE rather than cleared, so in this
     * LinearLayout it takes up no space.
     */
    fun bindTo(
        progressBarColorResId: Int,
        title: String,
        subTitle: String,
        progress: Int,
        leftColumnTitle: String,
        leftColumnValue: String,
        centerColumnTitle: String,
        centerColumnAmount: String
    ) {
        this.title.text = title
        this.subTitle.text = subTitle
        this.progress.progress = progress
        this.leftColumnTitle.text = leftColumnTitle
        this.centerColumnTitle.text = centerColumnTitle
        this.leftColumnValue.text = leftColumnValue
        this.centerColumnValue.text = centerColumnAmount
        this.rightColumnTitle.visibility = View.GONE
        this.rightColumnValue.visibility = View.GONE
        setProgressColor(progressBarColorResId)
    }

    /**
     * The size is read as raw pixels, not sp, so 48f gives 48 px whatever the user's font scale.
     * Only the title changes.
     */
    fun setTextSize(size: Float) {
        this.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Runs once the child views from XML are attached, which is the earliest point at which
     * findViewById can find them by these ids.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        this.title = findViewById(R.id.fontTextView_include_invoicing_expanded_header_title)
        this.subTitle = findViewById(R.id.fontTextView_include_invoicing_expanded_header_subtitle)
        this.progress = findViewById(R.id.progressBar_include_invoicing_expanded_header)
        this.leftColumnTitle = findViewById(R.id.fontTextView_include_invoicing_expanded_header_left_column_title)
        this.centerColumnTitle = findViewById(R.id.fontTextView_include_invoicing_expanded_header_center_column_title)
        this.rightColumnTitle = findViewById(R.id.fontTextView_include_invoicing_expanded_header_right_column_title)
        this.leftColumnValue = findViewById(R.id.fontTextView_include_invoicing_expanded_header_left_column_value)
        this.centerColumnValue = findViewById(R.id.fontTextView_include_invoicing_expanded_header_center_column_value)
        this.rightColumnValue = findViewById(R.id.fontTextView_include_invoicing_expanded_header_right_column_value)
    }

    fun setTitle(value: String) {
        this.title.text = value
    }

    /**
     * GONE here and in the other hide methods removes the view from layout, not just from sight,
     * and VISIBLE brings it back.
     */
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
     * Assumes the progress drawable is a LayerDrawable with at least three layers. Layers 0 and 1
     * always end up black, and only layer 2 can take the requested colour.
     */
    private fun setProgressColor(resId: Int) {
        // The cast throws if the bar's progressDrawable is some other drawable type.
        val layerDrawable = this.progress.progressDrawable as LayerDrawable

        // Every layer is reset to black first so that a colour from an earlier bind does not
        // remain when the new resId is not positive.
        layerDrawable.getDrawable(0).setColorFilter(ContextCompat.getColor(this.context, R.color.black), PorterDuff.Mode.SRC_IN)
        layerDrawable.getDrawable(1).setColorFilter(ContextCompat.getColor(this.context, R.color.black), PorterDuff.Mode.SRC_IN)
        layerDrawable.getDrawable(2).setColorFilter(ContextCompat.getColor(this.context, R.color.black), PorterDuff.Mode.SRC_IN)

        // A resId of zero or below means no colour: bindTo(0, ...) leaves layer 2 black, while a
        // valid colour id tints it. SRC_IN keeps the layer's shape and alpha and replaces its
        // colour.
        if (resId > 0) {
            layerDrawable.getDrawable(2).setColorFilter(ContextCompat.getColor(this.context, resId), PorterDuff.Mode.SRC_IN)
        }
    }
}
