/*
 * An effect applies itself to a view state of type T.
 */
package com.cyratia.core.models

interface Effect<T : ViewState> {
    fun apply(state: T)
}
