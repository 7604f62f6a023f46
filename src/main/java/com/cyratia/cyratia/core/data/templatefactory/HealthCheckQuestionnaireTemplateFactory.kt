/*
 * Builds the request body for updating a health check questionnaire: a template holding one status
 * field set to the given status's serialized name.
 */
package com.cyratia.cyratia.core.data.templatefactory

import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.TemplateInterface
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus

object HealthCheckQuestionnaireTemplateFactory {
    fun getUpdateHealthCheckQuestionnaireTemplate(status: HealthCheckStatus) =
        HealthCheckQuestionnaireTemplate(listOf(Data("status", status.serializedName)))

    class HealthCheckQuestionnaireTemplate(override val data: List<Data>) : TemplateInterface
}
