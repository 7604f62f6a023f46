/*
 * Maps an Item to a named feature with an enabled flag and its value kept as raw text.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class PublicFeature(
    val feature: String,
    val isEnabled: Boolean,
    val value: String
) {
    companion object {
        fun fromItem(item: Item): PublicFeature {
            // is_enabled is true only when its text is "true" in any case.
            return PublicFeature(
                feature = item.get("feature"),
                isEnabled = item.get("is_enabled").toBoolean(),
                value = item.get("value")
            )
        }
    }
}
