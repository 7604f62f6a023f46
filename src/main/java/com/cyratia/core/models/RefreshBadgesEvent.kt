package com.cyratia.core.models

/**
 * Event that indicates that the badges should be refreshed.
 */
class RefreshBadgesEvent(
    val args: Map<String, Any> = emptyMap(),
    val forceRefresh: Boolean
) : UiEvent
