/*
 * Returns the key function's result for the item at an index.
 */
package com.cyratia.cyratia.features.team.screen

class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
