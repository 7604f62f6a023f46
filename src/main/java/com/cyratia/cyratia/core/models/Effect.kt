/*
 * Declares an operation that is applied to a given view state of type T.
 */
package com.cyratia.cyratia.core.models

interface Effect<T : ViewState> {
    fun apply(state: T)
}
