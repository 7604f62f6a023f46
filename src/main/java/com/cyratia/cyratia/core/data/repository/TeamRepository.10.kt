package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.BatchInvoicingInvoiceEntity
import com.cyratia.cyratia.core.data.room.entity.InvoicingInvoiceEntity
import com.cyratia.cyratia.core.data.room.entity.TeamBatchInvoiceEntity
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamRepository(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase
) {

    // region Invoicing

    suspend fun createInvoicePayment(
        invoiceId: String,
        amount: String,
        notes: String,
        isCash: Boolean
    ) = withContext(Dispatchers.IO) {
        // The helper takes isCash first, which differs from this function's parameter order, so
        // keep the positions aligned.
        createInvoicePaymentRequest(isCash, invoiceId, amount, notes)
    }

    /**
     * The decision to refetch is delegated to invoicingInvoiceShouldFetch with the cached entity.
     */
    fun invoicingInvoiceResource(invoiceId: String): NetworkBoundEntity<Invoice, InvoicingInvoiceEntity> =
        NetworkBoundEntity(
            dbFetch = {
                appDatabase.invoicingInvoiceDao().getInvoiceByInvoiceId(invoiceId)
            },
            fetch = {
                networkingManager.invoicesClient.getInvoicingInvoices(invoiceId)
                    .getFirstItem { Invoice.fromItem(it) }
            },
            saveFetchResults = {
                appDatabase.invoicingInvoiceDao().addInvoicingInvoice(it)
            },
            shouldFetch = { invoicingInvoiceShouldFetch(it) }
        )

    fun batchInvoicingInvoicesResource(
        batchInvoiceId: String
    ): NetworkBoundEntities<Invoice, BatchInvoicingInvoiceEntity> =
        NetworkBoundEntities(
            dbFetch = {
                appDatabase.batchInvoicingInvoiceDao().batchInvoicingInvoices(batchInvoiceId)
            },
            fetch = {
                networkingManager.invoicesClient.getBatchInvoicingInvoices(batchInvoiceId)
                    .getItems { Invoice.fromItem(it) }
            },
            saveFetchResults = {
                appDatabase.batchInvoicingInvoiceDao().addBatchInvoicingInvoices(it)
                appDatabase.lastFetchedDao().updateLastFetched(
                    LastFetchedTypes.batchInvoicingInvoices(batchInvoiceId)
                )
            },
            shouldFetch = {
                // Refetch when the cache is old, empty, or holds any stale entry
                val hasNotFetchedInLast12Hours = appDatabase.lastFetchedDao()
                    .hasNotFetchedInLast12Hours(
                        LastFetchedTypes.batchInvoicingInvoices(batchInvoiceId)
                    )
                hasNotFetchedInLast12Hours || it.isEmpty() || it.any { item ->
                    item.isStale()
                }
            }
        )

    fun invoicingBatchInvoiceResource(
        batchInvoiceId: String
    ): NetworkBoundEntity<BatchInvoice, TeamBatchInvoiceEntity> =
        NetworkBoundEntity(
            dbFetch = {
                appDatabase.teamBatchInvoiceDao().batchInvoiceByBatchInvoiceId(batchInvoiceId)
            },
            fetch = {
                networkingManager.invoicesClient.getInvoicingBatchInvoices(batchInvoiceId)
                    .getFirstItem { BatchInvoice.fromItem(it) }
            },
            saveFetchResults = {
                appDatabase.teamBatchInvoiceDao().addBatchInvoice(it)
            },
            shouldFetch = { invoicingBatchInvoiceShouldFetch(it) }
        )

    /**
     * The server cancel runs first. If throwOnError throws, the local row is left as it was, so
     * the cache never shows a cancel the server did not accept.
     */
    suspend fun deleteInvoicingInvoice(invoiceId: String): Unit = withContext(Dispatchers.IO) {
        networkingManager.invoicesClient.cancelInvoice(invoiceId)
            .throwOnError()
        appDatabase.invoicingInvoiceDao().cancelInvoicingInvoice(invoiceId)
    }

    /**
     * Same order as deleteInvoicingInvoice: the local batch rows are removed only after the server
     * call returns without throwing.
     */
    suspend fun deleteBatchInvoicingInvoice(batchInvoiceId: String): Unit =
        withContext(Dispatchers.IO) {
            networkingManager.invoicesClient.cancelBatchInvoice(batchInvoiceId)
                .throwOnError()
            appDatabase.batchInvoicingInvoiceDao()
                .removeBatchInvoicingInvoice(batchInvoiceId)
        }

    /**
     * Because note has a default and paymentType comes after it, callers leaving out note must
     * pass paymentType by name.
     */
    suspend fun refundInvoicePaymentTransaction(
        invoicePaymentId: String,
        amount: String,
        note: String = "",
        paymentType: String
    ): InvoicePaymentTransaction = withContext(Dispatchers.IO) {
        // paymentType is passed first here, ahead of the id, amount and note.
        refundInvoicePaymentTransactionRequest(paymentType, invoicePaymentId, amount, note)
    }

    // endregion
}
