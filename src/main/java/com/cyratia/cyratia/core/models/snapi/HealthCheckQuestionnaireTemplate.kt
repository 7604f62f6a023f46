/*
 * Holds one health-check questionnaire template read from a generic Item record, and fromItem is
 * where the record's snake_case keys are mapped to these typed fields.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.utils.toDateTime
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
        /**
         * Only the timestamps may be null; the questions URL is read from the record's links, and
         * the default flag is true only for a case-insensitive "true".
         */
        fun fromItem(item: Item): HealthCheckQuestionnaireTemplate =
            HealthCheckQuestionnaireTemplate(
                item.get("id"),
                item.get("division_id"),
                item.get("is_default_template").toBoolean(),
                item.getLink("health_check_questionnaire_template_questions"),
                item.getNullableValue("created_at")?.toDateTime(),
                item.getNullableValue("updated_at")?.toDateTime()
            )
    }
}
