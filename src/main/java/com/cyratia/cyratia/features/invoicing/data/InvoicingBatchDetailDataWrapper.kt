/*
 * Loads the team, current role, batch invoice, invoices and invoice recipients for one batch
 * invoice id in a single blocking call, and deletes a batch invoice in the background. getData
 * starts all five fetches concurrently and waits for each before assembling the result. The
 * repositories and role provider are built lazily from the app session on first use. Deletion runs
 * on GlobalScope and reports back only through the caller's callbacks.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class InvoicingBatchDetailDataWrapper(val appSession: AppSession) {

    /**
     * Resolved on first access, so the session's user session is read only once a fetch or delete
     * needs it.
     */
    private val userRepo by lazy {
        appSession.userSession().userRepository
    }

    private val teamRepo by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    private val roleProvider by lazy {
        RoleProvider(appSession.userSession())
    }

    data class Param(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String,
        val batchInvoiceId: String
    )

    data class InvoicingBatchDetailData(
        val team: Team,
        val role: TeamRole,
        val batchInvoice: BatchInvoice?,
        val invoices: List<Invoice>,
        val invoiceRecipients: List<InvoiceRecipient>
    )

    /**
     * Blocks the calling thread until every fetch finishes. If any await throws, runBlocking
     * rethrows it and the remaining child fetches are cancelled.
     */
    fun getData(param: Param): InvoicingBatchDetailData = runBlocking{
        val teamDeferred = async { getTeam(param.teamId, param.forceRefresh) }
        val roleDeferred = async { getRole(param.roleId, param.forceRefresh) }
        val batchInvoicesDeferred = async { getBatchInvoices(param.batchInvoiceId, param.forceRefresh) }
        val invoicesDeferred = async { getInvoices(param.batchInvoiceId, param.forceRefresh) }
        val invoiceRecipientsDeferred = async { getInvoiceRecipients(param.batchInvoiceId, param.forceRefresh) }

        val team = teamDeferred.await()
        val role = roleDeferred.await()
        val invoices = invoicesDeferred.await()
        val batchInvoices = batchInvoicesDeferred.await()
        val invoiceRecipients = invoiceRecipientsDeferred.await()
        /**
         * getBatchInvoices yields at most one element, so this is null when that resource returned
         * no data or an id other than param.batchInvoiceId.
         */
        val currentbatchInvoice = batchInvoices.find { it.id == param.batchInvoiceId }

        InvoicingBatchDetailData(team,role, currentbatchInvoice, invoices, invoiceRecipients)
    }

    suspend fun getTeam(teamId: String, forceRefresh: Boolean): Team {
        val result = userRepo.teamResource(teamId).firstSuccessData(forceRefresh)
        return result
    }

    suspend fun getRole(roleId: String, forceRefresh: Boolean) = roleProvider.getCurrentRole(forceRefresh)

    suspend fun getInvoices(batchInvoiceId: String, forceRefresh: Boolean) =
        teamRepo.batchInvoicingInvoicesResource(batchInvoiceId).firstSuccessData(forceRefresh)

    suspend fun getBatchInvoices(batchInvoiceId: String, forceRefresh: Boolean) =
        listOfNotNull(teamRepo.invoicingBatchInvoiceResource(batchInvoiceId).firstSuccessOrNullData(forceRefresh))

    suspend fun getInvoiceRecipients(batchInvoiceId: String, forceRefresh: Boolean) =
        teamRepo.batchInvoicingInvoiceRecipientsResource(batchInvoiceId).firstSuccessData(forceRefresh)

    /**
     * Holds the latest launched delete; a new call overwrites it without cancelling the earlier
     * job.
     */
    private var cancelBatchInvoicingInvoiceJob: Job? = null

    fun cancelBatchInvoicingInvoice(
        batchInvoiceId: String,
        onInvoiceCanceled: () -> Unit,
        handleError: (error: Throwable) -> Unit
    ) {
        // GlobalScope ties the delete to no caller scope, and both callbacks run on
        // Dispatchers.Default.
        cancelBatchInvoicingInvoiceJob = GlobalScope.launch {
            // runCatching captures every failure, including cancellation, and routes it to
            // handleError instead of propagating it.
            val result = runCatching { teamRepo.deleteBatchInvoicingInvoice(batchInvoiceId) }
            if (result.isSuccess) {
                onInvoiceCanceled()
            } else result.exceptionOrNull()?.let { handleError(it) }
        }
    }
}
