/*
 * Turns an item-to-content-type function into an index-based one by looking up items[index].
 */
package com.cyratia.cyratia.features.invoicing.screen

class IndexedContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
