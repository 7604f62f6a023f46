package com.cyratia.cyratia.core.models

/**
 * Sets the search query the current list is filtered with.
 */
data class SetSearchQueryAction(val text: String) : ActionResult
