/*
 * Row carrying an ad slot position, its AdContext and a visibility flag.
 */
package com.cyratia.cyratia.core.models.row

import com.cyratia.cyratia.core.advertising.context.AdContext

data class ScheduleAdRow(
    override val rowId: String,
    val pos: String,
    val adContext: AdContext,
    val isVisible: Boolean
) : Row {
    /**
     * Fixed getter, so type stays out of the generated equals and copy.
     */
    override val type: String
        get() = "schedule_ad"

    override val extras: Map<String, String>
        get() = emptyMap()
}
