/*
 * A row for a publisher ad view that carries its AdContext, with fixed id and type and no extras.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.advertising.context.AdContext

data class PublisherAdViewRow(
    val adContext: AdContext
) : Row {
    override val rowId = "publisher_ad_view"
    override val type = "publisher_ad_view"
    override val extras = emptyMap<String, String>()
}
