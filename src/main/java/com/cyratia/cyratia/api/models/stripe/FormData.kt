/*
 * Bundles an account, its form sections and a Stripe public key, all parsed together from one JSON
 * object.
 */
package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

data class FormData(
    @SerializedName("account")
    val account: Account,
    @SerializedName("form_fields")
    val formFields: List<FormField>,
    @SerializedName("stripe_public_key")
    val stripePublicKey: String
)
