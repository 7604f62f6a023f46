package com.cyratia.cyratia.core.models

/**
 * A reducer is used to change the properties of a given ViewState when notified of a Result.
 */
interface Reducer<T: ViewState> {
    /**
     * Must return the same state type T that it was given.
     */
    fun reduce(previousState: T, result: Result): T
}
