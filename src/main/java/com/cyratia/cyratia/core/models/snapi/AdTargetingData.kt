/*
 * Wraps the custom_targeting_data map, which fromItem reads from an Item, in a typed holder.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class AdTargetingData(
    val customTargetingData: Map<String, String>
) {
    companion object {
        fun fromItem(
            item: Item
        ): AdTargetingData {
            return AdTargetingData(
                item.getMap("custom_targeting_data")
            )
        }
    }
}
