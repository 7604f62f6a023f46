package com.cyratia.cyratia.core.models.row

/**
 *  RowDialog - Model for showing row items in a dialog.
 */
data class RowDialog(
    val rows: List<Row>,
    val title: String
) {
    // Rows are compared by their ids only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return (other as RowDialog).let {
            // Ids are compared in order, so the same rows in a different order are unequal; other
            // row fields are ignored.
            rows.map { row -> row.rowId } == it.rows.map { row -> row.rowId } && title == it.title
        }
    }

    override fun hashCode(): Int {
        var result = rows.map { row -> row.rowId }.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}
