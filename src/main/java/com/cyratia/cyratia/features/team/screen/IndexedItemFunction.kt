package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem

class IndexedItemFunction(private val items: List<OverviewCardItem>) : Function1<Int, Any?> {

    // No content type is given; the item is only looked up
    override operator fun invoke(index: Int): Any? {
        // This still throws IndexOutOfBoundsException for an index outside items.
        items[index]
        return null
    }
}
