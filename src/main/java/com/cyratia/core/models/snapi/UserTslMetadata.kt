package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

/**
 * Basic model that represents the TSL metadata for a user.
 *
 * @param id of the record for the API.
 * @param metadata associated with the user being modified.
 * @param userId is the id to the user associated to the metadata.
 */
data class UserTslMetadata(
        val id: String,
        var metadata: String,
        val userId: String
) {
    companion object {

        /**
         * These keys must match the ones toRequestBody writes (id, user_id, metadata) so a record
         * read here can be sent back intact.
         */
        fun fromItem(item: Item): UserTslMetadata {
            val itemId = item.get("id")
            val userId = item.get("user_id")
            val metadata = item.get("metadata")
            return UserTslMetadata(id = itemId, metadata = metadata, userId = userId)
        }
    }
}
