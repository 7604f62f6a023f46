/*
 * Declares Retrofit calls for invoicing. They read invoices and batch invoices with their
 * recipients, payments and transactions, create and cancel invoices, resend payment-request
 * messages, and record or refund offline and online payments. Reads, creates, messages and
 * payments return a CJCollection, cancels return Unit, and every failure is typed as
 * ErrorResponseBody. Many ids are nullable, and because Retrofit drops null query values, a null
 * id sends the request without that parameter.
 */
package com.cyratia.cyratia.api.client

import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.CJCollection
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface InvoicesClient {

    /**
     * Reads one record by path id; the search methods below instead filter related records by a
     * query id.
     */
    @GET("invoices/{invoiceId}")
    suspend fun getInvoicingInvoices(@Path("invoiceId") invoiceId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("batch_invoices/{batchInvoiceId}")
    suspend fun getInvoicingBatchInvoices(@Path("batchInvoiceId") batchInvoiceId: String): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * When invoiceId is null, the request reaches invoice_recipients/search with no invoice_id
     * filter at all; the other nullable search ids behave the same way.
     */
    @GET("invoice_recipients/search")
    suspend fun getInvoicingInvoiceRecipients(@Query("invoice_id") invoiceId: String?): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoice_recipients/search")
    suspend fun getBatchInvoicingInvoiceRecipients(@Query("batch_invoice_id") batchInvoiceId: String?): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoice_payments/search")
    suspend fun getInvoicingInvoicePayments(@Query("invoice_id") invoiceId: String?): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoice_payment_transactions/search")
    suspend fun getInvoicingInvoicePaymentTransactions(@Query("invoice_payment_id") invoicePaymentId: String?): NetworkResponse<CJCollection, ErrorResponseBody>

    @GET("invoices/search")
    suspend fun getBatchInvoicingInvoices(@Query("batch_invoice_id") batchInvoiceId: String?): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The caller serializes the whole batch and its invoices into the body; this interface adds no
     * parameters.
     */
    @POST("verified_batch_invoices/create_with_invoices")
    suspend fun createBatchInvoiceWithInvoices(@Body body: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("invoices/create_from_batch_invoice")
    suspend fun createInvoiceFromBatchInvoice(@Body body: RequestBody): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The id goes in the query of a bodyless POST, and a null id is left out of the request.
     */
    @POST("batch_invoices/cancel")
    suspend fun cancelBatchInvoice(@Query("id") invoiceId: String?): NetworkResponse<Unit, ErrorResponseBody>

    @POST("invoices/cancel")
    suspend fun cancelInvoice(@Query("id") invoiceId: String?): NetworkResponse<Unit, ErrorResponseBody>

    /**
     * Three methods share this path and differ in their query keys. status picks recipients by
     * status, member_ids picks them by member, and a null subject or body is omitted. The third
     * method never sends subject or body at all.
     */
    @POST("invoice_messages/payment_request")
    suspend fun resendInvoiceForStatus(
        @Query("batch_invoice_id") batchInvoiceId: String,
        @Query("status") status: String,
        @Query("subject") subject: String?,
        @Query("body") body: String?
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("invoice_messages/payment_request")
    suspend fun resendInvoiceForMember(
        @Query("batch_invoice_id") batchInvoiceId: String,
        @Query("member_ids") memberIds: String,
        @Query("subject") subject: String?,
        @Query("body") body: String?
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("invoice_messages/payment_request")
    suspend fun invoiceMessagesForMemberWithoutSubjectBody(
        @Query("batch_invoice_id") batchInvoiceId: String,
        @Query("member_ids") memberIds: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The Kotlin parameter notes maps to the query key detail, and amount is a string passed as
     * the caller formats it.
     */
    @POST("invoice_payments/pay_offline_cash")
    suspend fun payOfflineCash(
        @Query("invoice_id") invoiceId: String,
        @Query("amount") amount: String,
        @Query("detail") notes: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("invoice_payments/pay_offline_check")
    suspend fun payOfflineCheck(
        @Query("invoice_id") invoiceId: String,
        @Query("amount") amount: String,
        @Query("detail") notes: String
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * The empty default for notes still sends the detail key, since Retrofit drops only null
     * values. The default also applies only to Kotlin callers.
     */
    @POST("invoice_payments/refund_offline_check")
    suspend fun refundOfflineCheck(
        @Query("invoice_payment_id") invoicePaymentId: String,
        @Query("amount") amount: String,
        @Query("detail") notes: String = ""
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    @POST("invoice_payments/refund_offline_cash")
    suspend fun refundOfflineCash(
        @Query("invoice_payment_id") invoicePaymentId: String,
        @Query("amount") amount: String,
        @Query("detail") notes: String = ""
    ): NetworkResponse<CJCollection, ErrorResponseBody>

    /**
     * Unlike the two offline refunds, this targets an online payment, yet it takes the same
     * invoice_payment_id, amount and detail parameters.
     */
    @POST("invoice_payments/refund_online_payment")
    suspend fun refundOnlinePayment(
        @Query("invoice_payment_id") invoicePaymentId: String,
        @Query("amount") amount: String,
        @Query("detail") notes: String = ""
    ): NetworkResponse<CJCollection, ErrorResponseBody>
}
