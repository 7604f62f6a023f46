/*
 * Row carrying a position and ad context, with a fixed type string.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.advertising.context.AdContext

data class ScheduleAdRow(
    override val rowId: String,
    val pos: String,
    val adContext: AdContext
) : Row {
    override val type = "schedule_ad"
    /**
     * The getter returns a new empty map on each read.
     */
    override val extras: Map<String, String>
        get() = mapOf()
}
