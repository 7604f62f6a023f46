/*
 * UI event carrying an argument map, which is empty unless one is given.
 */
package com.cyratia.core.models

class InitializeEvent(val args: Map<String, Any?> = mapOf()) : UiEvent
