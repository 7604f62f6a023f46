/*
 * Health-check outcomes, each paired with its lowercase serialized name.
 */
package com.cyratia.core.models.snapi

enum class HealthCheckStatus(val serializedName: String) {
    UNKNOWN("unknown"),
    VERIFIED("verified"),
    FAILED("failed")
}
