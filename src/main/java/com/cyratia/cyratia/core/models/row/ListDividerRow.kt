/*
 * A Row needing only rowId, because type and extras are fixed.
 */
package com.cyratia.cyratia.core.models.row

data class ListDividerRow(
    override val rowId: String
) : Row {
    override val type: String = "separator"
    override val extras: Map<String, String> = emptyMap()
}
