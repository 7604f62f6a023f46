/*
 * Caches a health check questionnaire template question as a Room row and converts it back to the
 * domain model. The secondary constructor copies a fetched question into a row under the given
 * URL. toData rebuilds the question from the row, with updatedAtSnapi feeding the model's
 * updatedAt.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplateQuestion
import org.joda.time.DateTime

/**
 * The key pairs the URL with the id, so the same question id stored under two URLs gives two rows.
 */
@Entity(primaryKeys = ["questionUrl", "id"])
data class HealthCheckQuestionnaireTemplateQuestionEntity(
    @ColumnInfo(name = "questionUrl")
    val url: String,
    val id: String,
    val templateId: String,
    val displayOrder: Int,
    val prompt: String,
    val localizedPrompt: String,
    val localizedTemperature: String,
    val symptomFreeAnswer: String,
    val symptomAnswers: List<String>,
    val createdAt: DateTime?,
    val updatedAtSnapi: DateTime?
) : CacheEntity<HealthCheckQuestionnaireTemplateQuestion>() {
    /**
     * The model carries no URL, so callers pass the one the question is cached under.
     */
    constructor(
        url: String,
        healthCheckQuestionnaireTemplateQuestion: HealthCheckQuestionnaireTemplateQuestion
    ) : this(
        url,
        healthCheckQuestionnaireTemplateQuestion.id,
        healthCheckQuestionnaireTemplateQuestion.templateId,
        healthCheckQuestionnaireTemplateQuestion.displayOrder,
        healthCheckQuestionnaireTemplateQuestion.prompt,
        healthCheckQuestionnaireTemplateQuestion.localizedPrompt,
        healthCheckQuestionnaireTemplateQuestion.localizedTemperature,
        healthCheckQuestionnaireTemplateQuestion.symptomFreeAnswer,
        healthCheckQuestionnaireTemplateQuestion.symptomAnswers,
        healthCheckQuestionnaireTemplateQuestion.createdAt,
        healthCheckQuestionnaireTemplateQuestion.updatedAt
    )

    /**
     * The URL is dropped here, so a question read back cannot tell which URL it came from.
     */
    override fun toData(): HealthCheckQuestionnaireTemplateQuestion {
        return HealthCheckQuestionnaireTemplateQuestion(
            id = id,
            templateId = templateId,
            displayOrder = displayOrder,
            prompt = prompt,
            localizedPrompt = localizedPrompt,
            localizedTemperature = localizedTemperature,
            symptomFreeAnswer = symptomFreeAnswer,
            symptomAnswers = symptomAnswers,
            createdAt = createdAt,
            updatedAt = updatedAtSnapi
        )
    }
}
