/*
 * Clickable text span that draws without an underline, in a fixed blue color resource, and does
 * nothing on click unless a subclass overrides onClick.
 */
package com.cyratia.cyratia.core.extensions

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.cyratia.cyratia.R

open class NoUnderlineClickSpan(
    val context: Context
) : ClickableSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = false
        textPaint.color = ContextCompat.getColor(context, R.color.partnership_offers_button_blue)

    }

    override fun onClick(widget: View) {}
}
