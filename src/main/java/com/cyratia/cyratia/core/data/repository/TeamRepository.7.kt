package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientsInvoicesAggregateEntity
import com.cyratia.cyratia.core.data.room.entity.OpponentEntity
import com.cyratia.cyratia.core.data.room.entity.PartnersPreferencesEntity
import com.cyratia.cyratia.core.data.room.entity.StatisticEntity
import com.cyratia.cyratia.core.data.room.entity.StatisticGroupEntity
import com.cyratia.cyratia.core.data.room.entity.WepayAccountEntity
import com.cyratia.cyratia.core.data.templatefactory.PartnersPreferencesTemplateFactory
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.PartnersPreferences
import com.cyratia.cyratia.core.models.snapi.Statistic
import com.cyratia.cyratia.core.models.snapi.StatisticGroup
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Scoped to one user and one team, which every resource here uses. Each resource reads from Room
 * and can refresh from the network.
 */
class TeamRepository(
    private val networkingManager: NetworkingManager,
    val userId: String,
    val teamId: String,
    private val appDatabase: AppDatabase
) {
    /**
     * Refetches when the 12-hour window has passed, when the cache is empty, or when any cached
     * row is stale. Otherwise the cached rows are served as they are.
     */
    fun invoiceRecipientsInvoicesAggregatesResource(): NetworkBoundEntities<InvoiceRecipientsInvoicesAggregate, InvoiceRecipientsInvoicesAggregateEntity> =
            NetworkBoundEntities(
                    loadFromDb = { appDatabase.invoiceRecipientsInvoicesAggregateDao().getTeamInvoiceRecipientInvoicesAggregate(teamId) },
                    apiCall = { networkingManager.getTeamsClient().getInvoiceRecipientsInvoicesAggregate(teamId).getItems { InvoiceRecipientsInvoicesAggregate.fromItem(it) } },
                    addToDb = { invoiceRecipientsInvoicesAggregates ->
                        appDatabase.invoiceRecipientsInvoicesAggregateDao().addTeamInvoiceRecipientInvoicesAggregate(invoiceRecipientsInvoicesAggregates, teamId)
                        appDatabase.lastFetchedDao().updateLastFetched(uniqueId = LastFetchedTypes.invoiceRecipientsInvoiceAggregates(teamId))
                    },
                    shouldFetch = { data: List<InvoiceRecipientsInvoicesAggregateEntity> ->
                        //Check based on Time (12 hours out)
                        val hasNotFetchedInLast12Hours = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.invoiceRecipientsInvoiceAggregates(teamId))
                        // as long as we have received from server,
                        // and items need new refresh
                        hasNotFetchedInLast12Hours ||
                                if (data.isNotEmpty()) {
                                    data.any { it.isStale() }
                                } else {
                                    // An empty cache always forces a fetch, even inside the
                                    // 12-hour window. So a team with no aggregates hits the
                                    // network on every load.
                                    true
                                }
                    }
            )

    val grantedWepayAccountResource: NetworkBoundEntity<WepayAccount, WepayAccountEntity>

    /**
     * The cache is keyed by team and partner name. It fetches only when no row exists or the row
     * is stale.
     */
    fun partnersPreferencesResource(partnerName: String): NetworkBoundEntity<PartnersPreferences, PartnersPreferencesEntity> =
            NetworkBoundEntity(
                    loadFromDb = { appDatabase.partnersPreferencesDao().partnersPreferencesByTeamIdAndPartnerName(teamId = teamId, partnerName = partnerName) },
                    apiCall = {
                        val partnersPreferences = networkingManager.getPartnersClient().getPartnersPreferences(userId = userId, teamId = teamId, partnerName = partnerName).getFirstItem { item ->
                            PartnersPreferences.fromItem(teamId, item).apply {
                                // A reply without a partner name is rejected before it reaches
                                // Room. This throws Error, not Exception, so handlers that catch
                                // only Exception will not stop it.
                                if (this.partnerName.isBlank()) throw Error("Invalid Partner Preferences - Name not provided")
                            }
                        }
                        partnersPreferences
                    },
                    addToDb = { partnersPreferences -> appDatabase.partnersPreferencesDao().addPartnersPreferences(partnersPreferences) },
                    shouldFetch = { partnersPreferences -> partnersPreferences == null || partnersPreferences.isStale() }
            )

    suspend fun updatePartnersPreferences(partnerPreferenceId: String, optionValue: Boolean) {

        // The network call and the Room write both run on the IO dispatcher, so callers may invoke
        // this from the main thread.
        withContext(Dispatchers.IO) {
            val partnersClient = networkingManager.getPartnersClient()
            val partnersPreferences = PartnersPreferencesTemplateFactory.getUpdatePartnersPreferencesTemplate(
                    userId = userId,
                    teamId = teamId,
                    partnersPreferenceId = partnerPreferenceId,
                    allowInteraction = optionValue)
                    .toRequestBody().let { partnersClient.updatePartnersPreferences(it) }
                    .getFirstItem { PartnersPreferences.fromItem(teamId, it) }

            // Stores the server's returned record rather than the request template, so the cache
            // holds what the server accepted.
            appDatabase.partnersPreferencesDao().addPartnersPreferences(partnersPreferences)
        }

    }

    val statisticsResource: NetworkBoundEntities<Statistic, StatisticEntity>

    val statisticGroupsResource: NetworkBoundEntities<StatisticGroup, StatisticGroupEntity>

    /**
     * Looked up by opponent id alone, not by team. It fetches when the row is missing or stale.
     */
    fun opponentResource(id: String): NetworkBoundEntity<Opponent, OpponentEntity> =
            NetworkBoundEntity(
                    loadFromDb = { appDatabase.opponentDao().opponentById(id) },
                    apiCall = {
                        val opponent = networkingManager.getEventsClient().getOpponent(id).getFirstItem { Opponent.fromItem(it) }
                        opponent
                    },
                    addToDb = { opponent -> appDatabase.opponentDao().addOrUpdateOpponent(opponent) },
                    shouldFetch = { opponent -> opponent == null || opponent.isStale() }
            )

    val opponentsResource: NetworkBoundEntities<Opponent, OpponentEntity>

}
