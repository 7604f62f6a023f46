/*
 * Builds a position record from an Item through fromItem, copying the id, sport_id and label keys
 * unchanged into matching fields without conversion or checks.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class SportPosition(val id: String, val sportId: String, val label: String) {
    companion object {
        fun fromItem(item: Item): SportPosition {
            return SportPosition(
                id = item["id"],
                sportId = item["sport_id"],
                label = item["label"]
            )
        }
    }
}
