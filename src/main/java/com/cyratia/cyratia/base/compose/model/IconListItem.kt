/*
 * Pairs a string resource ID for a title with an icon painter.
 */
package com.cyratia.cyratia.base.compose.model

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.painter.Painter

data class IconListItem(@StringRes val titleResId: Int, val iconPainter: Painter)
