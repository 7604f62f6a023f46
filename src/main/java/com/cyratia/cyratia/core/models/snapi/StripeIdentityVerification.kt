/*
 * Holds an identity verification record for a user in a team, built by copying each snake_case
 * item key into the matching camelCase property. Every field, timestamps included, stays the raw
 * string from the item, with no parsing or validation. The companion also defines status constants
 * for comparing against the status field.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class StripeIdentityVerification constructor(
    val id: String,
    val userId: String,
    val teamId: String,
    val attemptedVerifications: String,
    val failedVerifications: String,
    val lastErrorCode: String,
    val lastErrorReason: String,
    val startedAt: String,
    val submittedAt: String,
    val failedAt: String,
    val verifiedAt: String,
    val clientSecret: String,
    val verificationSessionId: String,
    val ephemeralKeySecret: String,
    val status: String
) {

    companion object {
        /**
         * The mapping is one key per property, so a new field needs both a constructor parameter
         * and a line here.
         */
        fun fromItem(item: Item): StripeIdentityVerification {
            return StripeIdentityVerification(
                id = item["id"],
                userId = item["user_id"],
                teamId = item["team_id"],
                attemptedVerifications = item["attempted_verifications"],
                failedVerifications = item["failed_verifications"],
                lastErrorCode = item["last_error_code"],
                lastErrorReason = item["last_error_reason"],
                startedAt = item["started_at"],
                submittedAt = item["submitted_at"],
                failedAt = item["failed_at"],
                verifiedAt = item["verified_at"],
                clientSecret = item["client_secret"],
                verificationSessionId = item["verification_session_id"],
                ephemeralKeySecret = item["ephemeral_key_secret"],
                status = item["status"]
            )
        }

        /**
         * Constant names differ from their values: ERROR equals REQUIRES_INPUT, PENDING equals
         * NOT_VERIFIED and SUBMITTED equals PROCESSING, so compare status against these constants,
         * not against strings built from the names.
         */
        const val ERROR = "REQUIRES_INPUT"
        const val NOT_APPLICABLE = "NOT_APPLICABLE"
        const val PENDING = "NOT_VERIFIED"
        const val SUBMITTED = "PROCESSING"
        const val VERIFIED = "VERIFIED"
    }
}
