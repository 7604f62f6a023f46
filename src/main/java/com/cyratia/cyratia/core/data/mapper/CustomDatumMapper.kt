/*
 * Maps one snapi item to a CustomDatum by reading its fields in constructor order.
 */
package com.cyratia.cyratia.core.data.mapper

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.models.snapi.CustomDatum

/**
 * Builds a CustomDatum from a snapi item.
 */
internal class CustomDatumMapper {

    fun fromItem(item: Item): CustomDatum {
        // is_private becomes true only when its text is true in any letter case; every other field
        // is passed through as read.
        return CustomDatum(
            item.get("id"),
            item.get("custom_field_id"),
            item.get("name"),
            item.get("kind"),
            item.get("help_text"),
            item.get("value"),
            item.get("is_private").toBoolean(),
            item.get("member_id"),
        )
    }
}
