/*
 * Holds one question of a health-check questionnaire template, built from a generic Item record by
 * fromItem. templateId refers back to the owning template's id, and displayOrder places the
 * question among that template's questions.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.utils.toDateTime
import org.joda.time.DateTime

data class HealthCheckQuestionnaireTemplateQuestion(
    val id: String,
    val templateId: String,
    val displayOrder: Int,
    val prompt: String,
    val localizedPrompt: String,
    val localizedTemperature: String,
    val symptomFreeAnswer: String,
    val symptomAnswers: List<String>,
    val createdAt: DateTime?,
    val updatedAt: DateTime?
) {
    companion object {
        /**
         * Only the two timestamps go through getNullableValue and can end up null, and
         * symptom_answers is read with getList rather than get.
         */
        fun fromItem(item: Item): HealthCheckQuestionnaireTemplateQuestion =
            HealthCheckQuestionnaireTemplateQuestion(
                item.get("id"),
                item.get("health_check_questionnaire_template_id"),
                item.get("display_order").toInt(),
                item.get("prompt"),
                item.get("localized_prompt"),
                item.get("localized_temperature"),
                item.get("symptom_free_answer"),
                item.getList("symptom_answers"),
                item.getNullableValue("created_at")?.toDateTime(),
                item.getNullableValue("updated_at")?.toDateTime()
            )
    }
}
