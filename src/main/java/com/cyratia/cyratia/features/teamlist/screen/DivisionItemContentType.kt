package com.cyratia.cyratia.features.teamlist.screen

/**
 * Gives every index the same content type, null.
 */
internal class DivisionItemContentType(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // No content type is used; the item is still read so the index is bounds-checked.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
