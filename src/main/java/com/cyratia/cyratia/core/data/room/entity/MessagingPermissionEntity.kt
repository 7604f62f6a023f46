/*
 * Caches a team's MessagingPermission in Room, one row per teamId. The secondary constructor and
 * toData copy its three fields across unchanged.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.MessagingPermission

@Entity(tableName = "messaging_permissions")
data class MessagingPermissionEntity(
    @PrimaryKey val teamId: String,
    val canSendUserProvidedContent: Boolean,
    val message: String,
) : CacheEntity<MessagingPermission>() {


    constructor(messagingPermission: MessagingPermission): this(
        teamId = messagingPermission.teamId,
        canSendUserProvidedContent = messagingPermission.canSendUserProvidedContent,
        message = messagingPermission.message,
    )

    /**
     * Unlike MessageDataEntity, this class does not override ttl, so it keeps the lifetime
     * CacheEntity gives it rather than one hour.
     */
    override fun toData(): MessagingPermission {
        return MessagingPermission(
            teamId = teamId,
            canSendUserProvidedContent = canSendUserProvidedContent,
            message = message,
        )
    }
}
