/*
 * Pairs a title with a list of rows, basing equality and hashing on the title and the ordered row
 * ids.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row

data class RowDialog(
    val rows: List<Row>,
    val title: String
) {
    // Rows are compared by their ids only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as RowDialog
        // Order matters: the same ids in a different order compare unequal.
        if (this.rows.map { it.rowId } != other.rows.map { it.rowId }) return false
        return title == other.title
    }

    override fun hashCode(): Int {
        return this.rows.map { it.rowId }.hashCode() * 31 + this.title.hashCode()
    }
}
