/*
 * Holds a batch's id and its collected and invoiced amounts as strings that already carry their
 * currency, built from a generic Item.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class BatchInvoicesAggregate(
    val id: String,
    val amountCollectedWithCurrency: String,
    val amountInvoicedWithCurrency: String
) {
    companion object {
        /**
         * Reads three snake_case keys from the item, each mapped to the matching camelCase field.
         */
        fun fromItem(item: Item) = BatchInvoicesAggregate(
            id = item["id"],
            amountCollectedWithCurrency = item["amount_collected_with_currency"],
            amountInvoicedWithCurrency = item["amount_invoiced_with_currency"]
        )
    }
}
