/*
 * Decides whether a cached identity verification must be refetched, using the shared fetch flag.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.data.room.entity.InvoicingStripeIdentityVerificationEntity
import kotlin.jvm.internal.Ref

private fun InvoicingStripeIdentityVerificationEntity.isStripeIdentityStatusStale(
    hasFetched: Ref.BooleanRef,
): Boolean {
    val needsVerification = status != "VERIFIED" && status != "NOT_APPLICABLE"
    // For example, PENDING with the flag false is stale. Once a fetch sets the flag, only isStale
    // decides.
    return isStale() || needsVerification && !hasFetched.element
}
