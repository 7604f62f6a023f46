/*
 * Builds a fixed payload asking that the team be notified about an event on behalf of one member;
 * notify_team is sent as the text "true", not as a Boolean.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object NotifyEventMemberTemplateFactory {

    fun getNotifyEventMemberTemplate(memberId: String): NotifyEventTemplate {
        return NotifyEventTemplate(listOf(Data("notify_team", "true"),
            Data("notify_team_as_member_id", memberId)))
    }

    class NotifyEventTemplate(override val data: List<Data>) : TemplateInterface
}
