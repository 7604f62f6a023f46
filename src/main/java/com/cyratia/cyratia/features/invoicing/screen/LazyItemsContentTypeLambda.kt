/*
 * Maps an index to a content type by applying the given function to the list item at that index.
 */
package com.cyratia.cyratia.features.invoicing.screen

class LazyItemsContentTypeLambda(
    private val contentType: Function1<Any, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
