/*
 * UI event with an optional argument map, which is empty when none is given.
 */
package com.cyratia.cyratia.core.models

class SwipeRefreshEvent(val args: Map<String, Any> = mapOf()) : UiEvent
