/*
 * Selection event holding either a list item or a member. Each constructor sets one of them and
 * leaves the other null, so receivers check which one is present.
 */
package com.cyratia.cyratia.core.events

import com.cyratia.cyratia.core.adapters.CollectionListItem
import com.cyratia.cyratia.core.models.snapi.Member

class SecondarySelectionEvent {
    var item: CollectionListItem? = null
    var member: Member? = null

    constructor(item: CollectionListItem?) { this.item = item }
    constructor(member: Member?) { this.member = member }
}
