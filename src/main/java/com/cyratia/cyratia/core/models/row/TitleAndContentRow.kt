/*
 * Row with an optional title and optional content, each given either as a String or as an Int
 * value.
 */
package com.cyratia.cyratia.core.models.row

data class TitleAndContentRow(
    override val rowId: String,
    override val type: String,
    val title: String? = null,
    val titleRes: Int? = null,
    val content: String? = null,
    val contentRes: Int? = null
) : Row {
    /**
     * Always empty, so this row carries no extras.
     */
    override val extras: Map<String, String> = emptyMap()
}
