/*
 * Holds a style span with the range and flags passed to setSpan.
 */
package com.cyratia.core.notifications

import android.text.style.StyleSpan

data class MessageSpan(
    val startIndex: Int,
    val endIndex: Int,
    val span: StyleSpan,
    val flags: Int
)
