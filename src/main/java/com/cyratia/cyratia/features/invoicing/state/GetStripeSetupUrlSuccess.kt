/*
 * Holds the Stripe setup, refresh and return URLs plus a whitelist.
 */
package com.cyratia.cyratia.features.invoicing.state

data class GetStripeSetupUrlSuccess(
    val stripeSetupUrl: String,
    val refreshUrl: String?,
    val returnUrl: String,
    val stripeWhiteList: List<String>
)
