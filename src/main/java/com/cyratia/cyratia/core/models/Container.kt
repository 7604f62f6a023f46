/*
 * Wraps an optional item with progress, staleness and error state, all defaulting to false or
 * null.
 */
package com.cyratia.cyratia.core.models

data class Container<out T : Any >(
    val inProgress: Boolean = false,
    val isStale: Boolean = false,
    val error: Throwable? = null,
    val item: T? = null
)
