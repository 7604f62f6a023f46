/*
 * Builds assignment request bodies as ordered lists of property/value pairs wrapped in
 * AssignmentTemplate, which satisfies TemplateInterface by exposing that list as data. The two
 * builders differ only in whether a member_id pair is present.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object AssignmentTemplateFactory {

    /**
     * member_id is always included, even when memberId is null, so the pair is then sent with a
     * null value; create_as_member_id is always set as well.
     */
    fun getCreateAssignmentTemplate(description: String, memberId: String?, eventId: String, createAsMemberId: String): AssignmentTemplate {
        return AssignmentTemplate(
                data = listOf(
                        Data(property = "member_id", value = memberId),
                        Data(property = "description", value = description),
                        Data(property = "event_id", value = eventId),
                        Data(property = "create_as_member_id", value = createAsMemberId)
                )
        )
    }

    /**
     * There is no member_id pair at all here, so the assignment carries only description, event_id
     * and create_as_member_id.
     */
    fun getCreateAssignmentTemplateFromEvent(description: String, eventId: String, createAsMemberId: String): AssignmentTemplate {
        return AssignmentTemplate(
                data = listOf(
                        Data(property = "description", value = description),
                        Data(property = "event_id", value = eventId),
                        Data(property = "create_as_member_id", value = createAsMemberId)
                )
        )
    }

    class AssignmentTemplate(override val data: List<Data>) : TemplateInterface
}
