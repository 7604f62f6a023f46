/*
 * Holds one invoice as read from JSON, with snake_case keys mapped to properties.
 */
package com.cyratia.cyratia.api.models.hoyle

import com.google.gson.annotations.SerializedName

/**
 * invoiceId is the only numeric field. amountDue and dueBy stay strings, so callers do any
 * formatting or date parsing.
 */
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
