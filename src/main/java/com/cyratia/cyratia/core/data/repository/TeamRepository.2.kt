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
import kotlinx.coroutines.flow.update

/**
 * Each property below caches one kind of data for the single teamId given at construction; a
 * different team needs a different repository instance.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class TeamRepository (
    private val networkingManager: NetworkingManager,
    private val userId: String,
    private val teamId: String,
    private val roleId: String,
    private val appDatabase: AppDatabase,
    private val remoteConfigRepository: RemoteConfigRepository
){
    /**
     * Hoyle cards are kept only in this in-memory flow, not in Room, so they are gone when the
     * repository is discarded while the last-fetched timestamp remains.
     */
    private var hoyleCards = MutableStateFlow<List<HoyleObject>>(emptyList())
    /**
     * The last-fetched key "hoyle_cards" is a fixed string, not built from teamId, so one team's
     * fetch resets the timer for every team. The empty-list check in shouldFetch is what still
     * forces a fetch for a new instance whose flow starts empty. cardTypes and presetActions are
     * each sent as one comma-separated string, so a new card type or action is added inside that
     * string with no spaces. throwOnError runs before the cast, so the cast expects only a success
     * response to reach it.
     */
    private val hoyleCardsResource = NetworkBoundResource(
        dbFetch = { hoyleCards},
        remoteFetch = {
            val response = networkingManager.hoyleClient
                .getHoyleCards(
                    roleId = roleId,
                    platform = "android",
                    version = "7.63.0",
                    cardContext = "overview",
                    cardTypes = "basic_permanent,event_upcoming,last_game,next_invoice,native_ad_basic,native_ad_custom,video_ad,ad_card_300x250",
                    presetActions = "setupTeam,teamStore,editScore,event,createPayment,chat,rosterAddContact,createEvent,createRoster,setupAdditionalTeam,conversation_select_recipients,postgameReport,discoverContent",
                    serialize = true,
                    teamId = teamId
                )
            response.throwOnError()
            (response as NetworkResponse.Success<HoyleResponse>).body!!.cards
        },
        saveFetchResult = {
            hoyleCards.update { _ ->  it}
            appDatabase.lastFetchedDao().updateLastFetched("hoyle_cards")
        },
        shouldFetch = { local ->
            appDatabase.lastFetchedDao().hasNotFetchedIn("hoyle_cards", remoteConfigRepository.hoyleRefreshTimeInterval) || local.isNullOrEmpty()
        }
    )

    /**
     * Single-entity resources like this one leave fetch timing to their own shouldFetch function
     * and record no last-fetched time when saving.
     */
    private val teamResource = NetworkBoundEntity(
        dbFetch = {
            appDatabase
                .teamDao()
                .teamById(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getTeam(teamId)
                .getFirstItem(Team::fromItem)
        },
        saveFetchResult = {
            appDatabase
                .teamDao()
                .addTeam(it)
        },
        shouldFetch = teamResourceShouldFetch()
    )
    private val prefsResource = NetworkBoundEntity(
        dbFetch = {
            appDatabase
                .teamsPreferenceDao()
                .teamsPreferenceByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getTeamPreferences(teamId)
                .getFirstItem(TeamsPreference::fromItem)
        },
        saveFetchResult = {
            appDatabase
                .teamsPreferenceDao()
                .addTeamsPreference(it)
        },
        shouldFetch = prefsResourceShouldFetch()
    )
    /**
     * Team fees refetch when their timer is due or the cache is null or empty, so an empty cache
     * is fetched even inside the 12-hour window. Most list resources below instead check isStale()
     * on each row.
     */
    private val teamFeesResource = NetworkBoundEntities(
        dbFetch = {
            appDatabase
                .teamFeeDao()
                .teamFeesByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getTeamFees(teamId)
                .getItems(TeamFee::fromItem)
        },
        saveFetchResult = {
            appDatabase.teamFeeDao().addOrUpdateTeamFees(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamFees(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamFees(teamId)) || it.isNullOrEmpty()
        }
    )
    /**
     * The plan is saved with teamId passed alongside it, matching the planByTeamId lookup in
     * dbFetch.
     */
    private val teamPlanResource = NetworkBoundEntity(
        dbFetch = {
            appDatabase
                .planDao()
                .planByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getTeamPlans(teamId)
                .getFirstItem(Plan::fromItem)
        },
        saveFetchResult = {
            appDatabase.planDao().updateTeamPlan(teamId, it)
        },
        shouldFetch = teamPlanResourceShouldFetch()
    )
    /**
     * Advertisements come from advertisementsClient, not teamsClient; only the first item of the
     * response is kept.
     */
    private val teamAdvertisementsResource = NetworkBoundEntity(
        dbFetch = {
            appDatabase
                .advertisementDao()
                .advertisementByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.advertisementsClient
                .getTeamAdvertisements(teamId)
                .getFirstItem(Advertisement::fromItem)
        },
        saveFetchResult = {
            appDatabase
                .advertisementDao()
                .addOrUpdateAdvertisement(it)
        },
        shouldFetch = teamAdvertisementsResourceShouldFetch()
    )
    /**
     * Only the first result item is kept; any further items in the response are dropped before
     * saving.
     */
    private val teamResultResource = NetworkBoundEntity(
        dbFetch = {
            appDatabase
                .teamResultDao()
                .teamResultByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getTeamResults(teamId)
                .getFirstItem(TeamResult::fromItem)
        },
        saveFetchResult = {
            appDatabase
                .teamResultDao()
                .addOrUpdateTeamResult(it)
        },
        shouldFetch = teamResultResourceShouldFetch()
    )

    /**
     * Rows are written before the timestamp, so if the insert throws, the time is not advanced and
     * the next check fetches again. any() on an empty list is false, so an empty cache is
     * refetched only when the 12-hour timer runs out.
     */
    private val locationsResource = NetworkBoundEntities(
        dbFetch = {
            appDatabase.locationDao().getByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.eventsClient
                .getLocations(teamId)
                .getItems(Location::fromItem)
        },
        saveFetchResult = {
            appDatabase.locationDao().insert(*it.toTypedArray())
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamLocations(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamLocations(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Media groups use a 6-hour window, shorter than the 12 hours used by the other team lists
     * here.
     */
    private val teamMediaGroupsResource = NetworkBoundEntities(
        dbFetch = {
            appDatabase.teamMediaGroupDao().teamMediaGroupsByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getTeamMediaGroups(teamId)
                .getItems(TeamMediaGroup::fromItem)
        },
        saveFetchResult = {
            appDatabase.teamMediaGroupDao().addOrUpdateTeamMediaGroups(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamMediaGroups(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast6Hours(LastFetchedTypes.teamMediaGroups(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * One stale balance row is enough to refetch the whole team list.
     */
    private val memberBalancesResource = NetworkBoundEntities(
        dbFetch = {
            appDatabase.memberBalanceDao().memberBalancesByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getMemberBalances(teamId)
                .getItems(MemberBalance::fromItem)
        },
        saveFetchResult = {
            appDatabase.memberBalanceDao().addMemberBalances(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.memberBalances(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.memberBalances(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Same pattern as balances, with its own last-fetched key, so payments and balances refresh on
     * independent timers.
     */
    private val memberPaymentsResource = NetworkBoundEntities(
        dbFetch = {
            appDatabase.memberPaymentDao().memberPaymentsByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getMemberPayments(teamId)
                .getItems(MemberPayment::fromItem)
        },
        saveFetchResult = {
            appDatabase.memberPaymentDao().addMemberPayments(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.memberPayments(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.memberPayments(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Payment notes keep their own last-fetched key and refresh apart from payments.
     */
    private val paymentNotesResource = NetworkBoundEntities(
        dbFetch = {
            appDatabase.paymentNoteDao().paymentNotesByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getPaymentNotes(teamId)
                .getItems(PaymentNote::fromItem)
        },
        saveFetchResult = {
            appDatabase.paymentNoteDao().addPaymentNotes(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.paymentNotes(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.paymentNotes(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * This is the only list here saved through clearAndInsertAll. It refetches when the timer is
     * due, the cache is null or empty, or any row is stale.
     */
    private val teamBatchInvoicesResource = NetworkBoundEntities(
        dbFetch = {
            appDatabase.teamBatchInvoiceDao().batchInvoicesByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getBatchInvoices(teamId)
                .getItems(BatchInvoice::fromItem)
        },
        saveFetchResult = {
            appDatabase.teamBatchInvoiceDao().clearAndInsertAll(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.batchInvoices(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.batchInvoices(teamId)) || it.isNullOrEmpty() || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * teamId is passed to the save call with the aggregate, matching the teamId lookup in dbFetch.
     */
    private val batchInvoicesAggregateResource = NetworkBoundEntity(
        dbFetch = { appDatabase.batchInvoicesAggregateDao().getBatchInvoicesAggregate(teamId) },
        remoteFetch = {
            networkingManager.teamsClient
                .getBatchInvoicesAggregate(teamId)
                .getFirstItem(BatchInvoicesAggregate::fromItem)
        },
        saveFetchResult = {
            appDatabase.batchInvoicesAggregateDao().addBatchInvoicesAggregate(it, teamId)
        },
        shouldFetch = batchInvoicesAggregateResourceShouldFetch()
    )

    /**
     * Unlike the other single-entity resources, this save also records a last-fetched time under
     * the team's wepayAccounts key. The fetch decision is still made by
     * grantedWepayAccountResourceShouldFetch.
     */
    private val grantedWepayAccountResource = NetworkBoundEntity(
        dbFetch = { appDatabase.wepayAccountDao().wepayAccountsByTeamId(teamId) },
        remoteFetch = {
            networkingManager.teamsClient
                .getGrantedWepayAccounts(teamId)
                .getFirstItem(WepayAccount::fromItem)
        },
        saveFetchResult = {
            appDatabase.wepayAccountDao().addWepayAccount(teamId, it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.wepayAccounts(teamId))
        },
        shouldFetch = grantedWepayAccountResourceShouldFetch()
    )

    /**
     * Statistics and statistic groups keep separate keys, so one can be refetched while the other
     * is still fresh.
     */
    private val statisticsResource = NetworkBoundEntities(
        dbFetch = {
            appDatabase.statisticDao().statisticByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getTeamStatistics(teamId)
                .getItems(Statistic::fromItem)
        },
        saveFetchResult = {
            appDatabase.statisticDao().addStatistics(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.statistics(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.statistics(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Same refresh rule as statistics: the 12-hour timer, or any stale cached group.
     */
    private val statisticGroupsResource = NetworkBoundEntities(
        dbFetch = { appDatabase.statisticGroupDao().statisticGroupsByTeamId(teamId) },
        remoteFetch = {
            networkingManager.teamsClient
                .getTeamStatisticsGroups(teamId)
                .getItems(StatisticGroup::fromItem)
        },
        saveFetchResult = {
            appDatabase.statisticGroupDao().addStatisticGroups(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.statisticGroups(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.statisticGroups(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Opponents come from eventsClient, as locations do, but are cached per team like the rest.
     */
    private val opponentsResource = NetworkBoundEntities(
        dbFetch = { appDatabase.opponentDao().opponentsByTeamId(teamId) },
        remoteFetch = {
            networkingManager.eventsClient
                .getOpponents(teamId)
                .getItems(Opponent::fromItem)
        },
        saveFetchResult = {
            appDatabase.opponentDao().addOpponents(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.opponents(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.opponents(teamId)) || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Only the first permission item is kept, and no last-fetched time is written on save.
     */
    private val messagingPermissionResource = NetworkBoundEntity(
        dbFetch = { appDatabase.messagingPermissionDao().messagingPermissionByTeamId(teamId) },
        remoteFetch = {
            networkingManager.teamsClient
                .getMessagingPermissions(teamId)
                .getFirstItem(MessagingPermission::fromItem)
        },
        saveFetchResult = {
            appDatabase.messagingPermissionDao().addMessagingPermission(it)
        },
        shouldFetch = messagingPermissionResourceShouldFetch()
    )

    /**
     * The account is saved with teamId passed explicitly, matching stripeAccountByTeamId in
     * dbFetch.
     */
    private val stripeAccountResource = NetworkBoundEntity(
        dbFetch = { appDatabase.stripeAccountDao().stripeAccountByTeamId(teamId) },
        remoteFetch = {
            networkingManager.teamsClient
                .getStripeAccounts(teamId)
                .getFirstItem(StripeAccount::fromItem)
        },
        saveFetchResult = {
            appDatabase.stripeAccountDao().addStripeAccountForTeam(teamId, it)
        },
        shouldFetch = stripeAccountResourceShouldFetch()
    )

    /**
     * Tracked items and their statuses use separate keys and resources, so a status list can be
     * newer or older than the items it refers to.
     */
    private val trackedItemsResource = NetworkBoundEntities(
        dbFetch = { appDatabase.trackedItemDao().trackedItemsByTeamId(teamId) },
        remoteFetch = {
            networkingManager.teamsClient
                .getTrackedItems(teamId)
                .getItems(TrackedItem::fromItem)
        },
        saveFetchResult = {
            appDatabase.trackedItemDao().addOrUpdateTrackedItems(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.trackedItems(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.trackedItems(teamId))
                || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * The key is built with trackedItemStatusesByTeam, which keeps this team-wide list's timer
     * separate from any other status key.
     */
    private val trackedItemStatusesForTeamResource = NetworkBoundEntities(
        dbFetch = {
            appDatabase.trackedItemStatusDao().trackedItemStatusesByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.teamsClient
                .getTrackedItemStatuses(teamId)
                .getItems(TrackedItemStatus::fromItem)
        },
        saveFetchResult = {
            appDatabase.trackedItemStatusDao().addOrUpdateTrackedItemStatuses(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.trackedItemStatusesByTeam(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.trackedItemStatusesByTeam(teamId))
                || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Team and league custom fields share one DAO. dbFetch passes false here and true for league
     * fields, and each has its own last-fetched key, so the two lists refresh on their own.
     */
    private val teamCustomFieldsResource = NetworkBoundEntities(
        dbFetch = { appDatabase.customFieldDao().customFieldsByTeamId(teamId, false) },
        remoteFetch = {
            networkingManager.teamsClient
                .getCustomFields(teamId)
                .getItems(CustomField::fromItem)
        },
        saveFetchResult = {
            appDatabase.customFieldDao().addCustomFields(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.customFieldsTeam(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.customFieldsTeam(teamId))
                || it.any { entity -> entity.isStale() }
        }
    )

    /**
     * Each fetched field gets leagueField = true before saving, so it is stored with the flag that
     * the true lookup in dbFetch reads back. Without it, league fields would be saved like team
     * fields.
     */
    private val leagueCustomFieldsResource = NetworkBoundEntities(
        dbFetch = { appDatabase.customFieldDao().customFieldsByTeamId(teamId, true) },
        remoteFetch = {
            networkingManager.teamsClient
                .getLeagueCustomFields(teamId)
                .getItems { item -> CustomField.fromItem(item).apply { leagueField = true } }
        },
        saveFetchResult = {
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
     * The remote call needs both userId and teamId, but the cache and its key use only teamId, so
     * a different user on the same team reads these cached rows until the timer or a stale row
     * triggers a fetch.
     */
    private val partnershipOffersResource = NetworkBoundEntities(
        dbFetch = { appDatabase.partnershipOfferDao().partnershipOffersByTeamId(teamId) },
        remoteFetch = {
            networkingManager.teamsClient
                .getPartnershipOffers(userId, teamId)
                .getItems(PartnershipOffer::fromItem)
        },
        saveFetchResult = {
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
     * Contacts come from membersClient; saving adds rows and then advances the team contacts
     * timestamp.
     */
    private val teamContactsResource = NetworkBoundEntities(
        dbFetch = {
            appDatabase.contactDao().contactsByTeamId(teamId)
        },
        remoteFetch = {
            networkingManager.membersClient
                .getContactsForTeam(teamId)
                .getItems(Contact::fromItem)
        },
        saveFetchResult = {
            appDatabase.contactDao().addContacts(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.teamContacts(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.teamContacts(teamId)) || it.any { entity -> entity.isStale() }
        }
    )
}
