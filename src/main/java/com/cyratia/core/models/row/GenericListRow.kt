/*
 * Holds the data for one general-purpose list row: two text lines, an icon given by URL or
 * drawable resource, selection, check and badge flags, and optional navigation or dialog targets.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.R
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.NavigationCommand

/**
 * Only primaryText, secondaryText, rowId and type lack defaults, and both fallback drawables
 * default to the same ic_cyratia resource; as a data class, equality and copy() cover every field,
 * including extras.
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
    override val extras: Map<String, String> = mapOf(),
) : Row
