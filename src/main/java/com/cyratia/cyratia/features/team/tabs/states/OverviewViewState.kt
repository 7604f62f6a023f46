/*
 * Builds the state for a team's overview tab by turning a list of hoyle cards into display rows.
 * create checks that role, hoyle, team and plan are all present and otherwise returns a loading
 * state. When they are, generateRows maps each card to a row through toCardRows and sorts the rows
 * by rankOrder. A ratings row with rankOrder 0.0 is added at the front when the last game was a
 * points win and the caller allows it. Ad cards become rows only when an ad context exists and
 * allows zone 1; unrecognised card types are dropped.
 */
package com.cyratia.cyratia.features.team.tabs.states

import com.cyratia.api.models.snapi.BasicHoyleCard
import com.cyratia.api.models.snapi.EventUpcomingHoyleCard
import com.cyratia.api.models.snapi.HoyleObject
import com.cyratia.api.models.snapi.LastGameHoyleCard
import com.cyratia.api.models.snapi.NativeBasicAdHoyleCard
import com.cyratia.api.models.snapi.NativeLocationAdHoyleCard
import com.cyratia.api.models.snapi.NativeVideoAdHoyleCard
import com.cyratia.api.models.snapi.NextInvoiceHoyleCard
import com.cyratia.api.models.snapi.TsNativeAd
import com.cyratia.core.advertising.withZone
import com.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.core.models.snapi.Availability
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.BasicCardRow
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.InvoicesCardRow
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.LastGameCardRow
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.NativeAdRow.NativeBasicAdCardRow
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.NativeAdRow.NativeLocationAdCardRow
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.NativeAdRow.NativeVideoAdCardRow
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.RatingsCardRow
import com.cyratia.cyratia.features.team.tabs.views.cards.OverviewCardRow.ScheduleCardRow
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters

data class OverviewViewState(
    val isLoading: Boolean = false,
    val rows: List<OverviewCardRow> = emptyList()
) : ViewState {

    companion object {

        fun create(
            role: TeamRole?,
            availabilities: List<Availability>?,
            hoyle: List<HoyleObject>?,
            team: Team?,
            plan: Plan?,
            adContext: AdContext?,
            canDisplayRatingsCard: Boolean
        ): OverviewViewState {

            // Only these four inputs are required; availabilities and adContext may be null, which
            // still yields rows, just without availability matches or ads.
            return if (role != null && hoyle != null && team != null && plan != null) {
                OverviewViewState(
                    rows = generateRows(
                        role, availabilities, hoyle, team, plan, adContext, canDisplayRatingsCard
                    )
                )
            } else {
                // A loading state always carries an empty row list, so the view shows no stale
                // cards.
                OverviewViewState(isLoading = true)
            }
        }

        private fun generateRows(
            role: TeamRole,
            availabilities: List<Availability>?,
            hoyle: List<HoyleObject>?,
            team: Team,
            plan: Plan,
            adContext: AdContext?,
            canDisplayRatingsCard: Boolean
        ): List<OverviewCardRow> {

            // With an empty hoyle list this produces no rows, not even a ratings row, because that
            // row needs a LastGameHoyleCard.
            val unsorted = hoyle?.toCardRows(
                canDisplayRatingsCard = canDisplayRatingsCard,
                availabilities = availabilities,
                plan = plan,
                team = team,
                role = role,
                adContext = adContext
            ) ?: listOf()
            // sortedBy is stable, so rows with equal rankOrder keep their list order. For example,
            // ranks 2.0, 0.0 (ratings) and 1.0 come out as 0.0, 1.0, 2.0.
            return unsorted.sortedBy { it.rankOrder }
        }

        private fun List<HoyleObject>.toCardRows(
            canDisplayRatingsCard: Boolean,
            availabilities: List<Availability>?,
            plan: Plan?,
            team: Team?,
            role: TeamRole?,
            adContext: AdContext?
        ): List<OverviewCardRow> {

            // The ratings check reads the whole card list before any mapping, and it uses only the
            // first LastGameHoyleCard found.
            val rateUsCard = getRatingCard(
                hoyle = this,
                canDisplayRatingsCard = canDisplayRatingsCard,
                roleName = role?.name,
                fromMemberId = role?.parentId,
                teamId = team?.id
            )

            val result = mutableListOf<OverviewCardRow>()

            // Each branch yields a row or null, and the trailing let drops the nulls. The three ad
            // branches also need a non-null adContext whose canDisplayAds(1) is true, which
            // matches the zone 1 used when the ad rows are built.
            this.forEach { hoyleObject: HoyleObject ->
                when (hoyleObject) {
                    is BasicHoyleCard -> toBasicCardRow(hoyleObject)
                    is EventUpcomingHoyleCard -> {
                        // Schedule rows are the only rows that need availabilities, plan, team and
                        // role, because they show the user's response and an upsell link.
                        toScheduleCardRow(
                            hoyleObject,
                            availabilities, plan, team, role
                        )
                    }
                    is LastGameHoyleCard -> toLastGameCardRow(hoyleObject, team)
                    is NextInvoiceHoyleCard -> toInvoicesCardRow(hoyleObject)
                    is NativeBasicAdHoyleCard -> if (adContext != null && adContext.canDisplayAds(1)) toNativeBasicAdCardRow(hoyleObject, adContext) else null
                    is NativeVideoAdHoyleCard -> if (adContext != null && adContext.canDisplayAds(1)) toNativeAdStylesFluidCardRow(hoyleObject, adContext) else null
                    is NativeLocationAdHoyleCard -> if (adContext != null && adContext.canDisplayAds(1)) toNativeLocationAdCardRow(hoyleObject, adContext) else null
                    else -> null
                }?.let {
                    // Rows keep the hoyle list's order here; sorting happens only in generateRows.
                    result.add(it)
                }
            }

            return if (rateUsCard != null) {
                // The ratings row goes first, so after the stable sort it stays ahead of any other
                // row that also has rank 0.0.
                listOf(rateUsCard) + result
            } else {
                result
            }
        }

        // The ratings card is offered only after a won game that was scored with points.
        private fun getRatingCard(
            hoyle: List<HoyleObject>,
            canDisplayRatingsCard: Boolean,
            roleName: String?,
            fromMemberId: String?,
            teamId: String?
        ) = if (hoyle.filterIsInstance<LastGameHoyleCard>().firstOrNull()?.takeIf { it.score?.scoresWithPoints == true }?.takeIf {
                // Both scores must parse as integers and the team's must be strictly higher.
                // Scores of "3" and "1" count as a win; "2" and "2" or a non-numeric score give
                // false, so takeIf returns null and no card is made.
                it.score?.teamScore?.toIntOrNull()?.let { teamScore ->
                    it.score?.opponentScore?.toIntOrNull()?.let { opponentScore ->
                        teamScore > opponentScore
                    }
                } ?: false
            } == null || !canDisplayRatingsCard) {
            // Null when there is no last game, it was not scored with points, it was not a win, or
            // the caller disallows the card.
            null
        } else {
            // A rank of 0.0 places the card before any row with a positive rankOrder.
            RatingsCardRow(
                roleName = roleName,
                fromMemberId = fromMemberId,
                teamId = teamId,
                rankOrder = 0.0
            )
        }

        private fun toBasicCardRow(
            basicHoyleCard: BasicHoyleCard
        ) = BasicCardRow(basicHoyleCard)

        private fun toScheduleCardRow(
            upcomingEvent: EventUpcomingHoyleCard,
            availabilities: List<Availability>?,
            plan: Plan?,
            team: Team?,
            role: TeamRole?
        ): ScheduleCardRow {
            // The lookup runs only when the card carries an availability. It then takes the first
            // supplied entry whose eventId matches the event's id; with no match or no list the
            // result is null.
            val availability = upcomingEvent.availability?.let {
                availabilities?.firstOrNull {
                        availability -> availability.eventId == upcomingEvent.event.id
                }
            }

            // A missing plan counts as having no availabilities, so fromHoyle receives true for
            // its last argument.
            val hasAvailabilities = plan != null && plan.hasAvailabilities

            // An upsell destination can be built only when all three of team, role and plan are
            // known. AVAILABILITY is passed for both of the last two parameters.
            val destination = if (team != null && role != null && plan != null) {
                upsell(
                    UpsellCarouselParameters(
                        plan,
                        role,
                        team,
                        UpsellCarouselParameters.AVAILABILITY,
                        UpsellCarouselParameters.AVAILABILITY
                    )
                )
            } else {
                null
            }

            return ScheduleCardRow.fromHoyle(
                upcomingEvent,
                availability,
                role,
                team,
                destination,
                !hasAvailabilities
            )
        }

        private fun toLastGameCardRow(
            lastGame: LastGameHoyleCard,
            team: Team?
        ) = LastGameCardRow.fromHoyle(lastGame, team)

        private fun toInvoicesCardRow(
            hoyleCard: NextInvoiceHoyleCard
        ) = InvoicesCardRow.fromHoyle(hoyleCard)

        private fun toNativeBasicAdCardRow(
            adCard: NativeBasicAdHoyleCard,
            adContext: AdContext?
        ) = adContext?.let {
            // Zone 1 here matches the canDisplayAds(1) check made before this call.
            NativeBasicAdCardRow(
                zone = 1,
                context = it,
                rankOrder = adCard.rankOrder,
                nativeAd = adCard.ad as TsNativeAd
            )
        }

        private fun toNativeLocationAdCardRow(
            adCard: NativeLocationAdHoyleCard,
            adContext: AdContext?
        ) = adContext?.let {
            // Unlike the basic and video ad rows, the location row takes the card's ad as it is,
            // without a cast.
            NativeLocationAdCardRow(
                zone = 1,
                context = it,
                rankOrder = adCard.rankOrder,
                nativeAd = adCard.ad
            )
        }

        private fun toNativeAdStylesFluidCardRow(
            adCard: NativeVideoAdHoyleCard,
            adContext: AdContext?
        ) = adContext?.let {
            // The video row gets no AdContext of its own; it receives only the context's targeting
            // parameters, tagged with zone 1.
            NativeVideoAdCardRow(
                adRequestTargetingParams = it.targetingParams().withZone(1),
                rankOrder = adCard.rankOrder,
                nativeAd = adCard.ad as TsNativeAd
            )
        }
    }
}
