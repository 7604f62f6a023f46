/*
 * A Row with one heading text plus the common Row fields.
 */
package com.cyratia.cyratia.core.models.row

data class HeaderListRow(
    override val rowId: String,
    override val type: String,
    override val extras: Map<String, String> = emptyMap(),
    val primaryText: String
) : Row
