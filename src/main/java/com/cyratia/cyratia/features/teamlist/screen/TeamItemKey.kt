/*
 * Builds a list key from an index and the item stored there.
 */
package com.cyratia.cyratia.features.teamlist.screen

internal class TeamItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return this.key(index, items[index])
    }
}
