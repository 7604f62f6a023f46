/*
 * Describes a web page entry: title resource, icon, optional URL and script.
 */
package com.cyratia.cyratia.base.compose.model

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.painter.Painter

data class WebViewItem(
    val javaScript: String? = null,
    val iconPainter: Painter,
    @StringRes val titleResId: Int,
    val url: String? = null
)
