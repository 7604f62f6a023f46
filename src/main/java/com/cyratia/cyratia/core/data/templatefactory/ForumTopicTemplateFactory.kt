/*
 * Builds the body for creating a forum topic from its title and team id, both required, wrapped in
 * ForumTopicTemplate so it can be used as a TemplateInterface.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object ForumTopicTemplateFactory {

    fun createForumTopicTemplate(
        title: String,
        teamId: String
    ): ForumTopicTemplate {

        return ForumTopicTemplate(
            data = listOf(
                Data(property = "title", value = title),
                Data(property = "team_id", value = teamId)
            )
        )
    }

    class ForumTopicTemplate(override val data: List<Data>) : TemplateInterface
}
