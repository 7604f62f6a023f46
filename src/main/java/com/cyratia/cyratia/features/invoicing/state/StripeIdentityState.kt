/*
 * Holds raw identity-verification fields; toUiState collapses them into exactly one screen case,
 * checked in a fixed priority order.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification

data class StripeIdentityState(
        val loading: Boolean,
        val loadingStripeIdentity: Boolean,
        val identityStatus: StripeIdentityVerification? = null,
        val error: Throwable? = null
)

/**
 * What the identity screen shows, derived from [StripeIdentityState].
 */
sealed interface StripeIdentityUiState {
    data object Loading : StripeIdentityUiState
    data object StripeIdentityVerified : StripeIdentityUiState
    data class StripeIdentityFailed(val errorMessage: String, val shouldCleanUp: Boolean) : StripeIdentityUiState
    data class StripeBankAccountVerified(val stripeIdentity: StripeIdentityVerification) : StripeIdentityUiState
}

fun StripeIdentityState.toUiState(): StripeIdentityUiState {
    val status = identityStatus
    return when {
        // Either loading flag wins, so a stale error or status stays hidden until both flags are
        // false.
        loading || loadingStripeIdentity -> StripeIdentityUiState.Loading
        // Errors outrank status; a Throwable with no message gives an empty errorMessage, and
        // shouldCleanUp is false.
        error != null -> StripeIdentityUiState.StripeIdentityFailed(error.message.orEmpty(), false)
        status == null -> StripeIdentityUiState.Loading
        // Any other status value falls through to StripeBankAccountVerified, not only a
        // bank-account status.
        status.status == StripeIdentityVerification.VERIFIED -> StripeIdentityUiState.StripeIdentityVerified
        else -> StripeIdentityUiState.StripeBankAccountVerified(status)
    }
}
