/*
 * Wraps the string map stored under the item's custom_targeting_data key as ad targeting data.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class AdTargetingData(val customTargetingData: Map<String, String>) {
    companion object {
        fun fromItem(item: Item): AdTargetingData {
            return AdTargetingData(
                item.getMap("custom_targeting_data")
            )
        }
    }
}
