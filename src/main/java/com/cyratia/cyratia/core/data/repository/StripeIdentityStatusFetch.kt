/*
 * Fetches the Stripe identity verification status for the repository's userId and teamId,
 * returning the first parsed item.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import kotlin.jvm.internal.Ref

internal suspend fun TeamRepository.fetchStripeIdentityStatus(
    hasFetched: Ref.BooleanRef,
): StripeIdentityVerification? {
    // The flag is set before the request, so it stays true even if the call throws.
    hasFetched.element = true
    return networkingManager.usersClient.getStripeIdentityVerificationStatus(
        userId,
        teamId
    ).getFirstItem { StripeIdentityVerification.fromItem(it) }
}
