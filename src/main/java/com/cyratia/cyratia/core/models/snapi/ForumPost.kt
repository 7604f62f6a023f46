/*
 * Maps an Item onto a ForumPost by reading each field under its snake_case key, with the creation
 * time kept as a String.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class ForumPost(
        val id: String,
        val teamId: String,
        val forumTopicId: String,
        val message: String,
        val memberId: String,
        val createdAt: String
) {

    companion object {
        fun fromItem(item: Item): ForumPost {
            // Named arguments let the keys appear out of constructor order, such as message before
            // forumTopicId, without mixing up the fields.
            return ForumPost(
                    id = item["id"],
                    teamId = item["team_id"],
                    message = item["message"],
                    forumTopicId = item["forum_topic_id"],
                    memberId = item["member_id"],
                    createdAt = item["created_at"]
            )
        }
    }
}
