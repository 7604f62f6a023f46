/*
 * Gets an Item's id for use as its cache key, logging a warning and returning null when the id is
 * absent.
 */
package com.cyratia.core.data.cache.item

import android.util.Log

import com.cyratia.api.models.snapi.Item

internal fun Item.getCacheId(): String? {
    val id = getNullableValue("id")
    if (id == null) {
        Log.w(
            FileItemCache::class.simpleName,
            "Item is missing required id and will not be cached."
        )
    }
    return id
}
