/*
 * Maps an API Item into an event lineup summary, reading each field by its snake_case key.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class EventLineup(val id: String, val eventId: String, val isPublished: Boolean, val entriesCount: Int) {
    companion object {
        /**
         * is_published becomes true only for "true" in any case, and entries_count must parse as
         * an integer.
         */
        fun fromItem(item: Item) =
            EventLineup(
                    item.get("id"),
                    item.get("event_id"),
                    item.get("is_published").toBoolean(),
                    item.get("entries_count").toInt())
    }
}
