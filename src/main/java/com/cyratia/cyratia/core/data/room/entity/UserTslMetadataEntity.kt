/*
 * Holds a UserTslMetadata as a cache row, copying id, metadata and userId in and out; metadata is
 * a var, so it can be reassigned on the entity.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.UserTslMetadata

data class UserTslMetadataEntity(
    val id: String,
    var metadata: String,
    val userId: String
) : CacheEntity<UserTslMetadata>() {

    constructor(userTslMetadata: UserTslMetadata) : this(
        userTslMetadata.id,
        userTslMetadata.metadata,
        userTslMetadata.userId
    )

    override fun toData(): UserTslMetadata {
        return UserTslMetadata(
            id,
            metadata,
            userId
        )
    }
}
