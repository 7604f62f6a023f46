/*
 * Turns an item-to-key function into an index-based one via items[index].
 */
package com.cyratia.cyratia.features.invoicing.screen

class IndexedKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
