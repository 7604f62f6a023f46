package com.cyratia.cyratia.features.invoicing.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.cyratia.cyratia.R

/**
 * Header shown in the toolbar once the expanded invoicing header has scrolled away: a single title
 * line. Only the XML constructor exists; the title view is looked up in onFinishInflate.
 */
open class InvoicingHeaderCollapsedView(
    context: Context,
    attributeSet: AttributeSet
) : LinearLayout(context, attributeSet) {

    private lateinit var title: TextView

    fun bindTo(value: String) {
        title.text = value
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        title = findViewById(R.id.fontTextView_include_invoicing_collapsed_header_title)
    }
}
