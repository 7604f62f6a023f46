/*
 * Common bind contract for the holders, typed to the kind of row each one displays.
 */
package com.cyratia.cyratia.core.adapters.holder

import com.cyratia.cyratia.core.models.row.Row

interface RowViewHolder<T : Row> {
    fun bind(row: T)
}
