/*
 * Reads the open-invoice balance for one record from an Item. It keeps a BigDecimal for arithmetic
 * beside the preformatted currency string for display.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item
import java.math.BigDecimal

data class InvoicesAggregate(
    val id: String,
    val amountDue: BigDecimal,
    val amountDueWithCurrency: String
) {
    companion object {
        fun fromItem(item: Item): InvoicesAggregate {
            // An empty or unparseable balance falls back to zero; "12.50" gives 12.50, while "" or
            // "12,50" gives 0.
            val amountDue = item.get("open_invoices_balance").let { amountString ->
                if (amountString.isNotEmpty()) {
                    try {
                        amountString.toBigDecimal()
                    } catch (e: Exception) {
                        0.toBigDecimal()
                    }
                } else {
                    0.toBigDecimal()
                }
            }
            return InvoicesAggregate(
                id = item.get("id"),
                amountDue = amountDue,
                amountDueWithCurrency = item.get("open_invoices_balance_with_currency")
            )
        }
    }
}
