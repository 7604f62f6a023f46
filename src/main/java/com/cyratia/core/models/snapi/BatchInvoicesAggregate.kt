/*
 * Maps one snapi Item onto an immutable invoice summary through the companion factory, copying the
 * id and both currency-qualified amount strings as text without parsing them.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class BatchInvoicesAggregate (
    val id: String,
    val amountCollectedWithCurrency: String,
    val amountInvoicedWithCurrency: String,
) {
    companion object {
        fun fromItem(item: Item): BatchInvoicesAggregate {
            return BatchInvoicesAggregate(
                item.get("id"),
                item.get("amount_collected_with_currency"),
                item.get("amount_invoiced_with_currency")
            )
        }
    }
}
