/*
 * UI event carrying only a row id as a string.
 */
package com.cyratia.cyratia.core.models

class RowToggledEvent(val rowId: String): UiEvent
