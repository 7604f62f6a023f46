/*
 * Holds what a list row needs for display: two text lines, selection, check and badge flags, icon
 * sources, and an optional destination, navigation command or dialog.
 */
package com.cyratia.cyratia.core.models.row

import com.cyratia.cyratia.R
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.NavigationCommand

/**
 * Only primaryText, secondaryText, rowId and type are required; isClickable defaults to true, the
 * other flags to false, and both fallback drawables to R.drawable.ic_cyratia.
 */
data class GenericListRow(
    val primaryText: String,
    val secondaryText: String,
    val isSelectable: Boolean = false,
    val isSelected: Boolean = false,
    val iconUrl: String? = null,
    val backupDrawable: Int = R.drawable.ic_cyratia,
    val placeholderDrawable: Int = R.drawable.ic_cyratia,
    val iconDrawable: Int? = null,
    val iconBackground: Int? = null,
    val secondaryId: String? = null,
    val destination: Destination? = null,
    val navigationCommand: NavigationCommand? = null,
    val rowDialog: RowDialog? = null,
    val isClickable: Boolean = true,
    val isCheckable: Boolean = false,
    val isBadgeable: Boolean = false,
    val badgeCount: Int = 0,
    override val rowId: String,
    override val type: String,
    override val extras: Map<String, String> = emptyMap()
) : Row
