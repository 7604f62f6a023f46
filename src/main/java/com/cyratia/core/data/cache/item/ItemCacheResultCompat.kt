/*
 * Pairs a cache lookup's items with a second list of another type and an optional error.
 */
package com.cyratia.core.data.cache.item

data class ItemCacheResultCompat<T, S>(
    val items: List<T> = emptyList(),
    val compatItems: List<S> = emptyList(),
    val error: Throwable? = null
)
