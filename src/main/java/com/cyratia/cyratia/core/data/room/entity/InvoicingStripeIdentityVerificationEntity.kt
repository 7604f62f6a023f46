/*
 * Caches a Stripe identity verification record as a Room row keyed by id, mapping it to and from
 * the model. The secondary constructor turns a fetched model into a row for storage, and toData
 * turns a stored row back into a model.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification

/**
 * Every column is a non-null String, so each value must already be a string before it is stored.
 */
@Entity(tableName = "invoicing_stripe_identity_verification")
data class InvoicingStripeIdentityVerificationEntity(
    @PrimaryKey val id: String,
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
    val status: String
) : CacheEntity<StripeIdentityVerification>() {

    /**
     * Copies twelve values in column order; the model's other three fields are not stored, so they
     * cannot survive a round trip through the cache.
     */
    constructor(status: StripeIdentityVerification) : this(
        status.id,
        status.userId,
        status.teamId,
        status.attemptedVerifications,
        status.failedVerifications,
        status.lastErrorCode,
        status.lastErrorReason,
        status.startedAt,
        status.submittedAt,
        status.failedAt,
        status.verifiedAt,
        status.status
    )

    // The three fields not cached in this entity are restored as empty strings.
    override fun toData() =
        StripeIdentityVerification(
            id,
            userId,
            teamId,
            attemptedVerifications,
            failedVerifications,
            lastErrorCode,
            lastErrorReason,
            startedAt,
            submittedAt,
            failedAt,
            verifiedAt,
            "",
            "",
            "",
            status
        )
}
