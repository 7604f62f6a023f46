package com.cyratia.cyratia.core.models

/**
 * An event requesting that badges be refreshed.
 */
class RefreshBadgesEvent(val args: Map<String, Any> = mapOf(), val forceRefresh: Boolean) : UiEvent
