/*
 * Mirrors a ForumPost field for field: the secondary constructor copies values in, and toData
 * copies them back out.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.ForumPost

data class ForumPostEntity(
        val id: String,
        val teamId: String,
        val message: String,
        val forumTopicId: String,
        val memberId: String,
        val createdAt: String
) : CacheEntity<ForumPost>() {
    constructor(forumPost: ForumPost) :
            this(forumPost.id, forumPost.teamId, forumPost.message, forumPost.forumTopicId,
                    forumPost.memberId, forumPost.createdAt)

    override fun toData(): ForumPost {
        // Arguments are positional, and forumTopicId comes before message here, unlike the field
        // order; swapping these two Strings would still compile.
        return ForumPost(id, teamId, forumTopicId, message, memberId, createdAt)
    }
}
