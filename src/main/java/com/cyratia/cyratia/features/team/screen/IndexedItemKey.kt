package com.cyratia.cyratia.features.team.screen

/**
 * Key adapter for `itemsIndexed`: computes the key of the item at a given
 * index by passing the index and the item to [key].
 */
class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<*>,
) : (Int) -> Any {
    /**
     * The index must be within items, or the lookup throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
