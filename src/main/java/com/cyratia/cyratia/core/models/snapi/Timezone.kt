/*
 * Represents a selectable timezone read from an Item. It serves as a DisplayItem whose itemId is
 * its id and whose label puts the GMT offset before the description.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.models.DisplayItem
import java.util.Locale

data class Timezone(
        val id: String,
        val type: String,
        val description: String,
        val ianaName: String,
        val offset: String
) : DisplayItem {
    override val itemId: String
        get() = id
    /**
     * Formats with the default locale; e.g. offset "+01:00" and description "Paris" give
     * "(GMT+01:00) Paris".
     */
    override val displayName: String
        get() = String.format(Locale.getDefault(), "(GMT%s) %s", offset, description)

    companion object {
        fun fromItem(item: Item) =
                Timezone(
                    id = item.get("id"),
                    type = item.get("type"),
                    description = item.get("description"),
                    ianaName = item.get("iana_name"),
                    offset = item.get("offset")
                )
    }
}
