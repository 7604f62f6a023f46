/*
 * Row holding one header text; callers must pass rowId and type themselves.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row

data class HeaderListRow(
    override val rowId: String,
    override val type: String,
    override val extras: Map<String, String> = mapOf(),
    val primaryText: String,
) : Row
