package com.cyratia.core.models

/**
 * The reducer interface. Each view state should have it's own reducer implementation
 */
interface Reducer<T : ViewState> {
    /**
     * Builds the next state from the previous one and a result.
     */
    fun reduce(previousState: T, result: Result): T
}
