/*
 * A UiEvent carrying an args map, which is an empty map unless the caller supplies one.
 */
package com.cyratia.core.models

class CloseClickedEvent(val args: Map<String, Any> = emptyMap()) : UiEvent
