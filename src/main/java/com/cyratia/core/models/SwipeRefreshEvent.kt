/*
 * Carries optional arguments for a swipe-to-refresh UI event, empty by default.
 */
package com.cyratia.core.models

class SwipeRefreshEvent(val args: Map<String, Any> = emptyMap()) : UiEvent
