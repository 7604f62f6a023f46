/*
 * Maps one question Item into a data class by reading each field under its snake_case key, keeping
 * the question's order, prompt texts, the symptom-free answer and the list of symptom answers.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.utils.toDateTime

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
        fun fromItem(item: Item): HealthCheckQuestionnaireTemplateQuestion {
            return HealthCheckQuestionnaireTemplateQuestion(
                id = item["id"],
                templateId = item["health_check_questionnaire_template_id"],
                displayOrder = item["display_order"].toInt(),
                prompt = item["prompt"],
                localizedPrompt = item["localized_prompt"],
                localizedTemperature = item["localized_temperature"],
                symptomFreeAnswer = item["symptom_free_answer"],
                symptomAnswers = item.getList("symptom_answers"),
                createdAt = item.getNullableValue("created_at")?.toDateTime(),
                updatedAt = item.getNullableValue("updated_at")?.toDateTime()
            )
        }
    }
}
