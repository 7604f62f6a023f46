package com.cyratia.cyratia.core.models

/**
 * Event that gets fired when a stale data dialog is displayed.
 */
class StaleDialogDisplayedEvent : UiEvent
