/*
 * Reduces an Item to its open-invoice balance as a BigDecimal usable in arithmetic, alongside the
 * preformatted currency string taken unchanged from the item.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

import java.math.BigDecimal

data class InvoicesAggregate(val id: String,
                             val amountDue: BigDecimal,
                             val amountDueWithCurrency: String) {

    companion object {
        fun fromItem(item: Item): InvoicesAggregate {
            // Zero is the fallback: an empty balance, or one BigDecimal cannot parse such as
            // "abc", leaves amountDue at 0, while "12.50" gives 12.50.
            var value = BigDecimal.ZERO
            val stringValue = item["open_invoices_balance"]
            if (stringValue.isNotEmpty()) {
                try {
                    value = BigDecimal(stringValue)
                } catch (e: Exception) {
                }
            }

            return InvoicesAggregate(
                    id = item["id"],
                    amountDue = value,
                    amountDueWithCurrency = item["open_invoices_balance_with_currency"])
        }
    }

}
