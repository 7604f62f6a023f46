package com.cyratia.core.models.row

data class ListDividerRow(
    override val rowId: String,
) : Row {
    /**
     * The type is fixed, so only rowId tells one divider from another.
     */
    override val type = "separator"
    override val extras = mapOf<String, String>()
}
