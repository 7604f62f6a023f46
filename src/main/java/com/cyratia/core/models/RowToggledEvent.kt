package com.cyratia.core.models

/**
 * Toggle a row expanding if collapsed and vice versa
 */
class RowToggledEvent(
    val rowId: String
) : UiEvent
