package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class Country(
    val id: String,
    val name: String
) {
    companion object {
        /**
         * Reads the "id" and "name" keys of the item.
         */
        fun fromItem(item: Item): Country {
            return Country(
                item.get("id"),
                item.get("name")
            )
        }
    }
}
