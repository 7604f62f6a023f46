/*
 * Maps an API item's timezone fields into a record that implements DisplayItem, exposing its id as
 * the item id and a label built from its offset and description.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.models.DisplayItem
import java.util.Locale

data class Timezone(
    val id: String,
    val type: String,
    val description: String,
    val ianaName: String,
    val offset: String
) : DisplayItem {

    override val itemId get() = id

    /**
     * The label is formatted in the default locale, so offset "-05:00" with description "Eastern
     * Time" gives "(GMT-05:00) Eastern Time".
     */
    override val displayName: String get() = String.format(
        Locale.getDefault(), "(GMT%s) %s", offset, description
    )

    companion object {

        fun fromItem(item: Item) = Timezone(
            id = item.get("id"),
            type = item.get("type"),
            description = item.get("description"),
            ianaName = item.get("iana_name"),
            offset = item.get("offset")
        )
    }
}
