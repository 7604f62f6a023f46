package com.cyratia.cyratia.core.models.row

import com.cyratia.cyratia.navigation.Destination

/**
 * FeatureRow
 *
 * rowId:          An ID for use in tracking or lists.
 * type:           A low cardinality tracking label.
 * primaryText:    The main row text.
 * primaryTextRes: If the main row is sourced from an Int resource payload, it can be passed instead of a String.
 * leftIcon:       The row left icon.
 * leftIconDrawable: If the main row icon is sourced from an Int resource payload, it can be passed instead of a String.
 * isEnabled:      If the whole row is enabled
 * hasDivider:     If the row shows a divider
 * destination:    The destination that the user will be routed to when this row is selected.
 * rightText:      A right side text.
 * rowDialog:      A RowDialog to be launched when this row is clicked.
 */

data class FeatureRow(
    override val rowId: String,
    override val type: String,
    val primaryText: String? = null,
    val primaryTextRes: Int? = null,
    val leftIcon: String? = null,
    val leftIconDrawable: Int? = null,
    val isEnabled: Boolean,
    val hasDivider: Boolean = true,
    val destination: Destination? = null,
    val rightText: String? = null,
    val rowDialog: RowDialog? = null
) : Row {
    /**
     * It is declared in the body, not the constructor, so it is always empty and left out of
     * equals, hashCode, copy and toString. Nothing checks which of primaryText or primaryTextRes,
     * or leftIcon or leftIconDrawable, is set.
     */
    override val extras: Map<String, String> = emptyMap()
}
