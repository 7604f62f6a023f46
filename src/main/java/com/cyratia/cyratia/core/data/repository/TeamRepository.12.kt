package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.data.room.entity.CustomFieldEntity
import com.cyratia.cyratia.core.data.room.entity.PartnershipOfferEntity
import com.cyratia.cyratia.core.data.room.entity.TrackedItemStatusEntity
import com.cyratia.cyratia.core.data.templatefactory.InvoicingInvoiceMessageTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.InvoicingInvoicePastDueMessageTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.PartnershipOfferTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.TrackedItemStatusTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.CreateInvoiceRequestBody
import com.cyratia.cyratia.core.models.snapi.CustomField
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoiceStatus
import com.cyratia.cyratia.core.models.snapi.PartnershipOffer
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus
import okhttp3.RequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * userId and teamId are fixed at construction, so each instance serves one user on one team.
 */
class TeamRepository(
    private val networkingManager: NetworkingManager,
    private val userId: String,
    private val teamId: String,
    private val appDatabase: AppDatabase,
    val teamCustomFieldsResource: NetworkBoundEntities<CustomField, CustomFieldEntity>,
    val leagueCustomFieldsResource: NetworkBoundEntities<CustomField, CustomFieldEntity>,
    val partnershipOffersResource: NetworkBoundEntities<PartnershipOffer, PartnershipOfferEntity>,
    val teamContactsResource: NetworkBoundEntities<Contact, ContactEntity>
) {

    /**
     * The last-fetched key is built from teamId, not trackedItemId. The network is hit when that
     * key is over 12 hours old or any cached status is stale.
     */
    fun trackedItemStatusesForTrackedItemResource(trackedItemId: String): NetworkBoundEntities<TrackedItemStatus, TrackedItemStatusEntity> {
        return NetworkBoundEntities(
            dbFetch = {
                appDatabase.trackedItemStatusDao().trackedItemStatusesByTrackedItemId(trackedItemId)
            },
            networkFetch = {
                val response = networkingManager.teamsClient.getTrackedItemStatusesForTrackedItem(trackedItemId)
                response.getItems { TrackedItemStatus.fromItem(it) }
            },
            networkSave = {
                appDatabase.trackedItemStatusDao().addOrUpdateTrackedItemStatuses(it)
                appDatabase.lastFetchedDao().updateLastFetched(
                    LastFetchedTypes.trackedItemStatusesByTrackedItem(teamId)
                )
            },
            shouldFetchNetwork = {
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                    LastFetchedTypes.trackedItemStatusesByTrackedItem(teamId)
                ) || it.any { it.isStale() }
            }
        )
    }

    /**
     * The network call and database write both run on Dispatchers.IO, so callers may invoke this
     * from the main thread.
     */
    suspend fun updateTrackedItemStatus(
        trackedItemStatusId: String,
        updateTrackedItemStatusTemplate: TrackedItemStatusTemplateFactory.TrackedItemStatusTemplate
    ): TrackedItemStatus {
        return withContext(Dispatchers.IO) {
            val response = networkingManager.teamsClient.updateTrackedItemStatus(
                trackedItemStatusId, updateTrackedItemStatusTemplate.toRequestBody()
            ).getFirstItem { TrackedItemStatus.fromItem(it) }

            // The cache is written only after the server returns the updated status. If the
            // request or parsing throws, the local row is left as it was.
            appDatabase.trackedItemStatusDao().addOrUpdateTrackedItemStatus(response)

            return@withContext response
        }
    }

    /**
     * This runs on the caller's dispatcher, not Dispatchers.IO, and nothing is stored locally.
     */
    suspend fun submitOfferData(partnerIds: Set<String>) {
        networkingManager.teamsClient.submitOfferData(
            PartnershipOfferTemplateFactory.getSubmitOfferDataTemplate(teamId, userId, partnerIds).toRequestBody()
        )
    }

    suspend fun createInvoiceFromBatchInvoice(
        body: RequestBody
    ): Invoice {
        return withContext(Dispatchers.IO) {
            val response = networkingManager.invoicesClient.createInvoiceFromBatchInvoice(body)
                .getFirstItem { Invoice.fromItem(it) }

            // The created invoice is saved locally so cached queries include it without a refetch.
            appDatabase.invoicingInvoiceDao().addInvoicingInvoice(response)

            return@withContext response
        }
    }

    suspend fun resendInvoice(
        batchInvoiceId: String,
        subject: String,
        body: String,
        memberIds: String,
        status: String
    ) {
        return withContext(Dispatchers.IO) {
            // Only UNPAID and PARTIALLY_PAID send anything. Any other status yields null, so the
            // safe call skips throwOnError and no request is made.
            when (status) {
                InvoiceStatus.UNPAID -> {
                    networkingManager.invoicesClient.sendInvoicingInvoiceMessages(
                        body = InvoicingInvoiceMessageTemplateFactory.getUnpaidInvoiceMessageTemplate(
                            batchInvoiceId = batchInvoiceId,
                            memberIds = memberIds,
                            subject = subject,
                            body = body
                        ).toRequestBody()
                    )
                }

                // A partially paid invoice gets the past-due message template, not the unpaid one.
                InvoiceStatus.PARTIALLY_PAID -> {
                    networkingManager.invoicesClient.sendPastDueInvoiceMessages(
                        body = InvoicingInvoicePastDueMessageTemplateFactory.getPastDueInvoiceMessageTemplate(
                            batchInvoiceId = batchInvoiceId,
                            memberIds = memberIds,
                            subject = subject,
                            body = body
                        ).toRequestBody()
                    )
                }

                // Other statuses send no message
                else -> null
            }?.throwOnError()
        }
    }

    /**
     * Only the batch invoice and member ids are sent, with no subject or body.
     */
    suspend fun sendInvoiceMessageWithoutSubjectBody(
        batchInvoiceId: String,
        memberIds: String
    ) {
        return withContext(Dispatchers.IO) {
            networkingManager.invoicesClient.invoiceMessagesForMemberWithoutSubjectBody(
                batchInvoiceId = batchInvoiceId,
                memberIds = memberIds
            ).throwOnError()
        }
    }

    suspend fun createBatchInvoiceWithInvoices(body: CreateInvoiceRequestBody): BatchInvoice {
        // Unlike createInvoiceFromBatchInvoice, the new batch invoice is returned but not written
        // to the database.
        return withContext(Dispatchers.IO) {
            networkingManager.invoicesClient.createBatchInvoiceWithInvoices(
                body = body.generateRequestBody()
            ).getFirstItem { BatchInvoice.fromItem(it) }
        }
    }
}
