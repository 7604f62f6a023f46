/*
 * Gives the content type of the item at an index via contentType.
 */
package com.cyratia.cyratia.features.team.screen

class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) :
    (Int) -> Any? {
    override fun invoke(index: Int) = contentType.invoke(items[index])
}
