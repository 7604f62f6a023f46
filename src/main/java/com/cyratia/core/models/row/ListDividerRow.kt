/*
 * Divider row: type is fixed to "separator", so callers pass only rowId.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row

data class ListDividerRow(
    override val rowId: String,
) : Row {
    override val type = "separator"
    override val extras = mapOf<String, String>()
}
