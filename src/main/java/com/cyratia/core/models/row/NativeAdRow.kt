/*
 * Wraps an ad context as a list row; the index goes into rowId, so each index gives a distinct id,
 * and extras are always empty.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.advertising.context.AdContext

data class NativeAdRow(
    val index: Int,
    val adContext: AdContext
) : Row {
    override val rowId = "native_ad_$index"
    override val type = "native_ad"
    override val extras = emptyMap<String, String>()
}
