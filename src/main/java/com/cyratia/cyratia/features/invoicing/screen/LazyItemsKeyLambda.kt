/*
 * Maps an index to a key by applying the given function to the list item at that index.
 */
package com.cyratia.cyratia.features.invoicing.screen

class LazyItemsKeyLambda(
    private val key: Function1<Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any> {
    /**
     * An index outside the list's bounds throws IndexOutOfBoundsException from the list lookup.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
