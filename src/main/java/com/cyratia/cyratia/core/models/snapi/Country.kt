/*
 * Holds a country's id and name as a DisplayItem, built from a snapi Item by fromItem.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.models.DisplayItem

data class Country(
    val id: String,
    val name: String
) : DisplayItem {
    // Shown in country pickers by name and selected by id.
    override val itemId: String get() = id
    override val displayName: String get() = name

    companion object {
        /**
         * Reads only the id and name fields; any other field of the item is ignored.
         */
        fun fromItem(item: Item): Country {
            return Country(
                item.get("id"),
                item.get("name")
            )
        }
    }
}
