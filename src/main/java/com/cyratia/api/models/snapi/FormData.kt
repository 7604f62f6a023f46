/*
 * Bundles an account, its form fields and a Stripe public key from one JSON reply.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class FormData(
    @SerializedName("account") val account: Account,
    @SerializedName("form_fields") val formFields: List<FormField>,
    @SerializedName("stripe_public_key") val stripePublicKey: String
)
