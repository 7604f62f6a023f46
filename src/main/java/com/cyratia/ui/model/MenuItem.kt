/*
 * Describes one menu entry by integer id and label, with an optional icon.
 */
package com.cyratia.ui.model

import androidx.compose.ui.graphics.vector.ImageVector

data class MenuItem(
    val id: Int,
    val text: String,
    val icon: ImageVector? = null
)
