package com.cyratia.core.data.cache.item

import com.cyratia.api.models.snapi.Item

/**
 * Records, per item type, which item IDs the cache holds, so the stored items can be checked
 * against it.
 */
interface ItemCacheIndex {

    /**
     * Retrieves item IDs for the given item type
     */
    fun getItemIdsForType(itemType: String): Set<String>

    /**
     * Adds an item ID to the index for the given item type
     *
     * @param itemType the item type
     * @param itemId the item ID
     */
    suspend fun addItemId(itemType: String, itemId: String)

    /**
     * Remove an item id from the index
     *
     * @param itemType the item type
     * @param itemId the item ID
     */
    suspend fun removeItemId(itemType: String, itemId: String)

    /**
     * Removes an entire item type from the index
     *
     * @param itemType the item type
     */
    suspend fun removeItemType(itemType: String)

    /**
     * Validates cached items against the cache index
     *
     * @param itemType the cached item type
     * @param items the cached items
     * @return `true` if cache index matches cached items
     */
    suspend fun validateCachedItems(itemType: String, items: List<Item>): Boolean
}
