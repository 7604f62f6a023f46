package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

/**
 * Model representing a sport position returned from the SNAPI service.
 */

data class SportPosition(val id: String, val sportId: String, val label: String) {

    companion object {

        /**
         * Copies id, sport_id and label as strings, with no parsing or checks.
         */
        fun fromItem(item: Item): SportPosition {
            val id = item.get("id")
            val sportId = item.get("sport_id")
            val label = item.get("label")

            return SportPosition(id, sportId, label)
        }
    }
}
