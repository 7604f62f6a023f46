/*
 * Builds the request body that publishes an event lineup: its id plus is_published. is_published
 * is the string "true", not a Boolean.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface

object EventLineupTemplateFactory {

    fun getPublishEventLineupTemplate(id: String): EventLineupTemplate {

        return EventLineupTemplate(data = listOf(
                Data(property = "id", value = id),
                Data(property = "is_published", value = "true")
        ))
    }

    class EventLineupTemplate(override val data: List<Data>) : TemplateInterface
}
