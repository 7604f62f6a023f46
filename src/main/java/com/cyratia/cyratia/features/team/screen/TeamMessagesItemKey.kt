package com.cyratia.cyratia.features.team.screen

/**
 * Maps a list index to the key of the item at that index.
 */
private class TeamMessagesItemKey(
    val key: (Any?) -> Any,
    val items: List<Any?>,
) : (Int) -> Any {
    /**
     * The key comes from the item, not the index; an index outside items throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
