/*
 * A Row whose type and rowId are always "row_loading", with empty extras.
 */
package com.cyratia.cyratia.core.models.row

class LoadingRow : Row {
    override val type: String = "row_loading"
    override val rowId: String = "row_loading"
    override val extras: Map<String, String> = emptyMap()
}
