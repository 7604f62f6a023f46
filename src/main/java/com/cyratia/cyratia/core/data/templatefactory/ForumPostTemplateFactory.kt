/*
 * Builds the body for posting a message to a forum topic. It carries the topic id, the posting
 * member, the message text and the broadcast flag, all of them required.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object ForumPostTemplateFactory {

    /**
     * broadcast is sent as a Boolean under broadcast_to_team. No pair is optional, because plain
     * listOf keeps all four.
     */
    fun createForumPostTemplate(
        topicId: String,
        memberId: String,
        message: String,
        broadcast: Boolean
    ): ForumPostTemplate {
        return ForumPostTemplate(
            data = listOf(
                Data(property = "forum_topic_id", value = topicId),
                Data(property = "member_id", value = memberId),
                Data(property = "message", value = message),
                Data(property = "broadcast_to_team", value = broadcast)
            )
        )
    }

    class ForumPostTemplate(override val data: List<Data>) : TemplateInterface
}
