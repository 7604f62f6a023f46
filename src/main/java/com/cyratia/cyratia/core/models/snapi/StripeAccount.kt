/*
 * Reads a payment account's two URLs from an API item, using key strings kept in private constants
 * in the companion object.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class StripeAccount(
    val paymentAccountFormFieldsUrl: String,
    val paymentAccountUrl: String
) {
    companion object {
        /**
         * Both URLs are taken as non-null strings with no checking or defaults, so whatever the
         * item returns for each key is stored unchanged.
         */
        fun fromItem(item: Item): StripeAccount {
            return StripeAccount(
                paymentAccountFormFieldsUrl =
                    item[PAYMENT_ACCOUNT_REQUIRED_FORM_FIELDS_URL],
                paymentAccountUrl =
                    item[PAYMENT_ACCOUNT_URL]
            )
        }

        private const val PAYMENT_ACCOUNT_REQUIRED_FORM_FIELDS_URL =
            "payment_account_required_form_fields_url"
        private const val PAYMENT_ACCOUNT_URL = "payment_account_url"
    }
}
