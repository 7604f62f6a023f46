package com.cyratia.core.models

/**
 * Represents when a stale dialog is shown. We need to let the core know that stale data has been shown
 */
class StaleDialogDisplayedEvent: UiEvent
