/*
 * Shorthand constructors for the triggered and consumed content event states.
 */
package com.cyratia.cyratia.base.compose.effect.event

fun <T> triggered(content: T) = StateEventWithContentTriggered(content)
fun consumed() = StateEventWithContentConsumed
