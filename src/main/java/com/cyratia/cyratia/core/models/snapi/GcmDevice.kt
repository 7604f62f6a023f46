/*
 * Builds a GcmDevice from an Item, taking the device id from "id" and its user's id from
 * "user_id", both unchanged.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class GcmDevice(
        val id: String,
        val userId: String
) {

    companion object {
        fun fromItem(item: Item): GcmDevice {
            return GcmDevice(
                    id = item["id"],
                    userId = item["user_id"]
            )
        }
    }
}
