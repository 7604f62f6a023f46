/*
 * Builds the state for a team overview screen from user, role, team, plan, preference, sport,
 * member and ad data. create returns a loading state until every required input is present. It
 * then copies flags from the role, preferences and sport, and turns the hoyle list into card
 * items. toCardRows maps each hoyle subtype to its card and drops unknown kinds and ads that
 * cannot be shown. generateRows then sorts those cards by rankOrder. The three StateEvent fields
 * keep their consumed default here.
 */
package com.cyratia.cyratia.features.team.state

import com.cyratia.cyratia.api.models.hoyle.AdHoyleCard
import com.cyratia.cyratia.api.models.hoyle.BasicHoyleCard
import com.cyratia.cyratia.api.models.hoyle.EventUpcomingHoyleCard
import com.cyratia.cyratia.api.models.hoyle.HoyleObject
import com.cyratia.cyratia.api.models.hoyle.LastGameHoyleCard
import com.cyratia.cyratia.api.models.hoyle.NextInvoiceHoyleCard
import com.cyratia.cyratia.base.compose.effect.event.StateEvent
import com.cyratia.cyratia.base.compose.effect.event.consumed
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.features.team.view.cards.OverviewCardItem
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters

/**
 * Every field has a default, so a bare OverviewViewState() is an empty state that is not loading;
 * isLoading becomes true only in create's fallback branch.
 */
data class OverviewViewState(
    val isLoading: Boolean = false,
    val title: String? = null,
    val userImageUrl: String? = null,
    val userName: String? = null,
    val userInitials: String? = null,
    val isOwner: Boolean = false,
    val teamName: String? = null,
    val canManageTeam: Boolean = false,
    val isNonSportGroup: Boolean = false,
    val canCreateChats: Boolean = false,
    val hasTeamChat: Boolean = false,
    val hasInvoicing: Boolean = false,
    val hasInvoicingData: Boolean = false,
    val isStripeOnboardingEnabled: Boolean = false,
    val isLoadingCreateInvoiceData: Boolean = false,
    val navigateToNewInvoiceEvent: StateEvent = consumed,
    val navigateToInvoicingEvent: StateEvent = consumed,
    val displayNewInvoiceError: StateEvent = consumed,
    val items: List<OverviewCardItem> = emptyList(),
) : ViewState {
    companion object {
        /**
         * member, availabilities and isFragmentVisible never block the result. A null member just
         * leaves userImageUrl and userName null. A null value in any other required input, for
         * example prefs not yet loaded, gives isLoading = true with every other field at its
         * default.
         */
        fun create(
            user: User?,
            role: TeamRole?,
            availabilities: List<Availability>?,
            hoyle: List<HoyleObject>?,
            team: Team?,
            plan: Plan?,
            prefs: TeamsPreference?,
            sport: Sport?,
            member: Member?,
            adContext: AdContext?,
            isFragmentVisible: Boolean,
            isStripeOnboardingEnabled: Boolean,
        ): OverviewViewState =
            if (user != null &&
                role != null &&
                hoyle != null &&
                team != null &&
                plan != null &&
                prefs != null &&
                sport != null &&
                adContext != null
            ) {
                // title and teamName both come from team.name. canCreateChats needs direct
                // messages enabled and a role that is not commissioner, so a commissioner always
                // gets false. hasInvoicingData and isLoadingCreateInvoiceData keep their false
                // defaults.
                OverviewViewState(
                    title = team.name,
                    userImageUrl = member?.thumbnailLink,
                    userName = member?.fullName,
                    userInitials = user.initials,
                    isOwner = role.isOwner,
                    teamName = team.name,
                    canManageTeam = role.canManageTeam,
                    isNonSportGroup = sport.isNonSportGroup,
                    canCreateChats = !role.isCommissioner && prefs.isDirectMessageEnabled,
                    hasTeamChat = prefs.isTeamChatEnabled,
                    hasInvoicing = prefs.showInvoicing,
                    isStripeOnboardingEnabled = isStripeOnboardingEnabled,
                    items =
                        generateRows(
                            role = role,
                            availabilities = availabilities,
                            hoyle = hoyle,
                            team = team,
                            plan = plan,
                            adContext = adContext,
                            canShowAds = isFragmentVisible,
                        ),
                )
            } else {
                OverviewViewState(
                    isLoading = true,
                )
            }

        /**
         * When called from create, hoyle is already non-null, so the empty-list branch only serves
         * the nullable signature. sortedBy is ascending and stable, so cards with equal rankOrder
         * keep their input order.
         */
        private fun generateRows(
            role: TeamRole?,
            availabilities: List<Availability>?,
            hoyle: List<HoyleObject>?,
            team: Team?,
            plan: Plan?,
            adContext: AdContext?,
            canShowAds: Boolean,
        ) = if (hoyle != null) {
            hoyle
                .toCardRows(
                    canShowAds = canShowAds,
                    availabilities = availabilities,
                    plan = plan,
                    team = team,
                    role = role,
                    adContext = adContext,
                ).sortedBy { it.hoyleObject.rankOrder }
        } else {
            emptyList()
        }

        /**
         * mapNotNull drops every null mapping, so the result can be shorter than the hoyle list
         * but never longer.
         */
        private fun List<HoyleObject>.toCardRows(
            canShowAds: Boolean,
            availabilities: List<Availability>?,
            plan: Plan?,
            team: Team?,
            role: TeamRole?,
            adContext: AdContext?,
        ): List<OverviewCardItem> =
            mapNotNull { hoyle ->
                when (hoyle) {
                    is BasicHoyleCard -> {
                        hoyle.toBasicCardRow()
                    }
                    is EventUpcomingHoyleCard -> {
                        hoyle.toScheduleCardRow(
                            availabilities = availabilities,
                            plan = plan,
                            team = team,
                            role = role,
                        )
                    }
                    is LastGameHoyleCard -> {
                        hoyle.toLastGameCardRow(
                            team = team,
                        )
                    }
                    is NextInvoiceHoyleCard -> {
                        hoyle.toInvoicesCardRow()
                    }
                    is AdHoyleCard -> {
                        // A null adContext makes this comparison false, so the ad card is dropped.
                        // The card is also dropped when canDisplayAds(1) returns false.
                        if (adContext?.canDisplayAds(1) == true) {
                            hoyle.toAdRow(
                                canShowAds = canShowAds,
                                adContext = adContext,
                            )
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }

        private fun BasicHoyleCard.toBasicCardRow() =
            OverviewCardItem.BasicCard(
                hoyleObject = this,
            )

        private fun EventUpcomingHoyleCard.toScheduleCardRow(
            availabilities: List<Availability>?,
            plan: Plan?,
            team: Team?,
            role: TeamRole?,
        ): OverviewCardItem.ScheduleCard {
            // The availabilities list is searched only when this card's own availability is
            // non-null. Inside find, it is each Availability, and the first one whose eventId
            // matches event.id is used. The result is null when nothing matches or the list is
            // null.
            val availability =
                availability?.let {
                    availabilities?.find { it.eventId == event.id }
                }

            // A null plan counts as having no availabilities, so the upsell flag below becomes
            // true.
            val hasAvailabilities = plan?.hasAvailabilities ?: false

            val hasNoAvailabilities = !hasAvailabilities

            // The upsell destination exists only when team, role and plan are all non-null. With a
            // null plan, displayAvailabilityUpsell is true but upsellDestination is null, and
            // ScheduleCard.fromHoyle receives both as they are.
            val availabilityUpsellCTA =
                if (team != null && role != null && plan != null) {
                    // Availability is passed as both the initial tab and the feature, so the
                    // carousel opens on the same feature it is selling.
                    upsell(
                        UpsellCarouselParameters(
                            initialTab = UpsellCarouselParameters.AVAILABILITY,
                            feature = UpsellCarouselParameters.AVAILABILITY,
                            plan = plan,
                            role = role,
                            team = team,
                        ),
                    )
                } else {
                    null
                }
            return OverviewCardItem.ScheduleCard.fromHoyle(
                hoyleCard = this,
                availability = availability,
                role = role,
                team = team,
                upsellDestination = availabilityUpsellCTA,
                displayAvailabilityUpsell = hasNoAvailabilities,
            )
        }

        /**
         * team is passed through even when null, leaving fromHoyle to handle a missing team.
         */
        private fun LastGameHoyleCard.toLastGameCardRow(team: Team?) = OverviewCardItem.LastGameCard.fromHoyle(lastGameHoyleCard = this, team = team)

        private fun NextInvoiceHoyleCard.toInvoicesCardRow() =
            OverviewCardItem.InvoicesCard(
                hoyleObject = this,
            )

        /**
         * The caller has already checked adContext, so the let here mainly narrows the nullable
         * parameter; a null adContext would still yield null.
         */
        private fun AdHoyleCard.toAdRow(
            canShowAds: Boolean,
            adContext: AdContext?,
        ) = adContext?.let {
            // rowId joins the ad unit id with its pos key value, and a missing pos adds nothing.
            // For example, unit "a" with pos "2" gives "a2", while unit "a" without pos gives "a".
            // isVisible follows fragment visibility, so the row is still created while the
            // fragment is hidden and is only marked not visible.
            OverviewCardItem.AdRow(
                hoyleObject = this,
                rowId = ad.unitId + ad.keyValues?.pos.orEmpty(),
                zone = 1,
                context = adContext,
                adInfo = ad,
                isVisible = canShowAds,
            )
        }
    }
}
