package com.cyratia.cyratia.core.models.row

/**
 * A row shown in a list, identified by its id and type.
 */
interface Row {
    /**
     * RowDialog equality compares rows by this id alone.
     */
    val rowId: String
    val type: String
    val extras: Map<String, String>
}
