/*
 * A ClickableSpan whose super.updateDrawState applies the default link styling, underline
 * included, after which the color is replaced with one from resources. onClick does nothing, so
 * subclasses supply the action.
 */
package com.cyratia.cyratia.core.extensions

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.cyratia.cyratia.R

open class UnderlineClickSpan(val context: Context) : ClickableSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.color = ContextCompat.getColor(context, R.color.partnership_offers_button_blue)
    }

    override fun onClick(widget: View) {
    }
}
