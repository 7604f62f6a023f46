/*
 * Turns a snapi Item into a health-check questionnaire record. fromItem reads the ids as strings
 * and converts the three timestamps only when they are present. It hands status parsing to
 * getHealthCheckStatus and falls back to UNKNOWN.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item
import com.cyratia.core.utils.toDateTime
import org.joda.time.DateTime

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
      // A missing, blank or unmatched status collapses to UNKNOWN here, so the status field is
      // never null.
      val healthCheckStatus = getHealthCheckStatus(item) ?: HealthCheckStatus.UNKNOWN
      return HealthCheckQuestionnaire(
          item.get("id"),
          healthCheckStatus,
          item.get("member_id"),
          item.get("event_id"),
          item.getNullableValue("created_at")?.toDateTime(),
          item.getNullableValue("completed_at")?.toDateTime(),
          item.getNullableValue("updated_at")?.toDateTime())
    }

    private fun getHealthCheckStatus(item: Item): HealthCheckStatus? {
      var healthCheckStatus: HealthCheckStatus? = null
      val value = item.getNullableValue("status")
      // Null or blank text skips matching, which leaves the result null.
      if (!value.isNullOrBlank()) {
        // After lowercasing, "VERIFIED" matches only if a serializedName equals "verified". Text
        // that matches no branch keeps the result null.
        val status = value.lowercase()
        when (status) {
          HealthCheckStatus.UNKNOWN.serializedName -> healthCheckStatus = HealthCheckStatus.UNKNOWN
          HealthCheckStatus.VERIFIED.serializedName -> healthCheckStatus = HealthCheckStatus.VERIFIED
          HealthCheckStatus.FAILED.serializedName -> healthCheckStatus = HealthCheckStatus.FAILED
        }
      }
      return healthCheckStatus
    }
  }
}
