/*
 * Groups one payment account record as Gson maps it from JSON, nesting account, bank account and
 * person objects beside string ids and a setup-complete flag.
 */
package com.cyratia.cyratia.api.models.stripe

import com.google.gson.annotations.SerializedName

/**
 * The two account ids come from separate keys and are kept apart; a missing key can still leave a
 * non-null property null.
 */
data class PaymentAccountsData(
    @SerializedName("account")
    val account: PaymentAccount,
    @SerializedName("bank_account")
    val bankAccount: BankAccount,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_setup_complete")
    val isSetupComplete: Boolean,
    @SerializedName("person")
    val person: Person,
    @SerializedName("resource_type")
    val resourceType: String,
    @SerializedName("stripe_account_id")
    val stripeAccountId: String,
    @SerializedName("cyratia_stripe_account_id")
    val cyratiaStripeAccountId: String
)
