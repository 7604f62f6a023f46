/*
 * Signals initialization as a UI event that carries an argument map, empty by default.
 */
package com.cyratia.cyratia.core.models

class InitializeEvent(val args: Map<String, Any?> = emptyMap()) : UiEvent
