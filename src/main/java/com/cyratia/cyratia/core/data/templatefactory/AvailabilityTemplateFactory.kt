/*
 * Builds availability update bodies, each wrapped in AvailabilityTemplate, which exposes its pairs
 * through TemplateInterface. One builder sets only status_code; the other sets notes together with
 * the member recorded as their author.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object AvailabilityTemplateFactory {
    fun getUpdateAvailabilityStatusTemplate(statusCode: String): AvailabilityTemplate {
        return AvailabilityTemplate(
                data = listOf(
                        Data(property = "status_code", value = statusCode)
                )
        )
    }

    /**
     * The author id is sent under notes_author_member_id, not member_id.
     */
    fun getUpdateAvailabilityNoteTemplate(notes: String, authorMemberId: String): AvailabilityTemplate {
        return AvailabilityTemplate(
                data = listOf(
                        Data(property = "notes", value = notes),
                        Data(property = "notes_author_member_id", value = authorMemberId)
                )
        )
    }

    class AvailabilityTemplate(override val data: List<Data>) : TemplateInterface
}
