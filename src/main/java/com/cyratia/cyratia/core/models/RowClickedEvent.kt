package com.cyratia.cyratia.core.models

import com.cyratia.cyratia.core.models.row.Row

/**
 * Only rowId and type are required; extras defaults to empty and row to null.
 */
class RowClickedEvent(
    /**
     * The id of the row that was clicked.
     */
    val rowId: String,

    /**
     * The type of row that was clicked.
     */
    val type: String,

    /**
     * A free flow map of extra data associated with the event.
     */
    val extras: Map<String, String> = mapOf(),

    /**
     * The view model row associated with the event, if any.
     */
    val row: Row? = null
) : UiEvent
