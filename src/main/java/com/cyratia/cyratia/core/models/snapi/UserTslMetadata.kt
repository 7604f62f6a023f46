/*
 * Holds one metadata entry tied to a user, built from a server item; metadata is a var, so it can
 * be changed before sending.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

/**
 * Singular item model
 */
data class UserTslMetadata(val id: String, var metadata: String, val userId: String) {
    companion object {
        fun fromItem(item: Item): UserTslMetadata {
            return UserTslMetadata(
                item["id"],
                item["metadata"],
                item["user_id"]
            )
        }
    }
}
