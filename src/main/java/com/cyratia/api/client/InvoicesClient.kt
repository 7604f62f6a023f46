/*
 * Wraps the invoicing endpoints: reading batch invoices, invoices, recipients, payments and
 * payment transactions; sending payment-request messages; recording and refunding offline and
 * online payments; cancelling; and creating batches. Every call suspends and returns
 * NetworkResponse, typed with Unit for the two cancel calls. Most inputs, even free text and
 * amounts, travel as URL query parameters, including on POSTs, so Retrofit percent-encodes them
 * into the URL. Only the two create calls send a RequestBody.
 */
package com.cyratia.api.client

import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse

import kotlin.Unit

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InvoicesClient {

    @GET("invoices/search")
    suspend fun getBatchInvoicingInvoices(
        @Query("batch_invoice_id") batchInvoiceId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Uses the same recipient search as getInvoicingInvoiceRecipients, filtered by
     * batch_invoice_id instead of invoice_id.
     */
    @GET("invoice_recipients/search")
    suspend fun getBatchInvoicingInvoiceRecipients(
        @Query("batch_invoice_id") batchInvoiceId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("batch_invoices/{batchInvoiceId}")
    suspend fun getInvoicingBatchInvoices(
        @Path("batchInvoiceId") batchInvoiceId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoices/{invoiceId}")
    suspend fun getInvoicingInvoices(
        @Path("invoiceId") invoiceId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoice_payments/search")
    suspend fun getInvoicingInvoicePayments(
        @Query("invoice_id") invoiceId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoice_recipients/search")
    suspend fun getInvoicingInvoiceRecipients(
        @Query("invoice_id") invoiceId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoice_payment_transactions/search")
    suspend fun getInvoicingInvoicePaymentTransactions(
        @Query("invoice_payment_id") invoicePaymentId: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Three methods share this payment_request endpoint and differ only in what they send:
     * member_ids with subject and body, member_ids alone, or status with subject and body.
     * memberIds is one string, so joining several ids is left to the caller.
     */
    @POST("invoice_messages/payment_request")
    suspend fun resendInvoiceForMember(
        @Query("batch_invoice_id") batchInvoiceId: String,
        @Query("member_ids") memberIds: String,
        @Query("subject") subject: String,
        @Query("body") body: String,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Leaves out subject and body entirely rather than sending them empty.
     */
    @POST("invoice_messages/payment_request")
    suspend fun invoiceMessagesForMemberWithoutSubjectBody(
        @Query("batch_invoice_id") batchInvoiceId: String,
        @Query("member_ids") memberIds: String,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("invoice_messages/payment_request")
    suspend fun resendInvoiceForStatus(
        @Query("batch_invoice_id") batchInvoiceId: String,
        @Query("status") status: String,
        @Query("subject") subject: String,
        @Query("body") body: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The invoiceIds argument is sent under the single key invoice_id, and amount is a
     * preformatted string that Retrofit passes through without parsing.
     */
    @POST("invoice_payments/pay_offline_check")
    suspend fun payOfflineCheck(
        @Query("invoice_id") invoiceIds: String,
        @Query("amount") amount: String,
        @Query("detail") notes: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("invoice_payments/pay_offline_cash")
    suspend fun payOfflineCash(
        @Query("invoice_id") invoiceIds: String,
        @Query("amount") amount: String,
        @Query("detail") notes: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Refunds are keyed on invoice_payment_id, here taken from the argument named invoiceId; notes
     * has a default value, so callers may omit it.
     */
    @POST("invoice_payments/refund_offline_check")
    suspend fun refundOfflineCheck(
        @Query("invoice_payment_id") invoiceId: String,
        @Query("amount") amount: String,
        @Query("detail") notes: String = ""
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("invoice_payments/refund_offline_cash")
    suspend fun refundOfflineCash(
        @Query("invoice_payment_id") invoicePaymentId: String,
        @Query("amount") amount: String,
        @Query("detail") notes: String = ""
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("invoice_payments/refund_online_payment")
    suspend fun refundOnlinePayment(
        @Query("invoice_payment_id") invoicePaymentId: String,
        @Query("amount") amount: String,
        @Query("detail") notes: String = ""
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Both cancel calls pass the id as a query parameter and use Unit as the success type.
     */
    @POST("invoices/cancel")
    suspend fun cancelInvoice(
        @Query("id") invoiceId: String,
    ): NetworkResponse<Unit, ErrorResponseBody>

    @POST("batch_invoices/cancel")
    suspend fun cancelBatchInvoice(
        @Query("id") invoiceId: String,
    ): NetworkResponse<Unit, ErrorResponseBody>

    /**
     * Both create calls send a RequestBody that the caller builds, so the caller sets its content
     * type and format.
     */
    @POST("batch_invoices/create_with_invoices")
    suspend fun createBatchInvoiceWithInvoices(
        @Body body: RequestBody,
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("invoice/create_from_batch_invoice")
    suspend fun createInvoiceFromBatchInvoice(
        @Body body: RequestBody
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
