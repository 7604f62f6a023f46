package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.BatchInvoiceRecipientEntity
import com.cyratia.cyratia.core.data.room.entity.InvoicePaymentEntity
import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientEntity
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient

// Resources for invoice recipients, batch invoice recipients and invoice
// payments. Each one pairs a database query with a network fetch, a save
// step and a staleness check.
class TeamRepository(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase
) {
    /**
     * Staleness is tracked per invoice id. The last-fetched marker is written after the rows are
     * saved, so if the save throws, the marker is not updated and the next check still reports
     * stale.
     */
    fun invoicingInvoiceRecipientsResource(invoiceId: String): NetworkBoundEntities<InvoiceRecipient, InvoiceRecipientEntity> {
        return NetworkBoundEntities(
            queryDb = { appDatabase.invoiceRecipientDao().getInvoiceRecipientsByInvoioceId(invoiceId) },
            fetchFromNetwork = { networkingManager.invoicesClient.getInvoicingInvoiceRecipients(invoiceId).getItems{InvoiceRecipient.fromItem(it)} },
            saveToDb = {
                appDatabase.invoiceRecipientDao().addInvoiceRecipients(it, invoiceId)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.invoiceRecipients(invoiceId))
            },
            isStale = {
                val hasNotFetchedInLast12Hours = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.invoiceRecipients(invoiceId))
                if (!hasNotFetchedInLast12Hours) {
                    // Within the 12-hour window an empty result counts as fresh, because any() is
                    // false on an empty list. An invoice with no recipients is not refetched until
                    // the window expires.
                    it.any { it.isStale() }
                } else true
            }
        )
    }


    /**
     * Rows and the last-fetched marker are keyed by the batch invoice id.
     */
    fun batchInvoicingInvoiceRecipientsResource(batchInvoiceId: String): NetworkBoundEntities<InvoiceRecipient, BatchInvoiceRecipientEntity> {
        return NetworkBoundEntities(
            queryDb = { appDatabase.batchInvoiceRecipientDao().getInvoiceRecipientsByBatchInvoiceId(batchInvoiceId) },
            fetchFromNetwork = { networkingManager.invoicesClient.getBatchInvoicingInvoiceRecipients(batchInvoiceId).getItems{InvoiceRecipient.fromItem(it)} },
            saveToDb = {
                appDatabase.batchInvoiceRecipientDao().addInvoiceRecipients(it, batchInvoiceId)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.batchInvoiceRecipients(batchInvoiceId))
            },
            isStale = {
                val hasNotFetchedInLast12Hours = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.batchInvoiceRecipients(batchInvoiceId))
                if (!hasNotFetchedInLast12Hours && it.isNotEmpty()) {
                    // Unlike the single-invoice version, an empty list is treated as stale even
                    // inside the 12-hour window, so a batch with no stored recipients always
                    // refetches.
                    it.any { it.isStale() }
                } else true
            }
        )
    }

    fun invoicePaymentsResource(invoiceId: String): NetworkBoundEntities<InvoicePayment, InvoicePaymentEntity> {
        return NetworkBoundEntities(
            queryDb = { appDatabase.invoicePaymentDao().invoicePaymentsByInvoiceId(invoiceId) },
            fetchFromNetwork = { networkingManager.invoicesClient.getInvoicingInvoicePayments(invoiceId).getItems{InvoicePayment.fromItem(it)} },
            saveToDb = {
                appDatabase.invoicePaymentDao().addOrUpdateInvoicePayments(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.invoicePayments(invoiceId))
            },
            isStale = {
                val hasNotFetchedInLast12Hours = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.invoicePayments(invoiceId))
                if (!hasNotFetchedInLast12Hours) {
                    // An empty payment list is stale even within the window.
                    it.isEmpty() || it.any { it.isStale() }
                } else true
            }
        )
    }
}
