/*
 * Shared contract that lets each row holder bind its own Row subtype.
 */
package com.cyratia.core.adapters.holder

import com.cyratia.cyratia.core.models.row.Row

internal interface RowViewHolder<T : Row> {
    fun bind(row: T)
}
