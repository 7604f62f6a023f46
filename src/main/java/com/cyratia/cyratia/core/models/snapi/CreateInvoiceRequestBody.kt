/*
 * Builds the JSON HTTP body for creating an invoice. generateRequestBody fills a Template with the
 * invoice fields and nests it under a "template" key using the shared Gson. It then replaces two
 * quoted placeholder strings in the serialized text with raw JSON. memberIds goes in as given, and
 * the line-item array comes from generateBatchInvoiceLineItem, which uses amount.
 */
package com.cyratia.cyratia.core.models.snapi

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.cyratia.cyratia.api.deserializers.DataDeserializer
import com.cyratia.cyratia.api.models.snapi.internal.Data
import com.cyratia.cyratia.api.models.snapi.internal.Template
import com.cyratia.cyratia.api.seralizers.DataSerializer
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
        private const val BATCH_INVOICE_LINE_ITEMS_PLACEHOLDER =
            "batch_invoice_line_items_placeholder"
        /**
         * One Gson instance is shared by both builders. It names fields in lower case with dashes,
         * writes null values, and registers DataDeserializer and DataSerializer for Data.
         */
        private val gson = GsonBuilder().setFieldNamingPolicy(
            FieldNamingPolicy.LOWER_CASE_WITH_DASHES
        ).serializeNulls().registerTypeAdapter(Data::class.java, DataDeserializer())
            .registerTypeAdapter(Data::class.java, DataSerializer()).create()
    }

    fun generateRequestBody(): RequestBody {
        val template = Template().apply {
            setField("title", title)
            setField("due_at", dueAt)
            setField("team_id", teamId)
            setField("is_recipient_paying_transaction_fees", isPayingTransactionFees)
            // memberIds is later inserted as raw text, not as a string, so it must already be
            // valid JSON (for example an array of ids) or the body will be malformed.
            setField("member_ids", MEMBER_IDS_PLACEHOLDER)
            setField("batch_invoice_line_items", BATCH_INVOICE_LINE_ITEMS_PLACEHOLDER)
            // An empty description leaves the field out of the template entirely.
            if (description.isNotEmpty()) setField("description", description)
        }
        val json = gson.toJsonTree(template)
        val jsonObject = JsonObject()
        jsonObject.add("template", json)

        // The quoted placeholders are swapped for raw JSON so these values are not serialized as strings
        val rb = jsonObject.toString().replace(
            "\"$BATCH_INVOICE_LINE_ITEMS_PLACEHOLDER\"", generateBatchInvoiceLineItem(), false
        ).replace(
            "\"$MEMBER_IDS_PLACEHOLDER\"", memberIds, false
        )
        return rb.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * Returns a one-element JSON array whose single object wraps the amount-only Template under
     * "template". The result is spliced unquoted into the outer body.
     */
    private fun generateBatchInvoiceLineItem(): String {
        val template = Template().apply {
            setField("amount", amount)
        }
        val json = gson.toJsonTree(template)
        val jsonObject = JsonObject()
        jsonObject.add("template", json)
        return "[${jsonObject}]"
    }
}
