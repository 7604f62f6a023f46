/*
 * Describes a navigation entry with active and inactive icons, an optional badge and a test tag.
 */
package com.cyratia.ui.model

import androidx.compose.ui.graphics.vector.ImageVector

data class NavItem(
    val title: String,
    val activeIcon: ImageVector,
    val inactiveIcon: ImageVector,
    val showBadge: Boolean = false,
    val badgeText: String? = null,
    val testTag: String
)
