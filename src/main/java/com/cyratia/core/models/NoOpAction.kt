package com.cyratia.core.models

/**
 * A No Operation event that can be used to indicate that no operation should happen
 */
object NoOpAction : ActionResult, UiEvent
