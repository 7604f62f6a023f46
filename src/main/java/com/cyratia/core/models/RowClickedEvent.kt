package com.cyratia.core.models

import com.cyratia.cyratia.core.models.row.Row

/**
 * Represents when a row has been clicked
 */
class RowClickedEvent(
    val rowId: String,
    val type: String,
    val extras: Map<String, String> = emptyMap(),
    val row: Row? = null
) : UiEvent
