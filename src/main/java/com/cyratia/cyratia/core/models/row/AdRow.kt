/*
 * Describes an ad row by zone and AdContext, with a fixed type and no extras.
 */
package com.cyratia.cyratia.core.models.row

import com.cyratia.cyratia.core.advertising.context.AdContext

data class AdRow(
    override val rowId: String,
    val zone: Int,
    val adContext: AdContext
) : Row {
    override val type: String
        get() = "ad"
    override val extras: Map<String, String>
        get() = emptyMap()
}
