/*
 * Describes a nested recipient entry listed under a RecipientRow, with selection state and a
 * navigation Destination.
 */
package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.cyratia.navigation.Destination

data class SecondaryRecipientRow(
    override val rowId: String,
    val primaryText: String,
    val isSelectable: Boolean,
    val isSelected: Boolean,
    val destination: Destination
) : Row {
    override val extras = emptyMap<String, String>()

    /**
     * Constant type, distinct from the one RecipientRow reports.
     */
    override val type: String = "chattable_user"
}
