/*
 * Maps an invoice from snake_case JSON keys through SerializedName; memo has no annotation, so its
 * key follows the property name, and only invoiceId is numeric.
 */
package com.cyratia.api.models.snapi

import com.google.gson.annotations.SerializedName

data class HoyleInvoice(
    val memo: String,
    @SerializedName("invoice_to")
    val invoiceTo: String,
    @SerializedName("invoice_id")
    val invoiceId: Long,
    @SerializedName("invoice_from")
    val invoiceFrom: String,
    @SerializedName("due_by")
    val dueBy: String,
    @SerializedName("amount_due")
    val amountDue: String
)
