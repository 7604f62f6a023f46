/*
 * Builds the JSON body for an invoice-creation request from string fields. generateRequestBody
 * puts the fields in a Template under a "template" key and serializes it with the shared Gson
 * instance. It then swaps two placeholder strings for raw JSON text: the member ids as given, and
 * a one-element line-item array from generateBatchInvoiceLineItem.
 */
package com.cyratia.core.models.snapi

import com.google.gson.JsonObject
import com.cyratia.api.models.internal.Template
import com.cyratia.core.CoreApplication
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

data class CreateInvoiceRequestBody(
    val title: String,
    val dueAt: String,
    val teamId: String,
    val isPayingTransactionFees: String,
    val memberIds: String,
    val amount: String,
    val description: String = ""
) {
    companion object {
        private const val MEMBER_IDS_PLACEHOLDER = "member_ids_placeholder"
        private const val BATCH_INVOICE_LINE_ITEMS_PLACEHOLDER = "batch_invoice_line_items_placeholder"
    }

    fun generateRequestBody(): RequestBody {
        val templateObject = Template()

        templateObject.setField("title", this.title)
        templateObject.setField("due_at", this.dueAt)
        templateObject.setField("team_id", this.teamId)
        templateObject.setField("is_recipient_paying_transaction_fees", this.isPayingTransactionFees)
        // Placeholders stand in for values that must appear as raw JSON rather than as strings,
        // and they are swapped out after serialization.
        templateObject.setField("member_ids", MEMBER_IDS_PLACEHOLDER)
        templateObject.setField("batch_invoice_line_items", BATCH_INVOICE_LINE_ITEMS_PLACEHOLDER)

        // An empty description leaves the field out entirely.
        if (this.description.isNotEmpty()) {
            templateObject.setField("description", this.description)
        }

        val gson = CoreApplication.gson
        val jsonTree = gson.toJsonTree(templateObject)

        val json = JsonObject()
        json.add("template", jsonTree)

        // Each replace matches the placeholder together with its surrounding quotes, so memberIds
        // is inserted verbatim and must already be JSON text.
        val requestBody = json.toString()
            .replace("\"$BATCH_INVOICE_LINE_ITEMS_PLACEHOLDER\"", generateBatchInvoiceLineItem())
            .replace("\"$MEMBER_IDS_PLACEHOLDER\"", this.memberIds)

        return requestBody.toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )
    }

    private fun generateBatchInvoiceLineItem(): String {
        val templateObject = Template()
        templateObject.setField("amount", this.amount)

        val gson = CoreApplication.gson
        val jsonTree = gson.toJsonTree(templateObject)

        val json = JsonObject()
        json.add("template", jsonTree)

        // Yields text like [{"template":{...}}], wrapping the amount template in a one-element
        // array.
        return "[$json]"
    }
}
