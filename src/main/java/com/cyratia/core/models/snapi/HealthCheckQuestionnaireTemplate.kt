/*
 * Builds an immutable questionnaire-template record from a generic Item by reading its snake_case
 * keys, turning the flag into a Boolean and the timestamps into DateTime, and keeping the value
 * getLink returns for the questions link.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.utils.toDateTime

import org.joda.time.DateTime

data class HealthCheckQuestionnaireTemplate(
    val id: String,
    val divisionId: String,
    val isDefaultTemplate: Boolean,
    val healthCheckQuestionsUrl: String,
    val createdAt: DateTime?,
    val updatedAt: DateTime?
) {
    companion object {
        fun fromItem(item: Item): HealthCheckQuestionnaireTemplate {
            return HealthCheckQuestionnaireTemplate(
                id = item["id"],
                divisionId = item["division_id"],
                isDefaultTemplate = item["is_default_template"].toBoolean(),
                healthCheckQuestionsUrl = item.getLink("health_check_questionnaire_template_questions"),
                createdAt = item.getNullableValue("created_at")?.toDateTime(),
                updatedAt = item.getNullableValue("updated_at")?.toDateTime()
            )
        }
    }
}
