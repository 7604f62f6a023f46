/*
 * Holds a style span with its start index, end index and flags.
 */
package com.cyratia.cyratia.core.notifications

import android.text.style.StyleSpan

internal data class MessageSpan(
    val startIndex: Int,
    val endIndex: Int,
    val span: StyleSpan,
    val flags: Int
)
