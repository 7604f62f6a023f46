/*
 * Builds the immutable state for a team's schedule list. Until both team and role are known it is
 * only a loading placeholder; after that it holds filter choices, empty-slate string resources and
 * a flat list of rows. create hands the inputs to generateRows, which sorts the events for the
 * chosen filter and walks them once. For each event it adds a month header when the month changes,
 * an ad row at fixed sorted indexes, and one ScheduleRow. isAdRow and getScheduleListPos share the
 * ad-slot arithmetic set by the companion constants, so changing one constant shifts both.
 */
package com.cyratia.cyratia.features.team.tabs.states

import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.core.advertising.context.AdContext
import com.cyratia.core.models.AvailabilityStatus
import com.cyratia.cyratia.core.models.ViewState
import com.cyratia.core.models.row.HeaderListRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.row.ScheduleAdRow
import com.cyratia.core.models.row.ScheduleRow
import com.cyratia.core.models.snapi.Availability
import com.cyratia.core.models.snapi.Event
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Sport
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.utils.getStartEndDisplayTimeString
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.editScore
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.features.upsell.UpsellCarouselParameters
import com.cyratia.cyratia.utils.getNewScheduleDetailDestination

import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Screen state for the schedule tab; empty-slate fields are resource ids and stay null whenever
 * rows is non-empty, and filtersToDisplay/selectedFilter carry the literal filter strings that
 * generateRows compares against.
 */
data class ScheduleListViewState(
    val isLoading: Boolean = false,

    val emptySlateTitle: Int? = null,
    val emptySlateContent: Int? = null,

    val filtersToDisplay: List<String>? = null,
    val selectedFilter: String? = null,

    val rows: List<Row> = listOf()
) : ViewState {

    companion object {
        /**
         * Prefixed to the sorted event index to build ad row ids, e.g. "ad_8", so they cannot
         * collide with event ids that lack this prefix.
         */
        private const val AD_ROW_ID_PREFIX = "ad_"
        /**
         * Sorted event index of the first ad slot; isAdRow subtracts it before testing the
         * interval.
         */
        private const val ATF_AD_POSITION = 4
        private const val BTF_AD_INTERVAL = 4
        /**
         * Caps the ad slots at six; getScheduleListPos has exactly six letters, A to F, for them.
         */
        private const val BTF_MAX_ADS = 6
        /**
         * Largest index allowed to hold an ad: 4 * 6 = 24, so slots are 4, 8, 12, 16, 20 and 24.
         */
        private const val BTF_MAX_AD_POSITION = BTF_AD_INTERVAL * BTF_MAX_ADS

        /**
         * Both team and teamRole must be non-null to build rows; otherwise the state is only
         * isLoading = true with no rows or filters. sport only chooses the filter list, and
         * shouldShowAds together with adContext gates ad rows.
         */
        fun create(
            scheduleTabFilter: String?,
            availabilityRowEventId: String?,
            snapiEvents: List<Event>?,
            snapiAvailabilities: List<Availability>?,
            team: Team?,
            teamRole: TeamRole?,
            plan: Plan?,
            teamsPreference: TeamsPreference?,
            sport: Sport?,
            adContext: AdContext?,
            shouldShowAds: Boolean
        ): ScheduleListViewState {

            val viewState = if (team != null && teamRole != null) {
                val rows: List<Row> = generateRows(
                    scheduleTabFilter,
                    availabilityRowEventId,
                    snapiEvents,
                    snapiAvailabilities,
                    team,
                    teamRole,
                    plan,
                    teamsPreference,
                    adContext,
                    shouldShowAds
                )

                // Empty-slate text is chosen only when no rows came back, which includes a null or
                // empty event list; the title depends on the filter string and falls back to the
                // generic one for "Past" or any unknown value.
                val emptySlateTitle = if (rows.isEmpty()) {
                    when (scheduleTabFilter) {
                        "Upcoming" -> R.string.schedule_list_empty_no_upcoming_events_title
                        "Upcoming Games" -> R.string.schedule_list_empty_no_upcoming_games_title
                        else -> R.string.schedule_list_empty_no_events_title
                    }
                } else {
                    null
                }
                val emptySlateContent = if (rows.isEmpty()) {
                    // Managers and owners get different empty-slate body text from other members,
                    // keyed solely on canManageTeam.
                    if (teamRole.canManageTeam) {
                        R.string.schedule_list_empty_text_manager_or_owner
                    } else {
                        R.string.schedule_list_empty_text_non_manager_or_owner
                    }
                } else {
                    null
                }

                // Non-sport groups have no games, so the "Upcoming Games" choice is left out; a
                // null sport gets all three filters.
                val filters = if (sport?.isNonSportGroup == true) {
                    listOf("Upcoming", "Past")
                } else {
                    listOf("Upcoming", "Upcoming Games", "Past")
                }

                ScheduleListViewState(
                    emptySlateTitle = emptySlateTitle,
                    emptySlateContent = emptySlateContent,
                    rows = rows,
                    filtersToDisplay = filters,
                    selectedFilter = scheduleTabFilter
                )
            } else {
                ScheduleListViewState(
                    isLoading = true
                )
            }

            return viewState
        }

        /**
         * True for indexes 4, 8, ..., 24: e.g. 12 gives mod 8, divisible by 4 and not above 24, so
         * true; 2 gives mod -2 and 28 exceeds 24, so both are false.
         */
        private fun isAdRow(position: Int): Boolean {
            val mod = position - ATF_AD_POSITION
            return mod >= 0 && mod % BTF_AD_INTERVAL == 0 && position <= BTF_MAX_AD_POSITION
        }

        private fun getScheduleListPos(position: Int): String {
            // Maps an ad index to its slot letter by integer division: (4-4)/4 = 0 gives "A",
            // (12-4)/4 = 2 gives "C", (24-4)/4 = 5 gives "F"; only indexes accepted by isAdRow
            // reach here.
            return when ((position - ATF_AD_POSITION) / BTF_AD_INTERVAL) {
                0 -> "A"
                1 -> "B"
                2 -> "C"
                3 -> "D"
                4 -> "E"
                5 -> "F"
                else -> "A"
            }
        }

        /**
         * Returns an empty list when events are null or empty or teamRole is null. Rows come out
         * in display order: headers, ads and event rows interleaved in a single pass over the
         * sorted events.
         */
        private fun generateRows(
            scheduleTabFilter: String?,
            availabilityRowEventId: String?,
            snapiEvents: List<Event>?,
            snapiAvailabilities: List<Availability>?,
            team: Team?,
            teamRole: TeamRole?,
            plan: Plan?,
            teamsPreferences: TeamsPreference?,
            adContext: AdContext?,
            shouldShowAds: Boolean
        ): List<Row> {
            val rows = mutableListOf<Row>()
            if (snapiEvents != null && snapiEvents.isNotEmpty() && teamRole != null) {
                // Both upcoming filters sort oldest start first; ties on start date are broken by
                // ascending id in every filter, so equal-time events keep a stable order.
                val sorted = snapiEvents.sortedWith(Comparator<Event> { o1, o2 ->
                    var compare =
                        if (scheduleTabFilter == "Upcoming" || scheduleTabFilter == "Upcoming Games") {
                            o1.startDate.compareTo(o2.startDate)
                        } else {
                            // Other filters list the newest events first.
                            -o1.startDate.compareTo(o2.startDate)
                        }

                    if (compare == 0) {
                        compare = o1.id.compareTo(o2.id)
                    }
                    compare
                })

                // Month key of the last event seen, stored as year * 12 + month, e.g. March 2024
                // is 24291, so months in different years never compare equal.
                var previousMonth: Int? = null

                for ((idx, event) in sorted.withIndex()) {
                    // Set up the previous month if it hasn't been yet.
                    if (previousMonth == null) {
                        // Seeding with the first event's own month means no header is added for
                        // the first group; headers appear only from the second distinct month on.
                        previousMonth = event.startDate.year * 12 + event.startDate.monthOfYear
                    }

                    // Change in months, add headers.
                    val eventMonth = event.startDate.year * 12 + event.startDate.monthOfYear
                    if (previousMonth == null || eventMonth != previousMonth) {
                        // Joda pattern with four or more M letters yields the full month name; the
                        // header id pairs it with the year, e.g. "header_March_2024", so the same
                        // month in different years gets distinct ids.
                        val monthAsString = event.startDate.toString("MMMMM")
                        val rowData = HeaderListRow(
                            "header_${monthAsString}_${event.startDate.year}",
                            "month_header",
                            emptyMap(),
                            monthAsString
                        )
                        rows.add(rowData)
                        previousMonth = eventMonth
                    }
                    // Games are titled by opponent, "at X" when gameType equals "away" ignoring
                    // case and "vs. X" otherwise, including a null gameType; other events use
                    // their name.
                    val title = if (event.isGame) {
                        val gameTypeAway = "away"
                        if (event.gameType?.equals(gameTypeAway, true) == true) {
                            "at ${event.opponentName}"
                        } else {
                            "vs. ${event.opponentName}"
                        }
                    } else {
                        event.name
                    }

                    /*
                     * Add an ad row before the event
                     * The first ad is positioned at idx = 4
                     * Every 4th row after it (idx = 8, 12, 16, 20, 24) is an ad row
                     */
                    if (adContext?.canDisplayAds(4) == true &&
                        shouldShowAds &&
                        isAdRow(idx)
                    ) {
                        // The ad row goes after any header and before the event at that sorted
                        // index; idx counts events only, so headers do not shift ad placement.
                        rows.add(
                            ScheduleAdRow(
                                rowId = "$AD_ROW_ID_PREFIX$idx",
                                pos = getScheduleListPos(idx),
                                adContext = adContext
                            )
                        )
                    }

                    // && binds tighter than ||, so no zone is shown when team is null or when
                    // event, source, team and device zones all match; otherwise the event's own
                    // zone is forced and flagged for display.
                    val distinctTimeZone: DateTimeZone? =
                        if (team == null || event.timeZoneIanaName == event.sourceTimeZoneIanaName &&
                            team.timeZoneIanaName == TimeZone.getDefault().id &&
                            event.timeZoneIanaName == team.timeZoneIanaName
                        ) {
                            null
                        } else {
                            DateTimeZone.forID(event.timeZoneIanaName)
                        }
                    // TBD events skip time formatting; otherwise the boolean tells the formatter
                    // whether to show the zone, and the event's start-date zone is used when no
                    // distinct zone was picked.
                    val time = if (event.isTbd) {
                        "TBD"
                    } else {
                        getStartEndDisplayTimeString(
                            event.startDate,
                            event.endDate,
                            distinctTimeZone != null,
                            distinctTimeZone ?: event.startDate.zone
                        )
                    }

                    // Uses the first availability whose eventId matches; null when the list is
                    // null or has none, which still goes to AvailabilityStatus.fromAvailability.
                    val snapiAvailability =
                        snapiAvailabilities?.firstOrNull { it.eventId == event.id }

                    // Indicates whether the user can respond to availabilities.
                    var canRespond = (
                            event.tracksAvailability
                                    && teamsPreferences != null
                                    && teamsPreferences.isAvailabilitiesEnabled
                                    && plan?.hasAvailabilities == true
                            )

                    // Past events never allow responding unless the user can manage the team;
                    // managers also bypass the cutoff below.
                    if (event.isInFuture() || teamRole.canManageTeam) {

                        // Without preferences the cut off defaults to 0 hours
                        var availabilityCutoff = 0

                        // Set the availability cut off for games
                        if (event.isGame) {
                            teamsPreferences?.let {
                                // Games and other events have separate cutoffs in hours before
                                // start; without preferences the cutoff stays 0, meaning responses
                                // close at start time.
                                availabilityCutoff = it.availabilityGameCutoff
                            }
                        } else {
                            // other events
                            teamsPreferences?.let {
                                availabilityCutoff = it.availabilityEventCutoff
                            }
                        }

                        // A cut off of -1 means there is no cut off
                        if (availabilityCutoff != -1) {
                            // Example: cutoff 2 with a start at 18:00 gives 16:00; at 16:30 a
                            // non-manager can no longer respond.
                            val cutoff = event.startDate.minusHours(availabilityCutoff)

                            // Check if the cutoff has happened already
                            if (!teamRole.canManageTeam && cutoff.isBeforeNow) {
                                canRespond = false
                            }
                        }

                    } else {
                        canRespond = false
                    }

                    // Scores can be entered only for games that have started, by managers, and not
                    // for league-controlled events.
                    val canEnterScore = (event.isGame
                            && teamRole.canManageTeam
                            && !event.isInFuture()
                            && !event.isLeagueControlled)

                    // Logic for participant
                    // Determine if the user needs to be prompted to select an available status
                    val needsAvailabilityPrompt =
                        (
                                (
                                        // Org has availabilities disabled
                                        plan?.hasAvailabilities == false ||
                                                ( // or availabilities are tracked for an upcoming event
                                                        teamsPreferences?.isAvailabilitiesEnabled == true &&
                                                                event.tracksAvailability &&
                                                                event.isInFuture()
                                                        )
                                        ) ||
                                        canEnterScore ||
                                        canRespond
                                ) &&
                                !teamRole.isCommissioner &&
                                plan?.hasAvailabilities == true

                    // Determine if upsell is necessary
                    val needsUpsell = plan?.hasAvailabilities == false

                    // The upsell target exists only when a non-null plan lacks availabilities; a
                    // null plan gives neither upsell flag nor destination.
                    val availabilityNavigation =
                        if ((team != null) && plan != null && needsUpsell) {
                            upsell(
                                UpsellCarouselParameters(
                                    plan = plan,
                                    role = teamRole,
                                    team = team,
                                    initialTab = UpsellCarouselParameters.AVAILABILITY,
                                    feature = UpsellCarouselParameters.AVAILABILITY
                                )
                            )
                        } else {
                            null
                        }

                    // Every game gets an edit-score destination; whether the control is shown is
                    // decided separately by displayScoreEdit.
                    val editScoreNavigation = if (event.isGame) {
                        editScore(event.teamId, teamRole.id, event.id)
                    } else {
                        null
                    }

                    rows.add(
                        ScheduleRow(
                            rowId = event.id,
                            title = title,
                            date = event.startDate.toString("d"),
                            day = event.startDate.toString("EEE"),
                            locationName = event.locationName,
                            locationDetails = event.additionalLocationDetails,
                            isGame = event.isGame,
                            flagColor = event.iconColor,
                            time = time,
                            availabilityStatus = AvailabilityStatus.fromAvailability(
                                snapiAvailability
                            ),
                            availabilityId = snapiAvailability?.id,
                            displayAvailabilityButtons = event.id == availabilityRowEventId,
                            results = event.formattedResults,
                            month = event.startDate.toString("MMMM"),
                            year = if (DateHelper.isSameYear(
                                    DateTime.now(),
                                    event.startDate
                                )
                            ) {
                                // The year is shown only for events outside the current year,
                                // judged against DateTime.now() at build time.
                                null
                            } else {
                                event.startDate.toString("yyyy")
                            },
                            isCanceled = event.isCanceled,
                            displayRightButton = needsAvailabilityPrompt,
                            destination = getNewScheduleDetailDestination(
                                teamRole.id,
                                event.teamId,
                                event.id
                            ),
                            displayAvailabilityUpsell = needsUpsell,
                            upsellDestination = availabilityNavigation,
                            editScoreDestination = editScoreNavigation,
                            canSetAvailability = canRespond,
                            displayScoreEdit = canEnterScore,
                            tracksPoints = teamsPreferences?.isTracksPoints ?: false
                        )
                    )
                }
            }

            // Events come first in the loop and ads second, so an event at an ad index always
            // yields at least two rows.
            return rows
        }
    }
}
