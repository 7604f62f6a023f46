/*
 * Holds the items a cache lookup produced, together with an optional error.
 */
package com.cyratia.core.data.cache.item

data class ItemCacheResult<T>(
    val items: List<T> = emptyList(),
    val error: Throwable? = null
)
