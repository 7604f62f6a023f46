/*
 * Builds a health check questionnaire from a raw API item, reading ids with get and optional
 * timestamps with getNullableValue, converted through toDateTime. A missing, blank or unmatched
 * status becomes UNKNOWN rather than failing the parse.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import com.cyratia.cyratia.core.utils.toDateTime
import org.joda.time.DateTime
import java.util.Locale

data class HealthCheckQuestionnaire(
    val id: String,
    val status: HealthCheckStatus,
    val memberId: String,
    val eventId: String,
    val createdAt: DateTime?,
    val completedAt: DateTime?,
    val updatedAt: DateTime?
) {
    companion object {
        fun fromItem(item: Item): HealthCheckQuestionnaire {
            return HealthCheckQuestionnaire(
                id = item.get("id"),
                status = getHealthCheckStatus(item) ?: HealthCheckStatus.UNKNOWN,
                memberId = item.get("member_id"),
                eventId = item.get("event_id"),
                createdAt = item.getNullableValue("created_at")?.toDateTime(),
                completedAt = item.getNullableValue("completed_at")?.toDateTime(),
                updatedAt = item.getNullableValue("updated_at")?.toDateTime()
            )
        }

        /**
         * The value is lowercased with the default locale before comparison, so it can match only
         * serialized names written in lowercase; for example, "VERIFIED" maps to VERIFIED only if
         * that name is "verified". Returns null when nothing matches.
         */
        private fun getHealthCheckStatus(item: Item): HealthCheckStatus? {
            var healthCheckStatus: HealthCheckStatus? = null
            item.getNullableValue("status")?.let {
                if (it.isNotBlank()) {
                    when (it.lowercase(Locale.getDefault())) {
                        HealthCheckStatus.UNKNOWN.serializedName -> healthCheckStatus = HealthCheckStatus.UNKNOWN
                        HealthCheckStatus.VERIFIED.serializedName -> healthCheckStatus = HealthCheckStatus.VERIFIED
                        HealthCheckStatus.FAILED.serializedName -> healthCheckStatus = HealthCheckStatus.FAILED
                    }
                }
            }

            return healthCheckStatus
        }
    }
}
