package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.BatchInvoicesAggregateEntity
import com.cyratia.cyratia.core.data.room.entity.MemberBalanceEntity
import com.cyratia.cyratia.core.data.room.entity.MemberPaymentEntity
import com.cyratia.cyratia.core.data.room.entity.PaymentNoteEntity
import com.cyratia.cyratia.core.data.room.entity.TeamBatchInvoiceEntity
import com.cyratia.cyratia.core.data.room.entity.TeamMediaItemEntity
import com.cyratia.cyratia.core.data.templatefactory.MemberPaymentTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.PaymentNoteTemplateFactory
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.MemberBalance
import com.cyratia.cyratia.core.models.snapi.MemberPayment
import com.cyratia.cyratia.core.models.snapi.PaymentNote
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pairs each network endpoint with its Room cache, so callers read from the database and refresh
 * through the network only when a cached set has aged or gone stale.
 */
class TeamRepository internal constructor(
    private val networkingManager: NetworkingManager,
    internal val appDatabase: AppDatabase
) {

    /**
     * A new resource is built on every call, keyed by groupId, unlike the shared per-repository
     * resources below.
     */
    fun teamMediaItemsResource(groupId: String): NetworkBoundEntities<TeamMediaItem, TeamMediaItemEntity> {
        return NetworkBoundEntities(
            {
                appDatabase.teamMediaItemDao().teamMediaItemsByGroupId(groupId)
            },
            {
                networkingManager.teamsClient.getTeamMedia(groupId).getItems { TeamMediaItem.fromItem(it) }
            },
            {
                appDatabase.teamMediaItemDao().addOrUpdateTeamMediaItems(it)
                // The stamp is keyed by groupId, so each group's six-hour window is tracked on its
                // own. It is written after the save, so a save that throws leaves the old stamp in
                // place.
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamMediaItems(groupId))
            },
            {
                // Refetch when the last fetch is older than six hours or any cached item is stale
                appDatabase.lastFetchedDao().hasNotFetchedInLast6Hours(LastFetchedTypes.teamMediaItems(groupId)) || it.any { entity -> entity.isStale() }
            })

    }

    suspend fun deleteTeamMediaItem(teamMediaId: String) {
        withContext(Dispatchers.IO) {
            // The server delete runs first and throws on an error response, so the local row is
            // removed only after the server has accepted the delete; on failure the cached item
            // stays.
            networkingManager.mediaClient.deleteMedia(teamMediaId).throwOnError()
            appDatabase.teamMediaItemDao().deleteTeamMediaItem(teamMediaId)
        }
    }

    // ----------------------------------
    // Member Balances Resources
    // ----------------------------------

    val memberBalancesResource = NetworkBoundEntities(
        {
            // This resource takes no id, so one cache and one last-fetched stamp cover all member
            // balances.
            appDatabase.memberBalanceDao().memberBalances()
        },
        {
            networkingManager.teamsClient.getMemberBalances().getItems { MemberBalance.fromItem(it) }
        },
        {
            appDatabase.memberBalanceDao().addMemberBalances(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.memberBalances())
        },
        {
            appDatabase.lastFetchedDao().hasNotFetchedInLast6Hours(LastFetchedTypes.memberBalances()) || it.any { entity -> entity.isStale() }
        })

    // ----------------------------------
    // Member Payments Resources
    // ----------------------------------

    val memberPaymentsResource = NetworkBoundEntities(
        {
            appDatabase.memberPaymentDao().memberPayments()
        },
        {
            networkingManager.teamsClient.getMemberPayments().getItems { MemberPayment.fromItem(it) }
        },
        {
            appDatabase.memberPaymentDao().addMemberPayments(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.memberPayments())
        },
        {
            appDatabase.lastFetchedDao().hasNotFetchedInLast6Hours(LastFetchedTypes.memberPayments()) || it.any { entity -> entity.isStale() }
        })

    suspend fun updateMemberPayment(
        memberPaymentId: String,
        updateMemberPaymentTemplate: MemberPaymentTemplateFactory.MemberPaymentTemplate
    ): MemberPayment {
        // Both the network call and the database write run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            networkingManager.teamsClient.putMemberPayment(
                memberPaymentId,
                updateMemberPaymentTemplate.toRequestBody()
            ).getFirstItem { MemberPayment.fromItem(it) }
                .also {
                    // The cache stores the item parsed from the server's response, not the
                    // template that was sent, so local data matches what the server returned.
                    appDatabase.memberPaymentDao().addMemberPayment(it)
                }
        }
    }

    // ----------------------------------
    // Payment Notes Resources
    // ----------------------------------

    val paymentNotesResource = NetworkBoundEntities(
        {
            appDatabase.paymentNoteDao().paymentNotes()
        },
        {
            networkingManager.teamsClient.getPaymentNotes().getItems { PaymentNote.fromItem(it) }
        },
        {
            appDatabase.paymentNoteDao().addPaymentNotes(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.paymentNotes())
        },
        {
            appDatabase.lastFetchedDao().hasNotFetchedInLast6Hours(LastFetchedTypes.paymentNotes()) || it.any { entity -> entity.isStale() }
        })

    suspend fun createPaymentNote(
        createPaymentNoteTemplate: PaymentNoteTemplateFactory.PaymentNoteTemplate
    ): PaymentNote {
        return withContext(Dispatchers.IO) {
            networkingManager.teamsClient.createPaymentNote(
                createPaymentNoteTemplate.toRequestBody()
            ).getFirstItem { PaymentNote.fromItem(it) }
                .also {
                    // The note is cached only after the server has created it and returned it.
                    appDatabase.paymentNoteDao().addPaymentNote(it)
                }
        }
    }

    // ----------------------------------
    // Team Batch Invoices Resources
    // ----------------------------------

    val teamBatchInvoicesResource = NetworkBoundEntities(
        {
            appDatabase.teamBatchInvoiceDao().batchInvoices()
        },
        {
            networkingManager.teamsClient.getTeamBatchInvoices().getItems { BatchInvoice.fromItem(it) }
        },
        {
            appDatabase.teamBatchInvoiceDao().addTeamBatchInvoices(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamBatchInvoices())
        },
        {
            appDatabase.lastFetchedDao().hasNotFetchedInLast6Hours(LastFetchedTypes.teamBatchInvoices()) || it.any { entity -> entity.isStale() }
        })

    // ----------------------------------
    // Batch Invoices Aggregate Resource
    // ----------------------------------

    val batchInvoicesAggregateResource = NetworkBoundEntity(
        {
            appDatabase.batchInvoicesAggregateDao().aggregate()
        },
        {
            // The aggregate is a single record, so only the first item of the response is used.
            networkingManager.teamsClient.getBatchInvoicesAggregate().getFirstItem { BatchInvoicesAggregate.fromItem(it) }
        },
        {
            appDatabase.batchInvoicesAggregateDao().addOrUpdateAggregate(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.batchInvoicesAggregate())
        },
        {
            // This is the same six-hour rule as the list resources, applied to the single cached
            // aggregate.
            appDatabase.lastFetchedDao().hasNotFetchedInLast6Hours(LastFetchedTypes.batchInvoicesAggregate()) || it.isStale()
        })

}
