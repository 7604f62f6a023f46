package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.hoyle.HoyleObject
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.NetworkBoundResource
import com.cyratia.cyratia.core.data.room.AppDatabase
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

/**
 * Because hoyleCards has a default but required parameters follow it, a positional call must still
 * pass it; to leave it at its empty-list default, pass every later argument by name.
 */
class TeamRepository(
    private val networkingManager: NetworkingManager,
    val userId: String,
    val teamId: String,
    val roleId: String,
    private val appDatabase: AppDatabase,
    private val remoteConfigRepository: RemoteConfigRepository,
    // Hoyle cards are kept in memory instead of a Room table.
    private var hoyleCards: MutableStateFlow<List<HoyleObject>> = MutableStateFlow(emptyList()),
    private val hoyleCardsResource: NetworkBoundResource<List<HoyleObject>>,
    private val teamResource: NetworkBoundEntity<Team, TeamEntity>,
    private val prefsResource: NetworkBoundEntity<TeamsPreference, TeamsPreferenceEntity>,
    private val teamFeesResource: NetworkBoundEntities<TeamFee, TeamFeeEntity>,
    private val teamPlanResource: NetworkBoundEntity<Plan, PlanEntity>,
    private val teamAdvertisementsResource: NetworkBoundEntity<Advertisement, AdvertisementEntity>,
    private val teamResultResource: NetworkBoundEntity<TeamResult, TeamResultEntity>,
    private val locationsResource: NetworkBoundEntities<Location, LocationEntity>,
    private val teamMediaGroupsResource: NetworkBoundEntities<TeamMediaGroup, TeamMediaGroupEntity>,
    private val memberBalancesResource: NetworkBoundEntities<MemberBalance, MemberBalanceEntity>,
    private val memberPaymentsResource: NetworkBoundEntities<MemberPayment, MemberPaymentEntity>,
    private val paymentNotesResource: NetworkBoundEntities<PaymentNote, PaymentNoteEntity>,
    private val teamBatchInvoicesResource: NetworkBoundEntities<BatchInvoice, TeamBatchInvoiceEntity>,
    private val batchInvoicesAggregateResource: NetworkBoundEntity<BatchInvoicesAggregate, BatchInvoicesAggregateEntity>,
    private val grantedWepayAccountResource: NetworkBoundEntity<WepayAccount, WepayAccountEntity>,
    private val statisticsResource: NetworkBoundEntities<Statistic, StatisticEntity>,
    private val statisticGroupsResource: NetworkBoundEntities<StatisticGroup, StatisticGroupEntity>,
    private val opponentsResource: NetworkBoundEntities<Opponent, OpponentEntity>,
    private val messagingPermissionResource: NetworkBoundEntity<MessagingPermission, MessagingPermissionEntity>,
    private val stripeAccountResource: NetworkBoundEntity<StripeAccount, StripeAccountEntity>,
    private val trackedItemsResource: NetworkBoundEntities<TrackedItem, TrackedItemEntity>,
    private val trackedItemStatusesForTeamResource: NetworkBoundEntities<TrackedItemStatus, TrackedItemStatusEntity>,
    private val teamCustomFieldsResource: NetworkBoundEntities<CustomField, CustomFieldEntity>,
    private val leagueCustomFieldsResource: NetworkBoundEntities<CustomField, CustomFieldEntity>,
    private val partnershipOffersResource: NetworkBoundEntities<PartnershipOffer, PartnershipOfferEntity>,
    private val teamContactsResource: NetworkBoundEntities<Contact, ContactEntity>,
) {
}
