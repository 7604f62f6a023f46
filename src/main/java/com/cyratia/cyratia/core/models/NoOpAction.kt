/*
 * A single shared instance that serves both as an action result and as a UI event.
 */
package com.cyratia.cyratia.core.models

object NoOpAction: ActionResult, UiEvent
