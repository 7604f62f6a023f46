/*
 * Health-check outcomes, each with its lowercase string in serializedName.
 */
package com.cyratia.cyratia.core.models.snapi

enum class HealthCheckStatus(val serializedName: String) {
    UNKNOWN("unknown"),
    VERIFIED("verified"),
    FAILED("failed")
}
