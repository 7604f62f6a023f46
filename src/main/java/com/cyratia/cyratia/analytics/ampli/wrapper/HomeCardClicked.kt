/*
 * Builds a "Home Card Clicked" event whose property map always holds the card's rank, title, type
 * and URL, and holds its id only when one is given.
 */
package com.cyratia.cyratia.analytics.ampli.wrapper

import com.amplitude.android.events.BaseEvent

public class HomeCardClicked(
    hoyleCardRank: String,
    hoyleCardTitle: String,
    hoyleCardType: String,
    url: String,
    hoyleCardId: String? = null,
) : BaseEvent() {
  
    init {
        
        this.eventType = "Home Card Clicked"
        this.eventProperties = mutableMapOf<String, Any?>().apply {

            // A null id is skipped, so the key is left out of the map.
            if (hoyleCardId != null) {
              put("hoyle_card_id", hoyleCardId)
            }
            put("hoyle_card_rank", hoyleCardRank)
            put("hoyle_card_title", hoyleCardTitle)
            put("hoyle_card_type", hoyleCardType)
            put("url", url)
            
        }
    }
}
