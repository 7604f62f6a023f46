package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification

/**
 * Loading flags have no defaults, so every construction sets both.
 */
data class StripeIdentityState(
        val loading: Boolean,
        val loadingStripeIdentity: Boolean,
        val identityStatus: StripeIdentityVerification? = null,
        val error: Throwable? = null
)
