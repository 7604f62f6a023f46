/*
 * Holds two payment account URLs read from an Item. The form-fields URL comes from the
 * payment_account_required_form_fields_url key.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class StripeAccount(
        val paymentAccountFormFieldsUrl: String,
        val paymentAccountUrl: String
) {
    companion object {
        fun fromItem(item: Item): StripeAccount {
            return StripeAccount(
                    item.get("payment_account_required_form_fields_url"),
                    item.get("payment_account_url")
            )
        }
    }
}
