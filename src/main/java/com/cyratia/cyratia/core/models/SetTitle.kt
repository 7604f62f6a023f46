package com.cyratia.cyratia.core.models

/**
 * Sets the title of a screen.
 */
data class SetTitle(
    val title: String
) : ActionResult
