/*
 * Inflates the terms layout into this ConstraintLayout and shows the terms string, parsed as HTML,
 * in its TextView with tappable links.
 */
package com.cyratia.cyratia.features.invoicing.ui

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyratia.cyratia.R

/**
 * Basic custom view for the Terms & Conditions
 */
class StripeUpsellTermsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context).inflate(R.layout.stripe_upsell_terms, this, true)

        val textView: TextView = findViewById(R.id.stripe_upsell_terms_textView)
        // Without LinkMovementMethod, links in the parsed HTML would appear but would not respond
        // to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = Html.fromHtml(context.getString(R.string.invoicing_terms_and_conditions))
    }
}
