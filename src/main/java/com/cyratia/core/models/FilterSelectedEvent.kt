package com.cyratia.core.models

/**
 * A filter was picked from a dropdown.
 */
data class FilterSelectedEvent(val filter: String) : UiEvent
