package com.cyratia.cyratia.core.models

/**
 * Marker interface for events sent from the UI.
 */
interface UiEvent : com.cyratia.core.models.UiEvent
