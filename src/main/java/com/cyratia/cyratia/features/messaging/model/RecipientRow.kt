/*
 * Describes one recipient entry with its nested secondary rows, plus expansion, selection and
 * over-limit dialog flags.
 */
package com.cyratia.cyratia.features.messaging.model

import com.cyratia.cyratia.core.models.row.Row

data class RecipientRow(
        override val rowId: String,
        val primaryText: String,
        val secondaryRows: List<SecondaryRecipientRow>,
        val isSelectable: Boolean,
        val isExpanded: Boolean,
        val isExpandable: Boolean,
        val imageUrl: String,
        val displayOverLimitDialogOnClick: Boolean) : Row {
    override val extras = emptyMap<String, String>()

    /**
     * Fixed type string, the same for every instance whatever the constructor values.
     */
    override val type: String = "chattable_user_member"
}
