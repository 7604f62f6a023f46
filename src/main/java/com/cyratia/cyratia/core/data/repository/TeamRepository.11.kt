package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.InvoicePaymentTransactionEntity
import com.cyratia.cyratia.core.data.room.entity.StripeAccountEntity
import com.cyratia.cyratia.core.data.room.entity.TrackedItemEntity
import com.cyratia.cyratia.core.data.room.entity.TrackedItemStatusEntity
import com.cyratia.cyratia.core.data.templatefactory.TrackedItemTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction
import com.cyratia.cyratia.core.models.snapi.StripeAccount
import com.cyratia.cyratia.core.models.snapi.TrackedItem
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamRepository @Inject constructor(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase,
    private val teamId: TeamId) {

    /**
     * A new resource is built on each call. Freshness is tracked per invoicePaymentId with a
     * 12-hour window, and a fetch also happens when nothing is stored or any stored transaction is
     * stale.
     */
    fun invoicingPaymentTransactionsResource(invoicePaymentId: String): NetworkBoundEntities<InvoicePaymentTransaction, InvoicePaymentTransactionEntity> {
        return NetworkBoundEntities(
            loadStorage = {appDatabase.invoicePaymentTransactionDao().invoicePaymentTransactionsByInvoicePaymentId(invoicePaymentId)},
            loadNetwork = {
                val response = networkingManager.invoicesClient.getInvoicingInvoicePaymentTransactions(invoicePaymentId)
                response.getItems {
                    InvoicePaymentTransaction.fromItem(it)
                }
            },
            saveToStorageAndMarkFetched = {
                appDatabase.invoicePaymentTransactionDao().addOrUpdateInvoicePaymentTransactions(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.invoicingPaymentTransactions(invoicePaymentId))
            },
            shouldFetch = {
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.invoicingPaymentTransactions(invoicePaymentId)) ||
                        it.isEmpty() || it.any { it.isStale() }
            }
        )
    }

    fun getStripeAccountResource(): NetworkBoundEntity<StripeAccount, StripeAccountEntity> {
        return stripeAccountResource
    }
    /**
     * This is built once per repository and shared by every caller of getStripeAccountResource. A
     * fetch happens after 12 hours, or when no account is stored or it is stale.
     */
    private val stripeAccountResource = NetworkBoundEntity<StripeAccount, StripeAccountEntity>(
        loadStorage = {appDatabase.stripeAccountDao().stripeAccount()},
        loadNetwork = {
            val response = networkingManager.teamsClient.getStripeAccount(teamId.id.toString())
            response.getFirstItem {
                StripeAccount.fromItem(it)
            }
        },
        saveToStorageAndMarkFetched = {
            appDatabase.stripeAccountDao().addOrUpdateStripeAccount(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.stripeAccount())
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.stripeAccount())
                    || it == null || it.isStale()
        }
    )


    fun getTrackedItemsResource(): NetworkBoundEntities<TrackedItem, TrackedItemEntity> {
        return trackedItemsResource
    }

    /**
     * This is shared by every caller of getTrackedItemsResource. It uses a 24-hour window, longer
     * than the 12 hours used for invoicing and the Stripe account.
     */
    private val trackedItemsResource = NetworkBoundEntities<TrackedItem, TrackedItemEntity>(
        loadStorage = {appDatabase.trackedItemDao().trackedItems()},
        loadNetwork = {
            val response = networkingManager.teamsClient.getTrackedItems()
            response.getItems {
                TrackedItem.fromItem(it)
            }
        },
        saveToStorageAndMarkFetched = {
            appDatabase.trackedItemDao().addOrUpdateTrackedItems(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.trackedItems())
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast24Hours(LastFetchedTypes.trackedItems())
                    || it.isEmpty() || it.any { it.isStale() }
        }
    )

    /**
     * A new resource is built on each call. No last-fetched marker is kept, so a fetch happens
     * only when the row is missing or stale, not after a time window.
     */
    fun trackedItemResource(trackedItemId: String): NetworkBoundEntity<TrackedItem, TrackedItemEntity> {
        return NetworkBoundEntity<TrackedItem, TrackedItemEntity>(
            loadStorage = {appDatabase.trackedItemDao().trackedItemById(trackedItemId)},
            loadNetwork = {
                val response = networkingManager.teamsClient.getTrackedItem(trackedItemId)
                response.getFirstItem {
                    TrackedItem.fromItem(it)
                }
            },
            saveToStorageAndMarkFetched = {
                appDatabase.trackedItemDao().addOrUpdateTrackedItem(it)
                // the single item is saved without marking it as fetched
            },
            shouldFetch = {
                it == null || it.isStale()
            }
        )
    }

    suspend fun createTrackedItem(createTrackedItemTemplate: TrackedItemTemplateFactory.TrackedItemTemplate): TrackedItem {
        // The network call and the database write run on the IO dispatcher, so this is safe to
        // call from the main thread.
        return withContext(Dispatchers.IO) {
            val response = networkingManager.teamsClient.createTrackedItem(createTrackedItemTemplate.toRequestBody())
            val trackedItem = response.getFirstItem {
                TrackedItem.fromItem(it)
            }

            // If the response carries no item, `!!` throws before anything is written, so the
            // local cache only ever receives items the server returned.
            appDatabase.trackedItemDao().addOrUpdateTrackedItem(trackedItem!!)
            trackedItem
        }
    }

    suspend fun updateTrackedItem(trackedItemId: String, updateTrackedItemTemplate: TrackedItemTemplateFactory.TrackedItemTemplate): TrackedItem {
        return withContext(Dispatchers.IO) {
            val response = networkingManager.teamsClient.updateTrackedItem(trackedItemId, updateTrackedItemTemplate.toRequestBody())
            val trackedItem = response.getFirstItem {
                TrackedItem.fromItem(it)
            }

            // As in createTrackedItem, an empty response throws here and leaves the stored copy
            // untouched.
            appDatabase.trackedItemDao().addOrUpdateTrackedItem(trackedItem!!)
            trackedItem
        }
    }

    suspend fun deleteTrackedItem(trackedItemId: String) {
        return withContext(Dispatchers.IO) {
            val response = networkingManager.teamsClient.deleteTrackedItem(trackedItemId)
            // The error check runs before the local row is cleared, so a failed delete keeps the
            // item cached.
            response.throwOnError()
            appDatabase.trackedItemDao().clearByTrackedItemId(trackedItemId)
        }
    }

    fun getTrackedItemStatusesForTeamResource(): NetworkBoundEntities<TrackedItemStatus, TrackedItemStatusEntity> {
        return trackedItemStatusesForTeamResource
    }

    /**
     * This is shared across callers, with a 24-hour window. An empty result or any stale status
     * forces a fetch.
     */
    private val trackedItemStatusesForTeamResource = NetworkBoundEntities<TrackedItemStatus, TrackedItemStatusEntity>(
        loadStorage = {appDatabase.trackedItemStatusDao().trackedItemStatusesForTeam(teamId.id.toString())},
        loadNetwork = {
            val response = networkingManager.teamsClient.getTrackedItemStatuses(teamId.id)
            response.getItems {
                TrackedItemStatus.fromItem(it)
            }
        },
        saveToStorageAndMarkFetched = {
            appDatabase.trackedItemStatusDao().addOrUpdateTrackedItemStatuses(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.trackedItemStatuses())
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast24Hours(LastFetchedTypes.trackedItemStatuses())
                    || it.isEmpty() || it.any { it.isStale() }
        }
    )
}
