/*
 * Loading row with fixed id and type; as a plain class, equality stays by identity.
 */
package com.cyratia.core.models.row

import com.cyratia.cyratia.core.models.row.Row

class LoadingRow : Row {
    override val rowId = "row_loading"
    override val type = "row_loading"
    override val extras = mapOf<String, String>()
}
