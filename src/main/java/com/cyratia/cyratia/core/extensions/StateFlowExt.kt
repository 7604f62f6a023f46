/*
 * Returns the same instance and only narrows its static type, for example exposing a
 * MutableStateFlow as a StateFlow.
 */
package com.cyratia.cyratia.core.extensions

import kotlinx.coroutines.flow.StateFlow

fun <T> StateFlow<T>.asImmutableStateFlow(): StateFlow<T> {
    return this
}
