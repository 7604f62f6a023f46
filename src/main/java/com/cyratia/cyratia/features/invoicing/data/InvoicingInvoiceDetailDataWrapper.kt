/*
 * Gathers the data for an invoice detail view and sends invoice cancellation and payment requests.
 * getData starts six repository lookups at once, each moved onto the IO dispatcher, and blocks the
 * calling thread until all of them finish. It then packs the results into one
 * InvoicingInvoiceDetailData. The repositories and role provider are resolved lazily from
 * appSession. The cancel and payment methods each start a GlobalScope coroutine and report the
 * outcome only through the callbacks passed in.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class InvoicingInvoiceDetailDataWrapper(val appSession: AppSession) {
    private var cancelInvoicingInvoiceJob: Job? = null

    /**
     * Resolved from the session on first access, not at construction, and then kept for the
     * wrapper's lifetime.
     */
    private val userRepo: UserRepository by lazy {
        appSession.userSession().userRepository
    }

    private val teamRepo: TeamRepository by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    private val roleProvider: RoleProvider by lazy {
        RoleProvider(appSession.userSession())
    }

    private var saveInvoicingInvoicePaymentJob: Job? = null

    /**
     * forceRefresh is passed to every lookup, and invoiceId serves the invoice, recipient and
     * payment lookups alike.
     */
    data class Param(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String,
        val invoiceId: String,
        val batchInvoiceId: String
    )

    /**
     * The three nullable fields are null when their lookup yields nothing, while invoicePayments
     * is a list that may be empty.
     */
    data class InvoicingInvoiceDetailData(
        val team: Team,
        val role: TeamRole,
        val invoice: Invoice?,
        val batchInvoice: BatchInvoice?,
        val invoiceRecipient: InvoiceRecipient?,
        val invoicePayments: List<InvoicePayment>
    )

    fun getData(
        param: Param
    ): InvoicingInvoiceDetailData {
        /**
         * runBlocking holds the caller's thread while the async children run concurrently. If one
         * throws, the others are cancelled and the exception is rethrown from getData.
         */
        return runBlocking {
            val deferredTeam = async { getTeam(param.teamId, param.forceRefresh) }
            val deferredRole = async { getRole(param.roleId, param.forceRefresh) }
            val deferredBatchInvoices =
                async { getBatchInvoices(param.batchInvoiceId, param.forceRefresh) }
            val deferredInvoices = async { getInvoices(param.invoiceId, param.forceRefresh) }
            val deferredRecipients =
                async { getInvoiceRecipients(param.invoiceId, param.forceRefresh) }
            val deferredPayments =
                async { getInvoicePayments(param.invoiceId, param.forceRefresh) }

            val team = deferredTeam.await()
            val role = deferredRole.await()
            // Only the first element is kept, and an empty list gives null. For example, if two
            // recipients come back, only the first one reaches the result.
            val invoice = deferredInvoices.await().getOrNull(0)
            val batchInvoice = deferredBatchInvoices.await().getOrNull(0)
            val recipient = deferredRecipients.await().getOrNull(0)
            val payments = deferredPayments.await().orEmpty()

            return@runBlocking InvoicingInvoiceDetailData(team, role, invoice, batchInvoice, recipient, payments)
        }
    }

    internal suspend fun getTeam(teamId: String, forceRefresh: Boolean) : Team {
        return withContext(Dispatchers.IO) {
            userRepo.teamResource(teamId).firstSuccessData(forceRefresh)
        }
    }

    internal suspend fun getRole(roleId: String, forceRefresh: Boolean) : TeamRole {
        return withContext(Dispatchers.IO) {
            // The role comes from the role provider's current role for the session.
            roleProvider.getCurrentRole(forceRefresh)
        }
    }

    internal suspend fun getInvoices(
        invoiceId: String,
        forceRefresh: Boolean
    ): List<Invoice> {
        return withContext(Dispatchers.IO) {
            // listOfNotNull turns the nullable single result into an empty or one-element list.
            // getData then reads element 0, so a missing invoice becomes a null field instead of
            // an error.
            listOfNotNull(teamRepo.invoicingInvoiceResource(invoiceId).firstSuccessOrNullData(forceRefresh))
        }
    }

    internal suspend fun getBatchInvoices(
        batchInvoiceId: String,
        forceRefresh: Boolean
    ): List<BatchInvoice> {
        return withContext(Dispatchers.IO) {
            listOfNotNull(teamRepo.invoicingBatchInvoiceResource(batchInvoiceId).firstSuccessOrNullData(forceRefresh))
        }
    }

    internal suspend fun getInvoiceRecipients(
        invoiceId: String,
        forceRefresh: Boolean
    ): List<InvoiceRecipient> {
        return withContext(Dispatchers.IO) {
            // Unlike the invoice and batch lookups, this one returns the repository's full list.
            teamRepo.invoicingInvoiceRecipientsResource(invoiceId).firstSuccessData(forceRefresh)
        }
    }

    internal suspend fun getInvoicePayments(
        invoiceId: String,
        forceRefresh: Boolean
    ): List<InvoicePayment> {
        return withContext(Dispatchers.IO) {
            teamRepo.invoicePaymentsResource(invoiceId).firstSuccessData(forceRefresh)
        }
    }

    fun cancelInvoicingInvoice(
        invoiceId: String,
        onInvoiceCanceled: () -> Unit,
        handleError: (Throwable) -> Unit
    ) {
        // GlobalScope with no dispatcher given runs on Dispatchers.Default, so onInvoiceCanceled
        // and handleError run there and not on the main thread. Each call replaces the stored Job,
        // but an earlier launch keeps running.
        cancelInvoicingInvoiceJob = GlobalScope.launch {
            // runCatching catches every Throwable, including cancellation, so a failed delete
            // reaches the callback instead of escaping the coroutine.
            val deleteInvoiceResult = runCatching { teamRepo.deleteInvoicingInvoice(invoiceId) }
            if (deleteInvoiceResult.isSuccess) {
                onInvoiceCanceled()
            } else {
                // A failed Result always holds an exception, so handleError runs on every failure.
                deleteInvoiceResult.exceptionOrNull()?.let(handleError)
            }
        }
    }

    fun saveInvoicingInvoicePayment(
        invoiceId: String,
        amount: String,
        note: String,
        isCash: Boolean,
        onPaymentSaved: () -> Unit,
        onPaymentError: (Throwable) -> Unit
    ) {
        saveInvoicingInvoicePaymentJob = GlobalScope.launch {
            // The amount is handed to the repository as the raw string, with no parsing here.
            val result = runCatching { teamRepo.createInvoicePayment(invoiceId, amount, note, isCash) }
            val error = result.exceptionOrNull()
            // Exactly one callback runs per call: onPaymentError when the repository threw,
            // otherwise onPaymentSaved.
            if (error != null) {
                onPaymentError(error)
            } else {
                onPaymentSaved()
            }
        }
    }
}
