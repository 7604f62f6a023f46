package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem

/**
 * Key lookup for an indexed lazy list: passes the index and its item to [key].
 */
class IndexedKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<OverviewCardItem>
) : Function1<Int, Any?> {

    override operator fun invoke(index: Int): Any? {
        // items[index] throws IndexOutOfBoundsException when index is outside the list.
        return key(index, items[index])
    }
}
