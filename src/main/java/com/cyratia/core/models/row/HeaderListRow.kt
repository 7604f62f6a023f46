package com.cyratia.core.models.row

/**
 * primaryText comes after the defaulted extras, so callers should pass it by name.
 */
data class HeaderListRow(
    override val rowId: String,
    override val type: String,
    override val extras: Map<String, String> = mapOf(),
    val primaryText: String,
) : Row
