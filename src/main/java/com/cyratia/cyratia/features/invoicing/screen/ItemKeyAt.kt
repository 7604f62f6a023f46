/*
 * Turns a per-item key function into an index-based key lookup over a fixed item list.
 */
package com.cyratia.cyratia.features.invoicing.screen

@Suppress("ktlint:standard:function-naming")
class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
