/*
 * Mirrors a ForumTopic's id, teamId and title as a CacheEntity; the secondary constructor copies a
 * model in, and toData rebuilds one from the same three values.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.ForumTopic

data class ForumTopicEntity(
        val id: String,
        val teamId: String,
        val title: String
) : CacheEntity<ForumTopic>() {
    constructor(forumTopic: ForumTopic) :
            this(forumTopic.id, forumTopic.teamId, forumTopic.title)

    override fun toData(): ForumTopic {
        return ForumTopic(id, teamId, title)
    }
}
