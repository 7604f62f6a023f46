/*
 * Event state that carries one content value and prints as triggered(content).
 */
package com.cyratia.cyratia.base.compose.effect.event

data class StateEventWithContentTriggered<T>(val content: T) :
    StateEventWithContent<T> {
    override fun toString() = "triggered($content)"
}
