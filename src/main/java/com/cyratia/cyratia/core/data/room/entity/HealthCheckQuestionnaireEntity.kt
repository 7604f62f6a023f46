/*
 * Maps a HealthCheckQuestionnaire model to a Room row and back. The secondary constructor copies
 * each field from the model, and toData rebuilds the model from the stored columns. The model's
 * updatedAt is kept in the column updatedAtSnapi.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaire
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus
import org.joda.time.DateTime

/**
 * The table name defaults to the class name, which the DAO queries name directly. id is the
 * primary key.
 */
@Entity
data class HealthCheckQuestionnaireEntity(
    @PrimaryKey
    val id: String,
    val status: HealthCheckStatus,
    val memberId: String,
    val eventId: String,
    val createdAt: DateTime?,
    val completedAt: DateTime?,
    val updatedAtSnapi: DateTime?
) : CacheEntity<HealthCheckQuestionnaire>() {

    constructor(healthCheckQuestionnaire: HealthCheckQuestionnaire) : this(
        id = healthCheckQuestionnaire.id,
        status = healthCheckQuestionnaire.status,
        memberId = healthCheckQuestionnaire.memberId,
        eventId = healthCheckQuestionnaire.eventId,
        createdAt = healthCheckQuestionnaire.createdAt,
        completedAt = healthCheckQuestionnaire.completedAt,
        updatedAtSnapi = healthCheckQuestionnaire.updatedAt
    )

    /**
     * The arguments are positional, so they must follow the model constructor's parameter order.
     * Reordering either side would silently swap same-typed fields such as memberId and eventId.
     */
    override fun toData(): HealthCheckQuestionnaire =
        HealthCheckQuestionnaire(
            id,
            status,
            memberId,
            eventId,
            createdAt,
            completedAt,
            updatedAtSnapi
        )
}
