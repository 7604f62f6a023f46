/*
 * Bundles an optional item with its loading, staleness and error state.
 */
package com.cyratia.core.models

data class Container<T>(
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
    val item: T? = null) {
}
