/*
 * Builds the state for a team's schedule list screen from user, team, role, event, availability,
 * plan and preference data. create returns a bare loading state until user, team and role are all
 * present. After that it calls generateRows and works out the empty-slate strings, the filter
 * choices and banner visibility from the result. generateRows sorts the events by the selected
 * filter and walks them once. As it goes, it mixes month headers, ad rows at fixed event indexes
 * and one content row per event, and each content row carries time-zone, availability cutoff,
 * score-entry and upsell decisions plus its navigation destinations.
 */
package com.cyratia.cyratia.features.team.state

import androidx.annotation.StringRes
import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.cyratia.base.navigation.editScore
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.features.team.model.ScheduleItem
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters
import com.cyratia.cyratia.utils.getNewScheduleDetailDestination
import java.util.TimeZone
import org.joda.time.DateTime

/**
 * View state for the schedule list screen. This class takes
 * view data and turns it into a generic view model structure
 * so that we can identify what is shown through composables.
 */
data class ScheduleListViewState(
    val isLoading: Boolean = false,
    val title: String? = null,
    val userImageUrl: String? = null,
    val userInitials: String? = null,
    val canManageTeam: Boolean = false,
    val isNonSportGroup: Boolean = false,
    @StringRes val emptySlateTitle: Int? = null,
    @StringRes val emptySlateContent: Int? = null,
    val filtersToDisplay: List<String>? = null,
    val selectedFilter: String? = null,
    val showPushNotificationBanner: Boolean = false,
    val rows: List<ScheduleItem> = emptyList()
): ViewState {
    /**
     * Holds the ad layout constants and the factory; ATF_AD_POSITION and BTF_MAX_AD_POSITION are
     * declared at the end but, being compile-time constants, can be used anywhere in the object.
     */
    companion object {
        /**
         * Maximum number of ads to display below the fold (btf) in schedule list.
         */
        private const val BTF_MAX_ADS = 6

        /**
         * Interval between below the fold (btf) ads in schedule list.
         */
        private const val BTF_AD_INTERVAL = 4

        /*
         * Prefix for ad row IDs. Used to identify rows in list.
         */
        private const val AD_ROW_ID_PREFIX = "ad_"



        /**
         * Creates a view state by combining the various data observables and filters as needed
         */
        fun create(
            isFragmentVisible: Boolean,
            scheduleTabFilter: String?,
            availabilityRowEventId: String?,
            events: List<Event>?,
            availabilities: List<Availability>?,
            user: User?,
            member: Member?,
            team: Team?,
            role: TeamRole?,
            plan: Plan?,
            prefs: TeamsPreference?,
            sport: Sport?,
            adContext: AdContext?,
            availabilityInProgressEventId: String?,
            hasDismissedSchedulePushNotificationBanner: Boolean
        ): ScheduleListViewState {
            // If user, team or role is missing, the result is a plain loading state with every
            // other field at its default, even when events have already arrived.
            return if (user != null && team != null && role != null) {
                val rows = generateRows(
                    isFragmentVisible,
                    scheduleTabFilter,
                    availabilityRowEventId,
                    events,
                    availabilities,
                    team,
                    role,
                    plan,
                    prefs,
                    adContext,
                    availabilityInProgressEventId
                )

                val isNonSportGroup = sport?.isNonSportGroup ?: false
                // A title is picked only when no rows were built; a null or "Past" filter falls
                // through to the generic no-events title.
                val emptySlateTitle = if (rows.isEmpty()) {
                    when (scheduleTabFilter) {
                        "Upcoming" -> R.string.schedule_list_empty_no_upcoming_events_title
                        "Upcoming Games" -> R.string.schedule_list_empty_no_upcoming_games_title
                        else -> R.string.schedule_list_empty_no_events_title
                    }
                } else null

                // The body text depends only on whether the viewer can manage the team, not on the
                // selected filter.
                val emptySlateContent = if (rows.isEmpty()) {
                    if (role.canManageTeam) {
                        R.string.schedule_list_empty_text_manager_or_owner
                    } else {
                        R.string.schedule_list_empty_text_non_manager_or_owner
                    }
                } else null

                // Non-sport groups drop the "Upcoming Games" option; selectedFilter is still
                // passed through unchanged even if it is not in this list.
                val selectableFilters = if (isNonSportGroup) {
                    listOf("Upcoming", "Past")
                } else {
                    listOf("Upcoming", "Upcoming Games", "Past")
                }

                // The push banner needs prefs that ask for it and no earlier dismissal; null prefs
                // hide it.
                val m = ScheduleListViewState(
                    isLoading = false,
                    title = team.name,
                    userImageUrl = member?.thumbnailLink,
                    userInitials = user.initials,
                    canManageTeam = role.canManageTeam,
                    isNonSportGroup = isNonSportGroup,
                    rows = rows,
                    emptySlateTitle = emptySlateTitle,
                    emptySlateContent = emptySlateContent,
                    filtersToDisplay = selectableFilters,
                    selectedFilter = scheduleTabFilter,
                    showPushNotificationBanner = (prefs?.shouldShowPushNotificationBanner
                        ?: false) && !hasDismissedSchedulePushNotificationBanner
                )
                m
            } else
                ScheduleListViewState(isLoading = true)
        }

        // region Helper Functions

        private fun generateRows(
            canShowAds: Boolean,
            scheduleTabFilter: String?,
            availabilityRowSelected: String?,
            events: List<Event>?,
            availabilities: List<Availability>?,
            team: Team?,
            viewerRole: TeamRole?,
            plan: Plan?,
            prefs: TeamsPreference?,
            adContext: AdContext?,
            availabilityRowInProgressEventId: String?
        ): MutableList<ScheduleItem> {
            val rows = mutableListOf<ScheduleItem>()
            // No events or no role gives an empty list, which create turns into the empty-slate
            // title and text.
            if (events.isNullOrEmpty() || viewerRole == null) return rows
            //add header logic

            var prevMonth: Int? = null
            // Both upcoming filters sort oldest first; any other filter, including null and
            // "Past", sorts newest first by negating the comparison. Equal start dates fall back
            // to ascending id in either direction, so ties keep a fixed order.
            val sortedEvents = events.sortedWith { e1, e2 ->
                var startDateCompare = if (scheduleTabFilter == "Upcoming" || scheduleTabFilter == "Upcoming Games") {
                    e1.startDate.compareTo(e2.startDate)
                } else {
                    e1.startDate.compareTo(e2.startDate) * -1
                }
                if (startDateCompare == 0) {
                    startDateCompare = e1.id.compareTo(e2.id)
                }
                startDateCompare
            }
            sortedEvents.forEachIndexed { index, event ->
                //the first month gets no header
                if (prevMonth == null) {
                    // The month key is year*100+month, so March 2024 gives 202403, and December
                    // 2023 (202312) and December 2024 (202412) stay distinct.
                    prevMonth = event.startDateWithZone.year * 100 + event.startDateWithZone.monthOfYear
                }

                // A header is added only when the month or year differs from the previous sorted
                // event. It goes in before the ad and the event row for that index.
                if (event.startDateWithZone.year * 100 + event.startDateWithZone.monthOfYear != prevMonth) { //insert header
                    // Four or more "M" letters give the full month name, which together with the
                    // year forms the header id.
                    val monthText = event.startDateWithZone.toString("MMMMM")
                    // The id pairs the month name with the year, so the same month in different
                    // years gets distinct header ids.
                    val h = ScheduleItem.Header(
                        id = "header_${monthText}_${event.startDateWithZone.year}",
                        primaryText = monthText,
                        type = "month_header"
                    )
                    rows.add(h)
                    prevMonth = event.startDateWithZone.year * 100 + event.startDateWithZone.monthOfYear
                }
                //opponent name for games, event name otherwise
                val eventTitle = if(event.isGame) {
                    // "away" is matched case-insensitively; any other gameType is shown as a "vs."
                    // game.
                    if(event.gameType.equals("away", true)) {
                        "at ${event.opponentName}"
                    } else {
                        "vs. ${event.opponentName}"
                    }
                } else event.name
                //insert an ad row before the event at the ad positions
                if (adContext != null && adContext.canDisplayAds(ATF_AD_POSITION) && isAdRow(index)
                ) {
                    // Ad ids and slots come from the event index, not the row count, so headers
                    // added earlier do not shift where ads appear. canDisplayAds is always asked
                    // about ATF_AD_POSITION, whatever the slot, and the ad's visibility follows
                    // whether the fragment is visible.
                    val adId = AD_ROW_ID_PREFIX + index
                    val a = ScheduleItem.Ad(
                        id = adId,
                        pos = getScheduleListPos(index),
                        adContext = adContext,
                        isVisible = canShowAds
                    )
                    rows.add(a)
                }
                // The zone label shows when the event's zone differs from its source zone or from
                // the team's zone, or when the team's zone differs from the device default; with
                // no team it never shows.
                val showDisplayTimeZone = team?.let {
                    event.timeZoneIanaName != event.sourceTimeZoneIanaName
                            || team.timeZoneIanaName != TimeZone.getDefault().id
                            || event.timeZoneIanaName != team.timeZoneIanaName
                } ?: false
                // TBD events skip the formatted start/end string entirely.
                val eventTime =
                    if (event.isTbd) "TBD" else event.getStartEndDisplayTimeString(
                        showDisplayTimeZone
                    )
                // Only the first availability with a matching event id is used; if none matches,
                // the status is built from null and availabilityId is null.
                val availability: Availability? = availabilities?.firstOrNull { availability ->
                    availability.eventId == event.id
                }
                // Setting availability starts enabled only if the event tracks it, prefs turn it
                // on and the plan includes it; the checks below can only turn it off.
                var hasAvailabilities = event.tracksAvailability &&
                        prefs?.isAvailabilitiesEnabled == true && (plan?.hasAvailabilities ?: false)
                // Future events, and every event a manager views, go through the cutoff check;
                // past events viewed by non-managers lose availability outright.
                if (event.isInFuture || viewerRole?.canManageTeam == true) {
                    var eventCutoffHours =
                        if (event.isGame) prefs?.availabilityGameCutoff
                            ?: 0 else prefs?.availabilityEventCutoff ?: 0
                    // A cutoff of -1 means no cutoff, while missing prefs count as 0, which closes
                    // availability at the start time. For example, an 18:00 game with a 2-hour
                    // cutoff closes at 16:00 for non-managers; managers are never cut off.
                    if (eventCutoffHours != -1) {
                        val cutoffDate = event.startDateWithZone.minusHours(eventCutoffHours!!)
                        if (viewerRole?.canManageTeam != true && cutoffDate.isBeforeNow) {
                            hasAvailabilities = false
                        }
                    }
                } else hasAvailabilities = false
                // Score entry is only for managers, on games that are not in the future and that
                // the league does not control.
                val entersScore =
                    event.isGame && viewerRole.canManageTeam && !event.isInFuture && !event.isLeagueControlled
                // The upsell is offered only when a plan is known and lacks availabilities; a null
                // plan shows no upsell.
                val showAvailabilityUpsell = if(plan == null) {
                    false
                } else {
                    !plan.hasAvailabilities
                }
                // By operator precedence this reduces to: the viewer is not a commissioner, the
                // plan has availabilities, and either availabilities are enabled for a tracked
                // future event, the viewer enters scores, or availability can be set. Because it
                // needs hasAvailabilities true while the upsell needs it false, the right button
                // and the upsell never show on the same row.
                val showAvailabilityOrScore = (!viewerRole.isCommissioner
                        && ((plan?.hasAvailabilities == false) || prefs?.isAvailabilitiesEnabled ==true
                        && event.tracksAvailability && event.isInFuture) || entersScore
                        || hasAvailabilities) && (!viewerRole.isCommissioner && plan?.hasAvailabilities == true)
                // A destination is built only when the upsell flag is on, and it opens the upsell
                // carousel on the availability tab.
                val upsellEventRow = if (team == null || plan==null || showAvailabilityUpsell == false) {
                    null
                } else upsell(
                    upsellCarouselParameters = UpsellCarouselParameters(
                        plan,
                        viewerRole,
                        team,
                        initialTab = UpsellCarouselParameters.AVAILABILITY,
                        feature = UpsellCarouselParameters.AVAILABILITY
                    )
                )
                // Every game gets an edit-score route, even when displayScoreEdit is false;
                // non-games get null.
                val editScoreRoute = if(event.isGame) {
                    editScore(event.teamId, viewerRole.id, event.id)
                } else null
                // The year is omitted for events in the current year. Availability buttons and the
                // in-progress state apply only to the matching event id, and only when its
                // availability has a non-empty id.
                val row =  ScheduleItem.Content(
                    id = event.id,
                    title = eventTitle,
                    day = event.startDateWithZone.toString("EEE"),
                    month = event.startDateWithZone.toString("MMMM"),
                    year = if(DateHelper.isSameYear(
                                    DateTime.now(),
                                    event.startDateWithZone
                                )) null else event.startDateWithZone.toString("yyyy"),
                    date = event.startDateWithZone.toString("d"),
                    time = eventTime,
                    isGame = event.isGame,
                    flagColor = event.iconColor,
                    locationName = event.locationName,
                    locationDetails = event.additionalLocationDetails,
                    availabilityStatus = AvailabilityStatus.fromAvailability(availability),
                    availabilityId = availability?.id,
                    availabilityLoading = false,
                    displayAvailabilityButtons = event.id == availabilityRowSelected
                            && !availability?.id.isNullOrEmpty(),
                    displayRightButton =  showAvailabilityOrScore,
                    canSetAvailability = hasAvailabilities,
                    displayScoreEdit = entersScore,
                    results = event.formattedResults,
                    isCanceled = event.isCanceled,
                    displayAvailabilityUpsell = showAvailabilityUpsell,
                    upsellDestination = upsellEventRow,
                    editScoreDestination = editScoreRoute,
                    destination = getNewScheduleDetailDestination(viewerRole.id, event.teamId, event.id),
                    tracksPoints = prefs?.isTracksPoints ?: false,
                    availabilityInProgress = event.id == availabilityRowInProgressEventId
                            && !availability?.id.isNullOrEmpty()
                )
                rows.add(row)
            }
            return rows
            }

        /**
         * With ATF 4, interval 4 and a max position of 24, indexes 4, 8, 12, 16, 20 and 24
         * qualify, giving six slots; indexes 0 to 3, 5, and anything past 24 such as 28 do not.
         */
        private fun isAdRow(position: Int): Boolean {
            return position - ATF_AD_POSITION >= 0 &&
                    (position - ATF_AD_POSITION) % BTF_AD_INTERVAL == 0
                    && position <= BTF_MAX_AD_POSITION
        }

        /**
         * Maps a qualifying index to a slot letter: 4 gives A, 8 gives B, and so on up to 24,
         * which gives F. Any other quotient, such as 0 or the negative results below index 4,
         * falls to "A".
         */
        private fun getScheduleListPos(position: Int): String {
            return when ((position - ATF_AD_POSITION) / BTF_AD_INTERVAL) {
                1 -> "B"
                2 -> "C"
                3 -> "D"
                4 -> "E"
                5 -> "F"
                else -> "A"
            }
        }

        /**
         * Zero-based position of the above the fold (atf) ad in the  schedule list.
         */
        private const val ATF_AD_POSITION = 4

        /**
         * Zero-based max position of the below the fold (btf) ad in the  schedule list.
         */
        private const val BTF_MAX_AD_POSITION =
            BTF_AD_INTERVAL * BTF_MAX_ADS
        // endregion
    }
}
