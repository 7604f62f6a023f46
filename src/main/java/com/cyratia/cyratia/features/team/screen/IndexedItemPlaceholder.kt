package com.cyratia.cyratia.features.team.screen

/**
 * Content-type adapter for `itemsIndexed`.
 *
 * Reads the item at the index and reports no content type for it.
 */
class IndexedItemPlaceholder(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reading the item makes an out-of-range index fail here, as in IndexedItemKey.
        items[index]
        return null
    }
}
