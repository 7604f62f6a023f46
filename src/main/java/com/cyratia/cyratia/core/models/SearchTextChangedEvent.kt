package com.cyratia.cyratia.core.models

/**
 * The text of a search field changed.
 */
data class SearchTextChangedEvent(val text: String) : UiEvent
