/*
 * Builds the Home Card Clicked event; rank, type and url are always sent, while card id and title
 * appear only when non-null, because listOfNotNull drops their null pairs before the map is
 * filled.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class HomeCardClicked(
    hoyleCardRank: String,
    hoyleCardType: String,
    url: String,
    hoyleCardId: String? = null,
    hoyleCardTitle: String? = null,
) : BaseEvent() {

    init {
        eventType = "Home Card Clicked"
        eventProperties = mutableMapOf(
            *listOfNotNull(
                hoyleCardId?.let { Pair("hoyle_card_id", it) },
                Pair("hoyle_card_rank", hoyleCardRank),
                hoyleCardTitle?.let { Pair("hoyle_card_title", it) },
                Pair("hoyle_card_type", hoyleCardType),
                Pair("url", url),
            ).toTypedArray()
        )
    }
}
