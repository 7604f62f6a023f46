/*
 * Serves one team's data from the local appDatabase, refreshed from the server through
 * networkingManager's clients. Each read is a NetworkBoundEntity or NetworkBoundEntities built
 * from four lambdas. query reads the cached rows, and fetch calls a client and maps the first item
 * or all items. persist writes the result and often stamps a LastFetchedTypes key, and shouldFetch
 * looks at the cached rows and those keys to decide whether to go to the network. Most write
 * methods switch to Dispatchers.IO, send the server request first and change the local rows only
 * afterwards, so a request that throws leaves the cache as it was. Resources declared as fields
 * are built once per repository; those returned by functions are built anew on each call and keyed
 * by their argument.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.hoyle.HoyleObject
import com.cyratia.cyratia.api.models.hoyle.HoyleResponse
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.NetworkBoundResource
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.AdvertisementEntity
import com.cyratia.cyratia.core.data.room.entity.BatchInvoicesAggregateEntity
import com.cyratia.cyratia.core.data.room.entity.ContactEntity
import com.cyratia.cyratia.core.data.room.entity.CustomFieldEntity
import com.cyratia.cyratia.core.data.room.entity.LocationEntity
import com.cyratia.cyratia.core.data.room.entity.MemberBalanceEntity
import com.cyratia.cyratia.core.data.room.entity.MemberPaymentEntity
import com.cyratia.cyratia.core.data.room.entity.MessagingPermissionEntity
import com.cyratia.cyratia.core.data.room.entity.OpponentEntity
import com.cyratia.cyratia.core.data.room.entity.PartnershipOfferEntity
import com.cyratia.cyratia.core.data.room.entity.PaymentNoteEntity
import com.cyratia.cyratia.core.data.room.entity.PlanEntity
import com.cyratia.cyratia.core.data.room.entity.StatisticEntity
import com.cyratia.cyratia.core.data.room.entity.StatisticGroupEntity
import com.cyratia.cyratia.core.data.room.entity.StripeAccountEntity
import com.cyratia.cyratia.core.data.room.entity.TeamBatchInvoiceEntity
import com.cyratia.cyratia.core.data.room.entity.TeamEntity
import com.cyratia.cyratia.core.data.room.entity.TeamFeeEntity
import com.cyratia.cyratia.core.data.room.entity.TeamMediaGroupEntity
import com.cyratia.cyratia.core.data.room.entity.TeamResultEntity
import com.cyratia.cyratia.core.data.room.entity.TeamsPreferenceEntity
import com.cyratia.cyratia.core.data.room.entity.TrackedItemEntity
import com.cyratia.cyratia.core.data.room.entity.TrackedItemStatusEntity
import com.cyratia.cyratia.core.data.room.entity.WepayAccountEntity
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.extensions.throwOnError
import com.cyratia.cyratia.core.models.snapi.Advertisement
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.BatchInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.Contact
import com.cyratia.cyratia.core.models.snapi.CustomField
import com.cyratia.cyratia.core.models.snapi.Location
import com.cyratia.cyratia.core.models.snapi.MemberBalance
import com.cyratia.cyratia.core.models.snapi.MemberPayment
import com.cyratia.cyratia.core.models.snapi.MessagingPermission
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.core.models.snapi.PartnershipOffer
import com.cyratia.cyratia.core.models.snapi.PaymentNote
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Statistic
import com.cyratia.cyratia.core.models.snapi.StatisticGroup
import com.cyratia.cyratia.core.models.snapi.StripeAccount
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamFee
import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup
import com.cyratia.cyratia.core.models.snapi.TeamResult
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.TrackedItem
import com.cyratia.cyratia.core.models.snapi.TrackedItemStatus
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import kotlinx.coroutines.flow.MutableStateFlow
import com.cyratia.cyratia.core.data.repository.createInvoicePayment as createInvoicePaymentRequest
import com.cyratia.cyratia.core.data.repository.refundInvoicePaymentTransaction as refundInvoicePaymentTransactionRequest
import com.cyratia.cyratia.core.data.repository.resendInvoice as resendInvoiceRequest
import kotlinx.coroutines.flow.update
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.data.templatefactory.TeamFeeTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.TeamTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.TeamsPreferenceTemplateFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.cyratia.cyratia.core.data.templatefactory.LocationTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.TeamMediaGroupTemplateFactory
import java.util.Date
import com.cyratia.cyratia.core.data.room.entity.TeamMediaItemEntity
import com.cyratia.cyratia.core.data.templatefactory.MemberPaymentTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.PaymentNoteTemplateFactory
import com.cyratia.cyratia.core.models.snapi.TeamMediaItem
import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientsInvoicesAggregateEntity
import com.cyratia.cyratia.core.data.room.entity.PartnersPreferencesEntity
import com.cyratia.cyratia.core.data.templatefactory.PartnersPreferencesTemplateFactory
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipientsInvoicesAggregate
import com.cyratia.cyratia.core.models.snapi.PartnersPreferences
import com.cyratia.cyratia.core.data.templatefactory.OpponentTemplateFactory
import com.cyratia.cyratia.core.data.room.entity.BatchInvoiceRecipientEntity
import com.cyratia.cyratia.core.data.room.entity.InvoicePaymentEntity
import com.cyratia.cyratia.core.data.room.entity.InvoiceRecipientEntity
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.models.snapi.InvoiceRecipient
import com.cyratia.cyratia.core.data.room.entity.BatchInvoicingInvoiceEntity
import com.cyratia.cyratia.core.data.room.entity.InvoicingInvoiceEntity
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction
import com.cyratia.cyratia.core.data.room.entity.InvoicePaymentTransactionEntity
import com.cyratia.cyratia.core.data.templatefactory.TrackedItemTemplateFactory
import javax.inject.Inject
import com.cyratia.cyratia.core.data.templatefactory.PartnershipOfferTemplateFactory
import com.cyratia.cyratia.core.data.templatefactory.TrackedItemStatusTemplateFactory
import com.cyratia.cyratia.core.models.snapi.CreateInvoiceRequestBody
import okhttp3.RequestBody
import com.cyratia.cyratia.api.models.stripe.StripePaymentAccountsResponse
import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse
import com.cyratia.cyratia.core.data.templatefactory.WePayAccountTemplateFactory
import com.cyratia.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.cyratia.core.data.room.entity.InvoicingStripeIdentityVerificationEntity
import com.cyratia.cyratia.core.data.templatefactory.StripeVerificationSessionTemplateFactory
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification

@Suppress("EXPERIMENTAL_API_USAGE")
class TeamRepository (
    internal val networkingManager: NetworkingManager,
    val userId: String,
    val teamId: String,
    val roleId: String,
    internal val appDatabase: AppDatabase,
    private val remoteConfigRepository: RemoteConfigRepository
){
    /**
     * In-memory cache for hoyleCardsResource, kept in a flow rather than in appDatabase. The query
     * lambda hands back this flow itself, so it starts empty in every new repository instance and
     * its contents are lost with the instance.
     */
    private var hoyleCards = MutableStateFlow<List<HoyleObject>>(emptyList())
    /**
     * Fetches the overview cards for this team, as the contact roleId. shouldFetch is true when
     * the "hoyle_cards" key is older than the remote-configured interval, or when the flow holds
     * no cards. The second test forces a fetch on first use of each new instance even if the key
     * is fresh. The cast to Success and body!! rely on throwOnError having thrown for any other
     * response. persist replaces the whole list in the flow before stamping the key.
     */
    val hoyleCardsResource = NetworkBoundResource(
        query = { hoyleCards},
        fetch = {
            val response = networkingManager.hoyleClient
                .getHoyleCards(
                    contactId = roleId,
                    platform = "android",
                    version = "7.63.0",
                    context = "overview",
                    cardTypes = "basic_permanent,event_upcoming,last_game,next_invoice,native_ad_basic,native_ad_custom,video_ad,ad_card_300x250",
                    supportedActions = "setupTeam,teamStore,editScore,event,createPayment,chat,rosterAddContact,createEvent,createRoster,setupAdditionalTeam,conversation_select_recipients,postgameReport,discoverContent",
                    optimizedOverviewAds = true,
                    teamId = teamId
                )
            response.throwOnError()
            (response as NetworkResponse.Success<HoyleResponse>).body!!.cards
        },
        persist = {
            hoyleCards.update { _ ->  it}
            appDatabase.lastFetchedDao().updateLastFetched("hoyle_cards")
        },
        shouldFetch = { local ->
            appDatabase.lastFetchedDao().hasNotFetchedIn("hoyle_cards", remoteConfigRepository.hoyleRefreshTimeInterval) || local.isNullOrEmpty()
        }
    )

    /**
     * One cached team row. TeamStaleCheck is instantiated once per repository, and its invoke is
     * the predicate over the cached row, with no lastFetched key involved. persist uses addTeam,
     * the same call updateTeam makes, so both paths write the same row. updateTimeZone relies on
     * this instance's forceRefresh.
     */
    val teamResource = NetworkBoundEntity(
        query = {
            appDatabase
                .teamDao()
                .teamById(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getTeam(teamId)
                .getFirstItem(Team::fromItem)
        },
        persist = {
            appDatabase
                .teamDao()
                .addTeam(it)
        },
        shouldFetch = TeamStaleCheck()::invoke
    )
    /**
     * No lastFetched key is written for preferences. Whether to refetch rests only on isPrefsStale
     * of the cached row. updatePrefs writes the server's reply through the same
     * addTeamsPreference, so the query returns it without a refetch.
     */
    val prefsResource = NetworkBoundEntity(
        query = {
            appDatabase
                .teamsPreferenceDao()
                .teamsPreferenceByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getTeamPreferences(teamId)
                .getFirstItem(TeamsPreference::fromItem)
        },
        persist = {
            appDatabase
                .teamsPreferenceDao()
                .addTeamsPreference(it)
        },
        shouldFetch = { it.isPrefsStale() }
    )
    /**
     * Unlike most list resources here, shouldFetch does not ask the rows whether they are stale.
     * It fetches when the teamFees key is over 12 hours old or when no fee is cached. So a team
     * whose fee list comes back empty finds an empty cache on the next check and fetches again,
     * even with a fresh key.
     */
    val teamFeesResource = NetworkBoundEntities(
        query = {
            appDatabase
                .teamFeeDao()
                .teamFeesByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getTeamFees(teamId)
                .getItems(TeamFee::fromItem)
        },
        persist = {
            appDatabase.teamFeeDao().addOrUpdateTeamFees(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamFees(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamFees(teamId)) || it.isNullOrEmpty()
        }
    )
    /**
     * persist hands teamId to updateTeamPlan along with the plan, so the row is stored against
     * this team and planByTeamId can read it back. Only PlanStaleCheck decides refetching; no key
     * is stamped.
     */
    val teamPlanResource = NetworkBoundEntity(
        query = {
            appDatabase
                .planDao()
                .planByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getTeamPlans(teamId)
                .getFirstItem(Plan::fromItem)
        },
        persist = {
            appDatabase.planDao().updateTeamPlan(teamId, it)
        },
        shouldFetch = PlanStaleCheck()::invoke
    )
    /**
     * Only the first advertisement item of the reply is kept. AdvertisementStaleCheck, built once
     * here, judges the cached row; there is no time-based key for this resource.
     */
    val teamAdvertisementsResource = NetworkBoundEntity(
        query = {
            appDatabase
                .advertisementDao()
                .advertisementByTeamId(teamId)
        },
        fetch = {
            networkingManager.advertisementsClient
                .getTeamAdvertisements(teamId)
                .getFirstItem(Advertisement::fromItem)
        },
        persist = {
            appDatabase
                .advertisementDao()
                .addOrUpdateAdvertisement(it)
        },
        shouldFetch = AdvertisementStaleCheck()::invoke
    )
    /**
     * Like teamResource, one row per team with a check object as the only refresh rule. The first
     * item of getTeamResults is parsed and stored with addOrUpdateTeamResult.
     */
    val teamResultResource = NetworkBoundEntity(
        query = {
            appDatabase
                .teamResultDao()
                .teamResultByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getTeamResults(teamId)
                .getFirstItem(TeamResult::fromItem)
        },
        persist = {
            appDatabase
                .teamResultDao()
                .addOrUpdateTeamResult(it)
        },
        shouldFetch = TeamResultStaleCheck()::invoke
    )

    /**
     * Refetched when the teamLocations key is over 12 hours old or any cached row reports isStale.
     * If the key is fresh and nothing is cached, no fetch happens, because any() on an empty list
     * is false. The locations are written before the key is stamped, so a write that throws leaves
     * the key old and the next check retries.
     */
    val locationsResource = NetworkBoundEntities(
        query = {
            appDatabase.locationDao().getByTeamId(teamId)
        },
        fetch = {
            networkingManager.eventsClient
                .getLocations(teamId)
                .getItems(Location::fromItem)
        },
        persist = {
            appDatabase.locationDao().insert(*it.toTypedArray())
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamLocations(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamLocations(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Same shape as locationsResource, but on a six-hour window under the teamMediaGroups key.
     * createTeamMediaGroup and updateTeamMediaGroup write single groups into the same table
     * without stamping that key.
     */
    val teamMediaGroupsResource = NetworkBoundEntities(
        query = {
            appDatabase.teamMediaGroupDao().teamMediaGroupsByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getTeamMediaGroups(teamId)
                .getItems(TeamMediaGroup::fromItem)
        },
        persist = {
            appDatabase.teamMediaGroupDao().addOrUpdateTeamMediaGroups(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamMediaGroups(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast6Hours(LastFetchedTypes.teamMediaGroups(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Refetched on the 12-hour memberBalances key or when any row is stale. Balances are fetched
     * and stored as a whole list; no method in this class writes single balances.
     */
    val memberBalancesResource = NetworkBoundEntities(
        query = {
            appDatabase.memberBalanceDao().memberBalancesByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getMemberBalances(teamId)
                .getItems(MemberBalance::fromItem)
        },
        persist = {
            appDatabase.memberBalanceDao().addMemberBalances(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.memberBalances(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.memberBalances(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * updateMemberPayment writes single rows into the same table through addMemberPayment. So this
     * query returns edited payments without a refetch, and the memberPayments key is left alone.
     */
    val memberPaymentsResource = NetworkBoundEntities(
        query = {
            appDatabase.memberPaymentDao().memberPaymentsByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getMemberPayments(teamId)
                .getItems(MemberPayment::fromItem)
        },
        persist = {
            appDatabase.memberPaymentDao().addMemberPayments(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.memberPayments(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.memberPayments(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * createPaymentNote adds single notes to the same table, so new notes show up through this
     * query before the 12-hour paymentNotes key runs out.
     */
    val paymentNotesResource = NetworkBoundEntities(
        query = {
            appDatabase.paymentNoteDao().paymentNotesByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getPaymentNotes(teamId)
                .getItems(PaymentNote::fromItem)
        },
        persist = {
            appDatabase.paymentNoteDao().addPaymentNotes(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.paymentNotes(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.paymentNotes(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * persist calls clearAndInsertAll, whereas the other list resources here add or update.
     * shouldFetch adds an empty-cache test to the usual key and staleness checks. With a fresh key
     * and nothing cached it still fetches, so a team without batch invoices asks the server on
     * each check.
     */
    val teamBatchInvoicesResource = NetworkBoundEntities(
        query = {
            appDatabase.teamBatchInvoiceDao().batchInvoicesByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getBatchInvoices(teamId)
                .getItems(BatchInvoice::fromItem)
        },
        persist = {
            appDatabase.teamBatchInvoiceDao().clearAndInsertAll(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.batchInvoices(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.batchInvoices(teamId)) || it.isNullOrEmpty() || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * One aggregate per team: the dao gets teamId along with the item. The refresh rule is the
     * batchInvoicesAggregateIsStale function reference over the cached row; no lastFetched key is
     * stamped.
     */
    val batchInvoicesAggregateResource = NetworkBoundEntity(
        query = { appDatabase.batchInvoicesAggregateDao().getBatchInvoicesAggregate(teamId) },
        fetch = {
            networkingManager.teamsClient
                .getBatchInvoicesAggregate(teamId)
                .getFirstItem(BatchInvoicesAggregate::fromItem)
        },
        persist = {
            appDatabase.batchInvoicesAggregateDao().addBatchInvoicesAggregate(it, teamId)
        },
        shouldFetch = ::batchInvoicesAggregateIsStale
    )

    /**
     * persist stamps the wepayAccounts key, but the refresh rule is the grantedWepayAccountIsStale
     * reference, which is handed only the cached row. Only the first granted account in the reply
     * is stored, against this teamId.
     */
    val grantedWepayAccountResource = NetworkBoundEntity(
        query = { appDatabase.wepayAccountDao().wepayAccountsByTeamId(teamId) },
        fetch = {
            networkingManager.teamsClient
                .getGrantedWepayAccounts(teamId)
                .getFirstItem(WepayAccount::fromItem)
        },
        persist = {
            appDatabase.wepayAccountDao().addWepayAccount(teamId, it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.wepayAccounts(teamId))
        },
        shouldFetch = ::grantedWepayAccountIsStale
    )

    /**
     * Statistics and statistic groups (next) are separate resources with separate keys, so one can
     * be refetched while the other is still served from cache.
     */
    val statisticsResource = NetworkBoundEntities(
        query = {
            appDatabase.statisticDao().statisticByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getTeamStatistics(teamId)
                .getItems(Statistic::fromItem)
        },
        persist = {
            appDatabase.statisticDao().addStatistics(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.statistics(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.statistics(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    val statisticGroupsResource = NetworkBoundEntities(
        query = { appDatabase.statisticGroupDao().statisticGroupsByTeamId(teamId) },
        fetch = {
            networkingManager.teamsClient
                .getTeamStatisticsGroups(teamId)
                .getItems(StatisticGroup::fromItem)
        },
        persist = {
            appDatabase.statisticGroupDao().addStatisticGroups(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.statisticGroups(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.statisticGroups(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * opponentDao is shared with opponentResource, createOpponent, createUpdateOpponent,
     * importOpponents and bulkOpponentsResource. Of these, only this resource and the bulk one
     * stamp an opponents key; the single writes leave it alone.
     */
    val opponentsResource = NetworkBoundEntities(
        query = { appDatabase.opponentDao().opponentsByTeamId(teamId) },
        fetch = {
            networkingManager.eventsClient
                .getOpponents(teamId)
                .getItems(Opponent::fromItem)
        },
        persist = {
            appDatabase.opponentDao().addOpponents(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.opponents(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.opponents(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * No key is kept; isMessagingPermissionStale on the cached row is the only refresh rule. The
     * first item of the reply is the team's permission.
     */
    val messagingPermissionResource = NetworkBoundEntity(
        query = { appDatabase.messagingPermissionDao().messagingPermissionByTeamId(teamId) },
        fetch = {
            networkingManager.teamsClient
                .getMessagingPermissions(teamId)
                .getFirstItem(MessagingPermission::fromItem)
        },
        persist = {
            appDatabase.messagingPermissionDao().addMessagingPermission(it)
        },
        shouldFetch = { it.isMessagingPermissionStale() }
    )

    /**
     * persist passes teamId so the account is stored against this team. getStripeAccountResource
     * returns this same instance rather than building a new one.
     */
    val stripeAccountResource = NetworkBoundEntity(
        query = { appDatabase.stripeAccountDao().stripeAccountByTeamId(teamId) },
        fetch = {
            networkingManager.teamsClient
                .getStripeAccounts(teamId)
                .getFirstItem(StripeAccount::fromItem)
        },
        persist = {
            appDatabase.stripeAccountDao().addStripeAccountForTeam(teamId, it)
        },
        shouldFetch = { it.isStripeAccountStale() }
    )

    /**
     * trackedItemResource, createTrackedItem and updateTrackedItem write single rows to the same
     * dao without stamping the trackedItems key. They therefore do not postpone this list's
     * 12-hour refresh.
     */
    val trackedItemsResource = NetworkBoundEntities(
        query = { appDatabase.trackedItemDao().trackedItemsByTeamId(teamId) },
        fetch = {
            networkingManager.teamsClient
                .getTrackedItems(teamId)
                .getItems(TrackedItem::fromItem)
        },
        persist = {
            appDatabase.trackedItemDao().addOrUpdateTrackedItems(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.trackedItems(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.trackedItems(teamId))
                || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Reads statuses by team under the trackedItemStatusesByTeam key.
     * trackedItemStatusesForTrackedItemResource reads the same dao by tracked item under its own
     * key, so the two refresh on separate clocks.
     */
    val trackedItemStatusesForTeamResource = NetworkBoundEntities(
        query = {
            appDatabase.trackedItemStatusDao().trackedItemStatusesByTeamId(teamId)
        },
        fetch = {
            networkingManager.teamsClient
                .getTrackedItemStatuses(teamId)
                .getItems(TrackedItemStatus::fromItem)
        },
        persist = {
            appDatabase.trackedItemStatusDao().addOrUpdateTrackedItemStatuses(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.trackedItemStatusesByTeam(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.trackedItemStatusesByTeam(teamId))
                || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Team and league custom fields share one table. The Boolean given to customFieldsByTeamId
     * (false here, true in leagueCustomFieldsResource) selects the set, and each set has its own
     * lastFetched key.
     */
    val teamCustomFieldsResource = NetworkBoundEntities(
        query = { appDatabase.customFieldDao().customFieldsByTeamId(teamId, false) },
        fetch = {
            networkingManager.teamsClient
                .getCustomFields(teamId)
                .getItems(CustomField::fromItem)
        },
        persist = {
            appDatabase.customFieldDao().addCustomFields(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.customFieldsTeam(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.customFieldsTeam(teamId))
                || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Each parsed field is marked isLeagueField = true before persist. That mark is what lets the
     * true query at the top of this resource find these rows again, apart from the team fields
     * stored by the resource above.
     */
    val leagueCustomFieldsResource = NetworkBoundEntities(
        query = { appDatabase.customFieldDao().customFieldsByTeamId(teamId, true) },
        fetch = {
            networkingManager.teamsClient
                .getLeagueCustomFields(teamId)
                .getItems { item -> CustomField.fromItem(item).apply { isLeagueField = true } }
        },
        persist = {
            appDatabase.customFieldDao().addCustomFields(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.customFieldsLeague(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao()
                .hasNotFetchedInLast12Hours(LastFetchedTypes.customFieldsLeague(teamId))
                || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * The request needs both userId and teamId, and persist passes teamId to the dao with the
     * offers. Refresh follows the 12-hour partnershipOffers key or any stale offer.
     */
    val partnershipOffersResource = NetworkBoundEntities(
        query = { appDatabase.partnershipOfferDao().partnershipOffersByTeamId(teamId) },
        fetch = {
            networkingManager.teamsClient
                .getPartnershipOffers(userId, teamId)
                .getItems(PartnershipOffer::fromItem)
        },
        persist = {
            appDatabase.partnershipOfferDao().addPartnershipOffers(teamId, it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.partnershipOffers(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                LastFetchedTypes.partnershipOffers(teamId)
            ) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Contacts come from membersClient rather than teamsClient, and are cached by team under the
     * teamContacts key with the usual 12-hour and staleness rule.
     */
    val teamContactsResource = NetworkBoundEntities(
        query = {
            appDatabase.contactDao().contactsByTeamId(teamId)
        },
        fetch = {
            networkingManager.membersClient
                .getContactsForTeam(teamId)
                .getItems(Contact::fromItem)
        },
        persist = {
            appDatabase.contactDao().addContacts(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamContacts(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamContacts(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * The teamId parameter shadows the class property, so the PUT goes to whatever id is passed
     * in, not necessarily this repository's team. The team in the server's reply, not the
     * template, is written through addTeam and returned.
     */
    suspend fun updateTeam(
        teamId: String,
        updateTeamTemplate: TeamTemplateFactory.TeamTemplate
    ): Team =
        withContext(Dispatchers.IO) {
            networkingManager.teamsClient.putTeam(
                teamId,
                updateTeamTemplate.toRequestBody()
            )
                .getFirstItem { Team.fromItem(it) }.also { appDatabase.teamDao().addTeam(it) }
        }

    /**
     * Builds the whole request from the given TeamsPreference and puts it under this repository's
     * teamId. The preference the server returns replaces the cached row and is returned.
     */
    suspend fun updatePrefs(teamsPreference: TeamsPreference) =
        withContext(Dispatchers.IO) {
            networkingManager.teamsClient.putTeamPreferences(
                teamId, TeamsPreferenceTemplateFactory.getUpdateTeamsPreferenceTemplate(
                    teamsPreference
                ).toRequestBody()
            ).getFirstItem { TeamsPreference.fromItem(it) }
                .also { appDatabase.teamsPreferenceDao().addTeamsPreference(it) }
        }

    /**
     * No teamId is passed here, so the team comes from the template itself. The created fee from
     * the reply is stored with addOrUpdateTeamFee, so teamFeesResource's query includes it before
     * its 12-hour key runs out.
     */
    suspend fun createTeamFee(
        createTeamFeeTemplate: TeamFeeTemplateFactory.TeamFeeTemplate
    ): TeamFee =
        withContext(Dispatchers.IO) {
            networkingManager.teamsClient.createTeamFee(createTeamFeeTemplate.toRequestBody())
                .getFirstItem { TeamFee.fromItem(it) }
                .also { appDatabase.teamFeeDao().addOrUpdateTeamFee(it) }
        }

    /**
     * teamFeeId in the path and the template are sent as given. The fee in the reply overwrites
     * the cached one by addOrUpdateTeamFee.
     */
    suspend fun updateTeamFee(
        teamFeeId: String,
        updateTeamFeeTemplate: TeamFeeTemplateFactory.TeamFeeTemplate
    ): TeamFee =
        withContext(Dispatchers.IO) {
            networkingManager.teamsClient.putTeamFee(
                teamFeeId,
                updateTeamFeeTemplate.toRequestBody()
            ).getFirstItem { TeamFee.fromItem(it) }
                .also { appDatabase.teamFeeDao().addOrUpdateTeamFee(it) }
        }

    suspend fun deleteTeamFee(teamFeeId: String): Unit =
        withContext(Dispatchers.IO) {
            // throwOnError stops the method before the local delete, so a rejected request keeps
            // the fee cached.
            networkingManager.teamsClient.deleteTeamFee(teamFeeId).throwOnError()
            appDatabase.teamFeeDao().deleteTeamFeeById(teamFeeId)
        }

    /**
     * Builds a new resource on every call, keyed by locationId. The final argument fetches when
     * the row is missing or stale.
     */
    fun locationResource(locationId: String): NetworkBoundEntity<Location, LocationEntity> =
        NetworkBoundEntity(
            query = {
                appDatabase.locationDao().getById(
                    locationId
                )
            },
            fetch = {
                networkingManager.eventsClient.getLocation(locationId)
                    .getFirstItem { Location.fromItem(it) }
            },
            persist = { appDatabase.locationDao().insert(it) },
            { it == null || it.isStale() }
        )

    /**
     * Arguments are positional, in the order query, fetch, persist, shouldFetch. The last always
     * returns true, so a cached row never suppresses a fetch. The row is read by id from the same
     * table that team and division locations use.
     */
    fun divisionLocationResource(locationId: String): NetworkBoundEntity<Location, LocationEntity> {
        return NetworkBoundEntity<Location, LocationEntity>(
            { appDatabase.locationDao().getById(locationId) },
            { networkingManager.eventsClient.getDivisionLocation(locationId).getFirstItem(Location.Companion::fromItem) },
            { appDatabase.locationDao().insert(it) },
            { return@NetworkBoundEntity true }
        )
    }

    /**
     * Division locations go into the shared location table and are read back by divisionId, with
     * their fetch time kept under a divisionLocations key built from divisionId.
     */
    fun divisionLocationsResource(divisionId: String): NetworkBoundEntities<Location, LocationEntity> {
        return NetworkBoundEntities<Location, LocationEntity>(
            { appDatabase.locationDao().getByDivisionId(divisionId) },
            { networkingManager.eventsClient.getDivisionLocations(divisionId).getItems() { Location.fromItem(it) } },
            { appDatabase.locationDao().insert(*it.toTypedArray()); appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.divisionLocations(divisionId)) },
            {
                // Refetch when not fetched in the last 12 hours or when any cached location is stale
                return@NetworkBoundEntities if (appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.divisionLocations(divisionId))) true
                else it.any { it.isStale() }
            }
        )
    }

    /**
     * The template carries this repository's teamId with the name and address. The reply is
     * inserted so the cached row holds the server-assigned id. Unlike createOrUpdateLocation, this
     * method leaves the teamLocations key as it is.
     */
    suspend fun createLocation(
        name: String,
        address: String
    ): Location {

        return withContext(Dispatchers.IO) {

            val requestBody = LocationTemplateFactory.getCreateLocationTemplate(teamId, name, address).toRequestBody()
            val responseItem = networkingManager.eventsClient.createLocation(requestBody).getFirstItem(Location.Companion::fromItem)

            appDatabase.locationDao().insert(responseItem)
            return@withContext responseItem
        }
    }

    /**
     * Goes straight to updateLocation, so location.id must name an existing location. The reply,
     * not the passed object, overwrites the cached row and is returned.
     */
    suspend fun updateLocationLatAndLong(location: Location) : Location {
        return withContext(Dispatchers.IO) {

            val requestBody = LocationTemplateFactory.getUpdateLocationLatAndLong(location).toRequestBody()
            val responseItem = networkingManager.eventsClient.updateLocation(location.id.toString(), requestBody).getFirstItem(Location.Companion::fromItem)

            appDatabase.locationDao().insert(responseItem)
            return@withContext responseItem
        }
    }

    suspend fun createOrUpdateLocation(
        location: Location
    ): Location {

        return withContext(Dispatchers.IO) {

            // An id that isEmpty selects createLocation; any other id is sent to updateLocation.
            // Both calls return the same item shape, so a single getFirstItem parses either reply.
            val isCreate = location.id.isEmpty()

            val requestBody = LocationTemplateFactory.getCreateOrUpdateLocationTemplate(location).toRequestBody()
            val responseItem = (if (isCreate) {
                networkingManager.eventsClient.createLocation(requestBody)
            } else {
                networkingManager.eventsClient.updateLocation(location.id.toString(), requestBody)
            }).getFirstItem(Location.Companion::fromItem)

            appDatabase.locationDao().insert(responseItem)

            // Clears the team locations fetch time, so locationsResource fetches the whole list
            // again rather than taking this one location for it.
            appDatabase.lastFetchedDao().clearLastFetched(LastFetchedTypes.teamLocations(teamId))
            return@withContext responseItem
        }
    }

    suspend fun deleteLocation(locationId: String) {
        return withContext(Dispatchers.IO) {

            // The local row is deleted only after throwOnError passes, so a failed request keeps
            // it cached.
            networkingManager.eventsClient.deleteLocation(locationId).throwOnError()

            appDatabase.locationDao().delete(locationId)
        }
    }

    /**
     * Locations of the given teams; refetched when the last fetch is older than 12 hours
     * or any cached location is stale.
     */
    fun bulkLocationsResource(teamIds: List<String>): NetworkBoundEntities<Location, LocationEntity> = NetworkBoundEntities(
            { appDatabase.locationDao().getByTeamIds(teamIds) },
            {
                // The ids are joined with commas for both the request and the lastFetched key, so
                // the key depends on order. For example, ["a","b"] and ["b","a"] give different
                // keys and keep separate fetch times. With a single id, the joined string equals
                // that id, so the key is the one locationsResource uses for that team.
                networkingManager.teamsClient.bulkLocations(teamIds.joinToString(","))
                        .getItems { item -> Location.fromItem(item) }
            },
            { body ->
                appDatabase.locationDao().insert(*body.toTypedArray())
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamLocations(teamIds.joinToString(",")))
            },
            { data -> appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamLocations(teamIds.joinToString(","))) || data.any { it.isStale() } }
    )

    /**
     * Import locations into a team.
     */
    suspend fun importLocations(locationIds: String) = withContext(Dispatchers.IO) {
        // locationIds is sent as one String, exactly as given. The locations the server returns
        // are inserted and returned, and no lastFetched key is touched.
        val importLocations = networkingManager.teamsClient.importLocations(teamId, locationIds).getItems { item -> Location.fromItem(item) }
        appDatabase.locationDao().insert(*importLocations.toTypedArray())

        return@withContext importLocations
    }

    /**
     * Create a single team media group.
     */
    suspend fun createTeamMediaGroup(groupName: String, isPhotos: Boolean): TeamMediaGroup = withContext(Dispatchers.IO) {
        // The template carries this repository's teamId, the name and the isPhotos flag. The reply
        // is stored with addOrUpdateTeamMediaGroup, so teamMediaGroupsResource's query includes
        // the new group.
        val teamMediaGroup = networkingManager.teamsClient.createTeamMediaGroup(
            TeamMediaGroupTemplateFactory.getCreateTeamMediaGroupTemplate(
                teamId,
                groupName,
                isPhotos
            ).toRequestBody()
        ).getFirstItem { item -> TeamMediaGroup.fromItem(item) }

        appDatabase.teamMediaGroupDao().addOrUpdateTeamMediaGroup(teamMediaGroup)

        teamMediaGroup
    }

    /**
     * Update a single team media group.
     */
    suspend fun updateTeamMediaGroup(teamMediaGroupId: String, updateTeamMediaGroupTemplate: TeamMediaGroupTemplateFactory.TeamMediaGroupTemplate): TeamMediaGroup? = withContext(Dispatchers.IO) {
        // The group id in the path and the template are sent independently. The group from the
        // reply replaces the cached one and is returned.
        val teamMediaGroup = networkingManager.teamsClient.updateTeamMediaGroup(teamMediaGroupId, updateTeamMediaGroupTemplate.toRequestBody())
            .getFirstItem { item -> TeamMediaGroup.fromItem(item) }
        appDatabase.teamMediaGroupDao().addOrUpdateTeamMediaGroup(teamMediaGroup)

        teamMediaGroup
    }

    /**
     * Delete a single team media group.
     */
    suspend fun deleteTeamMediaGroup(groupId: String): Unit = withContext(Dispatchers.IO) {
        // The local delete follows only a request that passed throwOnError.
        networkingManager.teamsClient.deleteTeamMediaGroup(groupId).throwOnError()

        appDatabase.teamMediaGroupDao().deleteTeamMediaGroup(groupId)
    }


    /**
     * Built per call and keyed by groupId, both in the dao query and in the teamMediaItems key, so
     * each group keeps its own refresh time.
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
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamMediaItems(groupId))
            },
            {
                // Refetch when the last fetch is older than six hours or any cached item is stale
                appDatabase.lastFetchedDao().hasNotFetchedInLast6Hours(LastFetchedTypes.teamMediaItems(groupId)) || it.any { entity -> entity.isStale() }
            })

    }

    suspend fun deleteTeamMediaItem(teamMediaId: String) {
        withContext(Dispatchers.IO) {
            // Deletion goes through mediaClient, not teamsClient. The cached item is removed only
            // after throwOnError passes.
            networkingManager.mediaClient.deleteMedia(teamMediaId).throwOnError()
            appDatabase.teamMediaItemDao().deleteTeamMediaItem(teamMediaId)
        }
    }

    // ----------------------------------
    // Member Balances Resources
    // ----------------------------------

    suspend fun updateMemberPayment(
        memberPaymentId: String,
        updateMemberPaymentTemplate: MemberPaymentTemplateFactory.MemberPaymentTemplate
    ): MemberPayment {
        return withContext(Dispatchers.IO) {
            // The payment in the reply is written through addMemberPayment, the table
            // memberPaymentsResource reads, without touching its key.
            networkingManager.teamsClient.putMemberPayment(
                memberPaymentId,
                updateMemberPaymentTemplate.toRequestBody()
            ).getFirstItem { MemberPayment.fromItem(it) }
                .also {
                    appDatabase.memberPaymentDao().addMemberPayment(it)
                }
        }
    }

    // ----------------------------------
    // Payment Notes Resources
    // ----------------------------------

    suspend fun createPaymentNote(
        createPaymentNoteTemplate: PaymentNoteTemplateFactory.PaymentNoteTemplate
    ): PaymentNote {
        return withContext(Dispatchers.IO) {
            // The created note from the reply is stored and returned; paymentNotesResource's query
            // then includes it.
            networkingManager.teamsClient.createPaymentNote(
                createPaymentNoteTemplate.toRequestBody()
            ).getFirstItem { PaymentNote.fromItem(it) }
                .also {
                    appDatabase.paymentNoteDao().addPaymentNote(it)
                }
        }
    }

    // ----------------------------------
    // Team Batch Invoices Resources
    // ----------------------------------

    fun invoiceRecipientsInvoicesAggregatesResource(): NetworkBoundEntities<InvoiceRecipientsInvoicesAggregate, InvoiceRecipientsInvoicesAggregateEntity> =
            NetworkBoundEntities(
                    query = { appDatabase.invoiceRecipientsInvoicesAggregateDao().getTeamInvoiceRecipientInvoicesAggregate(teamId) },
                    fetch = { networkingManager.teamsClient.getInvoiceRecipientsInvoicesAggregate(teamId).getItems { InvoiceRecipientsInvoicesAggregate.fromItem(it) } },
                    persist = { invoiceRecipientsInvoicesAggregates ->
                        appDatabase.invoiceRecipientsInvoicesAggregateDao().addTeamInvoiceRecipientInvoicesAggregate(invoiceRecipientsInvoicesAggregates, teamId)
                        appDatabase.lastFetchedDao().updateLastFetched(lastFetchedType = LastFetchedTypes.invoiceRecipientsInvoiceAggregates(teamId))
                    },
                    shouldFetch = { data: List<InvoiceRecipientsInvoicesAggregateEntity> ->
                        //Check based on Time (12 hours out)
                        val hasNotFetchedInLast12Hours = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.invoiceRecipientsInvoiceAggregates(teamId))
                        // as long as we have received from server,
                        // and items need new refresh
                        hasNotFetchedInLast12Hours ||
                                if (data.isNotEmpty()) {
                                    // Key fresh and rows cached: refetch only if one of them
                                    // reports isStale.
                                    data.any { it.isStale() }
                                } else {
                                    // Key fresh but nothing cached: still fetch. So a team with no
                                    // aggregates asks the server on every check.
                                    true
                                }
                    }
            )

    /**
     * Keyed by teamId and partnerName in the dao, with no lastFetched key. It fetches when no row
     * exists or the row is stale. teamId is passed into fromItem so the stored row belongs to this
     * team.
     */
    fun partnersPreferencesResource(partnerName: String): NetworkBoundEntity<PartnersPreferences, PartnersPreferencesEntity> =
            NetworkBoundEntity(
                    query = { appDatabase.partnersPreferencesDao().partnersPreferencesByTeamIdAndPartnerName(teamId = teamId, partnerName = partnerName) },
                    fetch = {
                        val partnersPreferences = networkingManager.partnersClient.getPartnersPreferences(userId = userId, teamId = teamId, partnerName = partnerName).getFirstItem { item ->
                            PartnersPreferences.fromItem(teamId, item).apply {
                                // A reply without a partnerName is refused by throwing Error, so
                                // persist never runs for it. Error is not an Exception, so catch
                                // blocks that take only Exception do not stop it.
                                if (this.partnerName.isBlank()) throw Error("Invalid Partner Preferences - Name not provided")
                            }
                        }
                        partnersPreferences
                    },
                    persist = { partnersPreferences -> appDatabase.partnersPreferencesDao().addPartnersPreferences(partnersPreferences) },
                    shouldFetch = { partnersPreferences -> partnersPreferences == null || partnersPreferences.isStale() }
            )

    suspend fun updatePartnersPreferences(partnerPreferenceId: String, optionValue: Boolean) {

        withContext(Dispatchers.IO) {
            val partnersClient = networkingManager.partnersClient
            // Sends one option change for partnerPreferenceId on behalf of userId and teamId. The
            // full preferences the server returns are parsed and stored in place of the cached
            // row.
            val partnersPreferences = PartnersPreferencesTemplateFactory.getUpdatePartnersPreferencesTemplate(
                    userId = userId,
                    teamId = teamId,
                    partnerPreferenceId = partnerPreferenceId,
                    optionValue = optionValue)
                    .toRequestBody().let { partnersClient.updatePartnersPreferences(it) }
                    .getFirstItem { PartnersPreferences.fromItem(teamId, it) }

            appDatabase.partnersPreferencesDao().addPartnersPreferences(partnersPreferences)
        }

    }

    /**
     * No key is kept; a missing or stale row triggers the fetch by id.
     */
    fun opponentResource(id: String): NetworkBoundEntity<Opponent, OpponentEntity> =
            NetworkBoundEntity(
                    query = { appDatabase.opponentDao().opponentById(id) },
                    fetch = {
                        val opponent = networkingManager.eventsClient.getOpponent(id).getFirstItem { Opponent.fromItem(it) }
                        opponent
                    },
                    persist = { opponent -> appDatabase.opponentDao().addOrUpdateOpponent(opponent) },
                    shouldFetch = { opponent -> opponent == null || opponent.isStale() }
            )

    suspend fun createOpponent(name: String): Opponent {
        return withContext(Dispatchers.IO) {
            val eventsApiClient = networkingManager.eventsClient
            // The template ties the new opponent to this repository's teamId. The reply is stored
            // with addOrUpdateOpponent and returned.
            val opponentTemplate = OpponentTemplateFactory.getCreateOpponentTemplate(teamId, name)
            val createOpponentResource = eventsApiClient.createOpponent(
                    opponentTemplate.toRequestBody()
            )
            val opponent = createOpponentResource.getFirstItem { Opponent.fromItem(it) }
            appDatabase.opponentDao().addOrUpdateOpponent(opponent)
            opponent
        }
    }

    suspend fun createUpdateOpponent(opponent: Opponent): Opponent = withContext(Dispatchers.IO) {
        val opponentTemplate = OpponentTemplateFactory.getCreateUpdateOpponentTemplate(opponent)
        // A non-empty id updates that opponent, and an empty id creates one. Both requests carry
        // the body from getCreateUpdateOpponentTemplate.
        val response = if (opponent.id.isNotEmpty()) networkingManager.eventsClient.updateOpponent(opponent.id, opponentTemplate.toRequestBody()) else networkingManager.eventsClient.createOpponent(opponentTemplate.toRequestBody())
        val updatedOpponent = response.getFirstItem { Opponent.fromItem(it) }
        appDatabase.opponentDao().addOrUpdateOpponent(updatedOpponent)
        updatedOpponent
    }

    suspend fun deleteOpponent(opponentId: String) {
        withContext(Dispatchers.IO) {
            val deleteResponse = networkingManager.eventsClient.deleteOpponent(opponentId)
            // throwOnError comes before the local delete, so a rejected request keeps the opponent
            // cached.
            deleteResponse.throwOnError()
            appDatabase.opponentDao().deleteOpponent(opponentId)
        }
    }

    /**
     * Like bulkLocationsResource, the ids are comma-joined for the request and the opponents key.
     * The key changes with order, and a single id gives the same key as opponentsResource for that
     * team.
     */
    fun bulkOpponentsResource(teamIds: List<String>): NetworkBoundEntities<Opponent, OpponentEntity> {
        return NetworkBoundEntities(
                query = { appDatabase.opponentDao().opponentsByTeamIds(teamIds) },
                fetch = {
                    val response = networkingManager.teamsClient.bulkOpponents(teamIds.joinToString(","))
                    response.getItems { Opponent.fromItem(it) }
                },
                persist = {
                    appDatabase.opponentDao().addOpponents(it)
                    appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.opponents(teamIds.joinToString(",")))
                },
                shouldFetch = {
                    appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.opponents(teamIds.joinToString(",")))
                            || it.any { opponent -> opponent.isStale() }
                }
        )
    }

    suspend fun importOpponents(opponentIds: String): List<Opponent> {
        return withContext(Dispatchers.IO) {
            val teamApiClient = networkingManager.teamsClient
            // opponentIds is sent as one String to be imported into this team. The returned
            // opponents are stored and returned without stamping the opponents key.
            val importResponse = teamApiClient.importOpponents(teamId, opponentIds)
            val importedOpponents = importResponse.getItems { Opponent.fromItem(it) }
            appDatabase.opponentDao().addOpponents(importedOpponents)
            importedOpponents
        }
    }

    fun invoicingInvoiceRecipientsResource(invoiceId: String): NetworkBoundEntities<InvoiceRecipient, InvoiceRecipientEntity> {
        return NetworkBoundEntities(
            query = { appDatabase.invoiceRecipientDao().getInvoiceRecipientsByInvoioceId(invoiceId) },
            fetch = { networkingManager.invoicesClient.getInvoicingInvoiceRecipients(invoiceId).getItems{InvoiceRecipient.fromItem(it)} },
            persist = {
                appDatabase.invoiceRecipientDao().addInvoiceRecipients(it, invoiceId)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.invoiceRecipients(invoiceId))
            },
            shouldFetch = {
                val hasNotFetchedInLast12Hours = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.invoiceRecipients(invoiceId))
                if (!hasNotFetchedInLast12Hours) {
                    // Key fresh: refetch only if a cached recipient is stale. With no recipients
                    // cached, any() is false, so nothing is fetched until the invoiceRecipients
                    // key is 12 hours old.
                    it.any { it.isStale() }
                } else true
            }
        )
    }


    fun batchInvoicingInvoiceRecipientsResource(batchInvoiceId: String): NetworkBoundEntities<InvoiceRecipient, BatchInvoiceRecipientEntity> {
        return NetworkBoundEntities(
            query = { appDatabase.batchInvoiceRecipientDao().getInvoiceRecipientsByBatchInvoiceId(batchInvoiceId) },
            fetch = { networkingManager.invoicesClient.getBatchInvoicingInvoiceRecipients(batchInvoiceId).getItems{InvoiceRecipient.fromItem(it)} },
            persist = {
                appDatabase.batchInvoiceRecipientDao().addInvoiceRecipients(it, batchInvoiceId)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.batchInvoiceRecipients(batchInvoiceId))
            },
            shouldFetch = {
                val hasNotFetchedInLast12Hours = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.batchInvoiceRecipients(batchInvoiceId))
                if (!hasNotFetchedInLast12Hours && it.isNotEmpty()) {
                    // Here an empty cache also forces a fetch. Key fresh with rows cached asks
                    // any() for staleness; key fresh with no rows returns true.
                    it.any { it.isStale() }
                } else true
            }
        )
    }

    fun invoicePaymentsResource(invoiceId: String): NetworkBoundEntities<InvoicePayment, InvoicePaymentEntity> {
        return NetworkBoundEntities(
            query = { appDatabase.invoicePaymentDao().invoicePaymentsByInvoiceId(invoiceId) },
            fetch = { networkingManager.invoicesClient.getInvoicingInvoicePayments(invoiceId).getItems{InvoicePayment.fromItem(it)} },
            persist = {
                appDatabase.invoicePaymentDao().addOrUpdateInvoicePayments(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.invoicePayments(invoiceId))
            },
            shouldFetch = {
                val hasNotFetchedInLast12Hours = appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.invoicePayments(invoiceId))
                if (!hasNotFetchedInLast12Hours) {
                    // Key fresh: fetch when no payment is cached or any is stale. Key older than
                    // 12 hours: fetch regardless.
                    it.isEmpty() || it.any { it.isStale() }
                } else true
            }
        )
    }



    // region Invoicing

    suspend fun createInvoicePayment(
        invoiceId: String,
        amount: String,
        notes: String,
        isCash: Boolean
    ) = withContext(Dispatchers.IO) {
        // Calls the top-level createInvoicePayment, imported as createInvoicePaymentRequest so the
        // call does not resolve back to this member. Its argument order differs, with isCash
        // first.
        createInvoicePaymentRequest(isCash, invoiceId, amount, notes)
    }

    /**
     * No key is kept; invoicingInvoiceIsStale judges the cached invoice alone.
     * createInvoiceFromBatchInvoice writes to the same dao, so an invoice created there is read
     * back here without a fetch.
     */
    fun invoicingInvoiceResource(invoiceId: String): NetworkBoundEntity<Invoice, InvoicingInvoiceEntity> =
        NetworkBoundEntity(
            query = {
                appDatabase.invoicingInvoiceDao().getInvoiceByInvoiceId(invoiceId)
            },
            fetch = {
                networkingManager.invoicesClient.getInvoicingInvoices(invoiceId)
                    .getFirstItem { Invoice.fromItem(it) }
            },
            persist = {
                appDatabase.invoicingInvoiceDao().addInvoicingInvoice(it)
            },
            shouldFetch = { invoicingInvoiceIsStale(it) }
        )

    fun batchInvoicingInvoicesResource(
        batchInvoiceId: String
    ): NetworkBoundEntities<Invoice, BatchInvoicingInvoiceEntity> =
        NetworkBoundEntities(
            query = {
                appDatabase.batchInvoicingInvoiceDao().batchInvoicingInvoices(batchInvoiceId)
            },
            fetch = {
                networkingManager.invoicesClient.getBatchInvoicingInvoices(batchInvoiceId)
                    .getItems { Invoice.fromItem(it) }
            },
            persist = {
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

    /**
     * Reads and writes the same teamBatchInvoiceDao that teamBatchInvoicesResource uses, so a
     * batch invoice fetched here lands in the table the team-wide list reads.
     */
    fun invoicingBatchInvoiceResource(
        batchInvoiceId: String
    ): NetworkBoundEntity<BatchInvoice, TeamBatchInvoiceEntity> =
        NetworkBoundEntity(
            query = {
                appDatabase.teamBatchInvoiceDao().batchInvoiceByBatchInvoiceId(batchInvoiceId)
            },
            fetch = {
                networkingManager.invoicesClient.getInvoicingBatchInvoices(batchInvoiceId)
                    .getFirstItem { BatchInvoice.fromItem(it) }
            },
            persist = {
                appDatabase.teamBatchInvoiceDao().addBatchInvoice(it)
            },
            shouldFetch = { invoicingBatchInvoiceIsStale(it) }
        )

    suspend fun deleteInvoicingInvoice(invoiceId: String): Unit = withContext(Dispatchers.IO) {
        // The server request is cancelInvoice, and the local step is cancelInvoicingInvoice rather
        // than a delete. That step runs only after throwOnError passes.
        networkingManager.invoicesClient.cancelInvoice(invoiceId)
            .throwOnError()
        appDatabase.invoicingInvoiceDao().cancelInvoicingInvoice(invoiceId)
    }

    suspend fun deleteBatchInvoicingInvoice(batchInvoiceId: String): Unit =
        withContext(Dispatchers.IO) {
            // cancelBatchInvoice on the server, then removeBatchInvoicingInvoice locally, in that
            // order, so a failed cancel leaves the cached batch untouched.
            networkingManager.invoicesClient.cancelBatchInvoice(batchInvoiceId)
                .throwOnError()
            appDatabase.batchInvoicingInvoiceDao()
                .removeBatchInvoicingInvoice(batchInvoiceId)
        }

    suspend fun refundInvoicePaymentTransaction(
        invoicePaymentId: String,
        amount: String,
        note: String = "",
        paymentType: String
    ): InvoicePaymentTransaction = withContext(Dispatchers.IO) {
        // Calls the top-level refundInvoicePaymentTransaction through its alias so the call does
        // not recurse into this member. paymentType goes first, and note is empty unless given.
        refundInvoicePaymentTransactionRequest(paymentType, invoicePaymentId, amount, note)
    }

    // endregion

    fun invoicingPaymentTransactionsResource(invoicePaymentId: String): NetworkBoundEntities<InvoicePaymentTransaction, InvoicePaymentTransactionEntity> {
        // Keyed by invoicePaymentId. An empty cache, any stale transaction, or a key older than 12
        // hours each trigger a fetch.
        return NetworkBoundEntities(
            query = {appDatabase.invoicePaymentTransactionDao().invoicePaymentTransactionsByInvoicePaymentId(invoicePaymentId)},
            fetch = {
                val response = networkingManager.invoicesClient.getInvoicingInvoicePaymentTransactions(invoicePaymentId)
                response.getItems {
                    InvoicePaymentTransaction.fromItem(it)
                }
            },
            persist = {
                appDatabase.invoicePaymentTransactionDao().addOrUpdateInvoicePaymentTransactions(it)
                appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.invoicingPaymentTransactions(invoicePaymentId))
            },
            shouldFetch = {
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.invoicingPaymentTransactions(invoicePaymentId)) ||
                        it.isEmpty() || it.any { it.isStale() }
            }
        )
    }

    @JvmName("getStripeAccountResourceOf")
    fun getStripeAccountResource(): NetworkBoundEntity<StripeAccount, StripeAccountEntity> {
        return stripeAccountResource
    }
    /**
     * Same JVM name clash with the trackedItemsResource property's getter, settled the same way.
     */
    @JvmName("getTrackedItemsResourceOf")
    fun getTrackedItemsResource(): NetworkBoundEntities<TrackedItem, TrackedItemEntity> {
        return trackedItemsResource
    }

    /**
     * No key: the fetch by id runs only when the row is missing or stale.
     */
    fun trackedItemResource(trackedItemId: String): NetworkBoundEntity<TrackedItem, TrackedItemEntity> {
        return NetworkBoundEntity<TrackedItem, TrackedItemEntity>(
            query = {appDatabase.trackedItemDao().trackedItemById(trackedItemId)},
            fetch = {
                val response = networkingManager.teamsClient.getTrackedItem(trackedItemId)
                response.getFirstItem {
                    TrackedItem.fromItem(it)
                }
            },
            persist = {
                appDatabase.trackedItemDao().addOrUpdateTrackedItem(it)
                // the single item is saved without marking it as fetched
            },
            shouldFetch = {
                it == null || it.isStale()
            }
        )
    }

    suspend fun createTrackedItem(createTrackedItemTemplate: TrackedItemTemplateFactory.TrackedItemTemplate): TrackedItem {
        return withContext(Dispatchers.IO) {
            // The created item from the reply is stored so trackedItemsResource's query includes
            // it, without stamping the trackedItems key.
            val response = networkingManager.teamsClient.createTrackedItem(createTrackedItemTemplate.toRequestBody())
            val trackedItem = response.getFirstItem {
                TrackedItem.fromItem(it)
            }

            appDatabase.trackedItemDao().addOrUpdateTrackedItem(trackedItem!!)
            trackedItem
        }
    }

    suspend fun updateTrackedItem(trackedItemId: String, updateTrackedItemTemplate: TrackedItemTemplateFactory.TrackedItemTemplate): TrackedItem {
        return withContext(Dispatchers.IO) {
            // The item in the reply replaces the cached row by addOrUpdateTrackedItem and is
            // returned.
            val response = networkingManager.teamsClient.updateTrackedItem(trackedItemId, updateTrackedItemTemplate.toRequestBody())
            val trackedItem = response.getFirstItem {
                TrackedItem.fromItem(it)
            }

            appDatabase.trackedItemDao().addOrUpdateTrackedItem(trackedItem!!)
            trackedItem
        }
    }

    suspend fun deleteTrackedItem(trackedItemId: String) {
        return withContext(Dispatchers.IO) {
            val response = networkingManager.teamsClient.deleteTrackedItem(trackedItemId)
            // The cached item is cleared only after the server delete passes throwOnError.
            response.throwOnError()
            appDatabase.trackedItemDao().clearByTrackedItemId(trackedItemId)
        }
    }

    /**
     * Renamed on the JVM for the same clash with the trackedItemStatusesForTeamResource property's
     * getter.
     */
    @JvmName("getTrackedItemStatusesForTeamResourceOf")
    fun getTrackedItemStatusesForTeamResource(): NetworkBoundEntities<TrackedItemStatus, TrackedItemStatusEntity> {
        return trackedItemStatusesForTeamResource
    }

    /**
     * The last-fetched key is built from trackedItemId. The network is hit when that
     * key is over 12 hours old or any cached status is stale.
     */
    fun trackedItemStatusesForTrackedItemResource(trackedItemId: String): NetworkBoundEntities<TrackedItemStatus, TrackedItemStatusEntity> {
        return NetworkBoundEntities(
            query = {
                appDatabase.trackedItemStatusDao().trackedItemStatusesByTrackedItemId(trackedItemId)
            },
            fetch = {
                val response = networkingManager.teamsClient.getTrackedItemStatusesForTrackedItem(trackedItemId)
                response.getItems { TrackedItemStatus.fromItem(it) }
            },
            persist = {
                appDatabase.trackedItemStatusDao().addOrUpdateTrackedItemStatuses(it)
                appDatabase.lastFetchedDao().updateLastFetched(
                    LastFetchedTypes.trackedItemStatusesByTrackedItem(trackedItemId)
                )
            },
            shouldFetch = {
                appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(
                    LastFetchedTypes.trackedItemStatusesByTrackedItem(trackedItemId)
                ) || it.any { it.isStale() }
            }
        )
    }

    suspend fun updateTrackedItemStatus(
        trackedItemStatusId: String,
        updateTrackedItemStatusTemplate: TrackedItemStatusTemplateFactory.TrackedItemStatusTemplate
    ): TrackedItemStatus {
        return withContext(Dispatchers.IO) {
            // The returned status is stored in the dao both status resources read, so it shows up
            // by team and by tracked item without a refetch.
            val response = networkingManager.teamsClient.updateTrackedItemStatus(
                trackedItemStatusId, updateTrackedItemStatusTemplate.toRequestBody()
            ).getFirstItem { TrackedItemStatus.fromItem(it) }

            appDatabase.trackedItemStatusDao().addOrUpdateTrackedItemStatus(response)

            return@withContext response
        }
    }

    suspend fun submitOfferData(partnerIds: Set<String>) {
        // Sends the chosen partnerIds with this teamId and userId. The reply is not read, and
        // nothing is written locally.
        networkingManager.teamsClient.submitOfferData(
            PartnershipOfferTemplateFactory.getSubmitOfferDataTemplate(teamId, userId, partnerIds).toRequestBody()
        )
    }

    suspend fun createInvoiceFromBatchInvoice(
        body: RequestBody
    ): Invoice {
        return withContext(Dispatchers.IO) {
            // body is built by the caller. The invoice in the reply is stored through
            // addInvoicingInvoice, so invoicingInvoiceResource can serve it from cache.
            val response = networkingManager.invoicesClient.createInvoiceFromBatchInvoice(body)
                .getFirstItem { Invoice.fromItem(it) }

            appDatabase.invoicingInvoiceDao().addInvoicingInvoice(response)

            return@withContext response
        }
    }

    /**
     * Delegates to the top-level resendInvoice, imported as resendInvoiceRequest so the call does
     * not resolve back to this member. status is passed first, ahead of batchInvoiceId.
     */
    suspend fun resendInvoice(
        batchInvoiceId: String,
        subject: String,
        body: String,
        memberIds: String,
        status: String
    ) {
        return withContext(Dispatchers.IO) {
            // A non-empty status resends to every invoice in that status; otherwise to memberIds.
            resendInvoiceRequest(status, batchInvoiceId, memberIds, subject, body)
        }
    }

    suspend fun sendInvoiceMessageWithoutSubjectBody(
        batchInvoiceId: String,
        memberIds: String
    ) {
        return withContext(Dispatchers.IO) {
            // Errors surface through throwOnError; nothing is cached.
            networkingManager.invoicesClient.invoiceMessagesForMemberWithoutSubjectBody(
                batchInvoiceId = batchInvoiceId,
                memberIds = memberIds
            ).throwOnError()
        }
    }

    suspend fun createBatchInvoiceWithInvoices(body: CreateInvoiceRequestBody): BatchInvoice {
        return withContext(Dispatchers.IO) {
            // The body object builds its own request through generateRequestBody rather than
            // toRequestBody. The created batch invoice is returned without a local write.
            networkingManager.invoicesClient.createBatchInvoiceWithInvoices(
                body = body.generateRequestBody()
            ).getFirstItem { BatchInvoice.fromItem(it) }
        }
    }

    // Updates the team's time zone, then reloads the cached team.
    suspend fun updateTimeZone(timeZone: String): Unit = withContext(Dispatchers.IO) {
        networkingManager.teamsClient.updateTeamTimeZone(teamId, timeZone).throwOnError()
        // The time-zone call returns no team to store, so the cached team is refreshed from the
        // server instead. forceRefresh runs only if the update did not throw.
        teamResource.forceRefresh()
    }

    suspend fun createWePayAccountWithAccess(
        teamId: String,
        firstName: String,
        lastName: String,
        email: String,
        accountName: String,
        accountDescription: String,
        countryCode: String
    ): Unit = withContext(Dispatchers.IO) {
        // The teamId parameter shadows the class property, so the account request uses the id
        // passed in. Only throwOnError is applied to the reply; no account is stored.
        val requestBody = WePayAccountTemplateFactory.getCreateWePayAccountTemplate(
            teamId,
            firstName,
            lastName,
            email,
            accountName,
            accountDescription,
            countryCode
        ).toRequestBody()
        networkingManager.teamsClient.createWePayAccountsWithAccess(requestBody).throwOnError()
    }

    suspend fun sendWePayConfirmationMail(wePayAccountId: String): Unit = withContext(Dispatchers.IO) {
        // Asks the server to send the confirmation email for wePayAccountId; nothing local
        // changes.
        networkingManager.teamsClient.sendWePayConfirmationEmail(wePayAccountId).throwOnError()
    }

    suspend fun getStripeFormFields(url: String): StripeStageTwoFieldsResponse = withContext(Dispatchers.IO) {
        // Takes a full url rather than ids. getFirstItem is called without a mapper, and its
        // result is returned as the declared response type.
        networkingManager.paymentsClient.getStripeFormFields(url).getFirstItem()
    }

    suspend fun putStripePaymentAccount(url: String, body: RequestBody): Unit = withContext(Dispatchers.IO) {
        // The caller supplies both the url and the prepared body; a failing reply is raised by
        // throwOnError.
        networkingManager.paymentsClient.putStripePaymentsAccount(url, body).throwOnError()
    }

    suspend fun getStripePaymentAccounts(url: String): StripePaymentAccountsResponse = withContext(Dispatchers.IO) {
        // Same url-based pattern as getStripeFormFields; the response is returned without caching.
        networkingManager.paymentsClient.getStripePaymentsAccount(url).getFirstItem()
    }

    suspend fun enableFlipGive(goalCents: Long): Unit = withContext(Dispatchers.IO) {
        // goalCents goes to the server unchanged with this teamId; no local state is updated.
        networkingManager.teamsClient.enableFundraising(teamId, goalCents).throwOnError()
    }

    suspend fun sendUpsellEmail(contactId: String, feature: String): Unit = withContext(Dispatchers.IO) {
        // Sends from the contact to the team owner; sendUpsellEmailFromOwner below sends in the
        // other direction. Both use this teamId and feature unchanged.
        networkingManager.teamsClient.sendUpsellEmailToOwner(teamId, contactId, feature).throwOnError()
    }

    suspend fun sendUpsellEmailFromOwner(contactId: String, feature: String): Unit = withContext(Dispatchers.IO) {
        networkingManager.teamsClient.sendUpsellEmailFromOwner(teamId, contactId, feature).throwOnError()
    }



    // region Team

    suspend fun sendDesktopSiteEmail(): NetworkResponse<Unit, ErrorResponseBody> = withContext(Dispatchers.IO) {
        // Returns the raw NetworkResponse without throwOnError, so the caller must check for
        // success itself.
        networkingManager.teamsClient.sendDesktopSiteEmail(teamId)
    }

    // endregion

    // region Invoicing

    suspend fun createStripeIdentityVerificationSession(): StripeIdentityVerification = withContext(Dispatchers.IO) {
        // The session request carries userId and teamId. The parsed verification is returned but
        // not stored; stripeIdentityStatusResource fetches the status separately.
        val requestBody = StripeVerificationSessionTemplateFactory
            .getCreateStripeVerificationSessionTemplate(userId, teamId).toRequestBody()
        val network = networkingManager.usersClient.createStripeIdentityVerificationSession(requestBody)
        network.getFirstItem {
            StripeIdentityVerification.fromItem(it)
        }
    }

    fun stripeIdentityStatusResource(): NetworkBoundEntity<StripeIdentityVerification, InvoicingStripeIdentityVerificationEntity> {
        // Shared between the network fetch and the last callback of the resource
        var fetched = false
        return NetworkBoundEntity<StripeIdentityVerification, InvoicingStripeIdentityVerificationEntity>(
            {
                // The cached status is read by this repository's teamId, matching the teamId that
                // persist forces onto each stored copy.
                appDatabase.stripeIdentityVerificationStatusDao().getStripeIdentityVerificationStatus(teamId)
            },
            {
                // The flag is set before the request, so even a request that throws counts as
                // fetched for this resource instance.
                fetched = true
                networkingManager.usersClient.getStripeIdentityVerificationStatus(userId, teamId)
                    .getFirstItem {
                        StripeIdentityVerification.fromItem(it)
                    }
            },
            { verification: StripeIdentityVerification ->
                // The stored status is always bound to the current team
                appDatabase.stripeIdentityVerificationStatusDao().addStripeIdentityVerificationStatus(
                    verification.copy(teamId = teamId)
                )
            },
            {
                // Once fetch has been entered on this instance, shouldFetch returns false, so the
                // resource goes to the server at most once per call to
                // stripeIdentityStatusResource. A new call builds a new flag that starts at false.
                !fetched
            },
        )
    }

    // endregion
}
