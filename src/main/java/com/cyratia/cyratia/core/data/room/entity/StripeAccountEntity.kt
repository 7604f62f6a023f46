/*
 * Caches a StripeAccount's two URLs together with the owning team's id, which the model itself
 * does not carry.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.StripeAccount

data class StripeAccountEntity(
    val teamId: String,
    val paymentAccountFormFieldsUrl: String,
    val paymentAccountUrl: String

) : CacheEntity<StripeAccount>() {
    /**
     * The caller supplies teamId because StripeAccount has no such field.
     */
    constructor(
        teamId: String,
        stripeAccount: StripeAccount
    ) : this(
        teamId,
        stripeAccount.paymentAccountFormFieldsUrl,
        stripeAccount.paymentAccountUrl
    )

    override fun toData() = StripeAccount(
        paymentAccountFormFieldsUrl,
        paymentAccountUrl
    )
}
