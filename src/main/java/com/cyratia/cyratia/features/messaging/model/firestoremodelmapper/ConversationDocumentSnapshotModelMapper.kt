/*
 * Builds a Conversation from one Firestore conversation document by reading each field under its
 * key constant. The nested last_message map goes to ConversationLastMessageDocSnapshotModelMapper,
 * and two per-user timestamp maps go through private helpers that keep only String-to-Timestamp
 * entries. group_uid, users_hash and users must be present, or mapping throws; the other fields
 * fall back to null or empty. The object keeps no state, so calls need no particular order.
 */
package com.cyratia.cyratia.features.messaging.model.firestoremodelmapper

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.cyratia.cyratia.features.messaging.model.Conversation

import java.util.ArrayList

object ConversationDocumentSnapshotModelMapper : DocumentSnapshotModelMapper<Conversation> {
    private const val LAST_ACTIVE = "last_active"
    private const val GROUP_TYPE = "group_type"

    private const val GROUP_UID = "group_uid"
    private const val CREATOR_ID = "creator_id"
    private const val USERS = "users"
    private const val USERS_HASH = "users_hash"
    private const val TITLE = "title"
    private const val IS_ACTIVE = "is_active"
    private const val NOTIFICATION_MUTES = "notification_mutes"
    private const val DELETED_BY_USERS = "deleted_by_users"
    private const val DELETED_AT_TIMESTAMPS = "deleted_at_timestamps"
    private const val ARCHIVED_BY_USERS = "archived_by_users"

    override fun fromDocumentSnapshot(documentSnapshot: DocumentSnapshot): Conversation {
        val uid = documentSnapshot.id
        val creatorId = documentSnapshot.getString(CREATOR_ID)
        val groupType = documentSnapshot.getString(GROUP_TYPE)
        // The !! makes a missing group_uid throw, and users_hash below behaves the same way.
        val groupUid = documentSnapshot.getString(GROUP_UID)!!
        val isActive = documentSnapshot.getBoolean(IS_ACTIVE)
        val lastActive = documentSnapshot.getTimestamp(LAST_ACTIVE)
        val title = documentSnapshot.getString(TITLE)
        // Reads the same snapshot again and yields null when the document has no last_message map.
        val lastMessage = ConversationLastMessageDocSnapshotModelMapper.fromDocumentSnapshot(documentSnapshot)
        val usersHash = documentSnapshot.getString(USERS_HASH)!!
        // Throws when users is absent or is not an ArrayList; the element types are not checked.
        val users = documentSnapshot.get(USERS) as ArrayList<String>
        val notificationMutes = getNotificationMutes(documentSnapshot)
        // The safe cast plus orEmpty turns a missing or non-list value into an empty list.
        val deletedByUsers = (documentSnapshot.get(DELETED_BY_USERS) as? List<String>).orEmpty()
        val deletedAtTimestamps = getDeletedAtTimestamps(documentSnapshot)
        val archivedByUsers = (documentSnapshot.get(ARCHIVED_BY_USERS) as? List<String>).orEmpty()

        // The first nine arguments are positional, so their order must follow the Conversation
        // constructor.
        return Conversation(uid, creatorId, groupType, groupUid, isActive, lastActive, lastMessage, title, usersHash,
                users = users, notificationMutes = notificationMutes, deletedByUsers = deletedByUsers,
                deletedAtTimestamps = deletedAtTimestamps, archivedByUsers = archivedByUsers)
    }

    private fun getNotificationMutes(documentSnapshot: DocumentSnapshot): Map<String, Timestamp> {
        // A missing field returns an empty map, and a non-map value also ends up empty through the
        // as? below.
        val genericMap = documentSnapshot.get(NOTIFICATION_MUTES) ?: return emptyMap()

        // Entries are filtered one by one, so {"u1": Timestamp, "u2": "x", 3: Timestamp} yields
        // only u1.
        val notificationMutes = mutableMapOf<String, Timestamp>()
        (genericMap as? Map<Any, Any>)?.forEach { (userId, timeStamp) ->
            if (userId is String && timeStamp is Timestamp) {
                notificationMutes[userId] = timeStamp
            }
        }
        return notificationMutes
    }

    /**
     * Applies the same absent-field handling and String-to-Timestamp filtering as
     * getNotificationMutes.
     */
    private fun getDeletedAtTimestamps(documentSnapshot: DocumentSnapshot): Map<String, Timestamp> {
        val genericMap = documentSnapshot.get(DELETED_AT_TIMESTAMPS) ?: return emptyMap()

        val deletedAtTimestampsMap = mutableMapOf<String, Timestamp>()
        (genericMap as? Map<Any, Any>)?.forEach { (userId, timeStamp) ->
            if (userId is String && timeStamp is Timestamp) {
                deletedAtTimestampsMap[userId] = timeStamp
            }
        }
        return deletedAtTimestampsMap
    }
}
