/*
 * Maps a HealthCheckQuestionnaireTemplate model to a Room row keyed by its source URL, and back.
 * The URL comes from the caller rather than from the model, and toData drops it. As a result, only
 * the DAO lookup key records where a template came from.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaireTemplate
import org.joda.time.DateTime

/**
 * The primary key is url, not the template id. One template cached under two URLs gives two rows,
 * and a repeated URL aborts the insert.
 */
@Entity
data class HealthCheckQuestionnaireTemplateEntity(
    @PrimaryKey
    val url: String,
    val id: String,
    val divisionId: String,
    val isDefaultTemplate: Boolean,
    val healthCheckQuestionsUrl: String,
    val createdAt: DateTime?,
    val updatedAtSnapi: DateTime?
) : CacheEntity<HealthCheckQuestionnaireTemplate>() {

    constructor(url: String, healthCheckQuestionnaireTemplate: HealthCheckQuestionnaireTemplate) : this(
        url = url,
        id = healthCheckQuestionnaireTemplate.id,
        divisionId = healthCheckQuestionnaireTemplate.divisionId,
        isDefaultTemplate = healthCheckQuestionnaireTemplate.isDefaultTemplate,
        healthCheckQuestionsUrl = healthCheckQuestionnaireTemplate.healthCheckQuestionsUrl,
        createdAt = healthCheckQuestionnaireTemplate.createdAt,
        updatedAtSnapi = healthCheckQuestionnaireTemplate.updatedAt
    )

    /**
     * The arguments are positional and must match the model constructor's order. id, divisionId
     * and healthCheckQuestionsUrl are all strings and would swap without any error.
     */
    override fun toData(): HealthCheckQuestionnaireTemplate =
        HealthCheckQuestionnaireTemplate(
            id,
            divisionId,
            isDefaultTemplate,
            healthCheckQuestionsUrl,
            createdAt,
            updatedAtSnapi
        )

}
