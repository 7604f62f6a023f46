/*
 * Turns each incoming result into a new upcoming-schedule view state and rebuilds the visible rows
 * from that state. The reducer first folds the result into one of several containers (events,
 * teams, roles, plans, preferences, availabilities) or into selection and filter fields. Then,
 * whatever the result was, it rebuilds the list of month headers and schedule rows. It also
 * recomputes the loading flag and the empty-slate texts. Rows appear only where events, teams and
 * roles all line up, so data still loading simply yields fewer rows until later results arrive.
 */
package com.cyratia.cyratia.features.schedule.upcoming

import com.cyratia.cyratia.api.helpers.DateHelper
import com.cyratia.core.data.task.get.result.GetAvailabilitiesResultCompat
import com.cyratia.core.data.task.get.result.GetEventsResult
import com.cyratia.core.data.task.get.result.GetPlansResult
import com.cyratia.core.data.task.get.result.GetPreferencesForTeamsResult
import com.cyratia.core.data.task.get.result.GetTeamRolesResult
import com.cyratia.core.data.task.get.result.GetTeamsResultCompat
import com.cyratia.core.data.task.post.result.PutAvailabilityResult
import com.cyratia.core.models.AvailabilityStatus
import com.cyratia.core.models.Container
import com.cyratia.core.models.Reducer
import com.cyratia.core.models.Result
import com.cyratia.core.models.row.HeaderListRow
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.row.ScheduleRow
import com.cyratia.core.utils.getStartEndDisplayTimeString
import com.cyratia.core.utils.toRowDialog
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.SetAvailabilityIndex
import com.cyratia.cyratia.features.team.tabs.SetScheduleFilter
import com.cyratia.cyratia.utils.getNewScheduleDetailDestination
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Holds no state of its own; everything it needs arrives in the previous state and the result.
 */
class UpcomingScheduleReducer @Inject constructor() : Reducer<UpcomingScheduleViewState> {

    /**
     * Works in two phases: the when picks the state change for the result type, and then the rows,
     * loading flag and empty-slate texts are derived from that new state. Unknown result types
     * still pass through the second phase, so the rows are regenerated even when nothing changed.
     */
    @Suppress("ComplexMethod", "LongMethod")
    override fun reduce(previousState: UpcomingScheduleViewState, result: Result): UpcomingScheduleViewState {

        // Each fetch result copies its inProgress flag into the matching container, so a started
        // fetch and its completed result both land here. The events branch also flips
        // flagToChangeState, so two successive events results never give equal states even when
        // the events are the same.
        val nextState = when (result) {
            is GetEventsResult ->
                previousState.copy(
                    events = Container(
                        inProgress = result.inProgress,
                        item = result.events
                    ),
                    flagToChangeState = !previousState.flagToChangeState
                )
            is GetTeamsResultCompat ->
                previousState.copy(
                    teams = Container(
                        inProgress = result.inProgress,
                        item = result.teams
                    )
                )
            is SetSelectedEvent ->
                previousState.copy(
                    selectedEventId = result.eventId,
                    selectedTeamId = result.teamId
                )
            is SetScheduleFilter ->
                previousState.copy(currentFilter = result.filter)
            is SetDivision -> previousState.copy(isLeagueSchedule = result.divisionIds.isNotEmpty(),
                divisions = result.divisionIds)
            is GetTeamRolesResult ->
                previousState.copy(
                    rolesForTeams = Container(
                        inProgress = result.inProgress,
                        item = result.roles
                    )
                )
            is GetPlansResult ->
                previousState.copy(
                    plans = Container(
                        inProgress = result.inProgress,
                        item = result.plans
                    )
                )
            is GetPreferencesForTeamsResult ->
                previousState.copy(
                    prefsForTeams = Container(
                        inProgress = result.inProgress,
                        item = result.prefs
                    )
                )
            is GetAvailabilitiesResultCompat ->
                previousState.copy(
                    availabilityForTeams = Container(
                        inProgress = result.inProgress,
                        isStale = result.isStale,
                        error = result.error,
                        item = result.availabilities
                    )
                )
            is SetAvailabilityIndex ->
                previousState.copy(availabilityRowEventId = result.eventId)
            is PutAvailabilityResult -> {
                // On a failed update only the failure flag is set; the availability list keeps its
                // previous contents.
                if (result.error != null) {
                    previousState.copy(
                        isUpdateAvailabilityFailed = true
                    )
                } else {
                    // The list already loaded and the single availability returned by the update
                    // are merged below.
                    val currentAvailabilities = previousState.availabilityForTeams.item
                    val updatedAvailability = result.availability

                    // Removes any entry with the same id and appends the updated one, so an edited
                    // availability moves to the end of the list. A new id simply grows the list by
                    // one.
                    if (currentAvailabilities != null && updatedAvailability != null) {
                        previousState.copy(
                            availabilityForTeams = Container(
                                false,
                                item = (currentAvailabilities
                                        .filter { previousAvailability ->
                                            previousAvailability.id != updatedAvailability.id
                                        } + updatedAvailability)
                            )
                        )
                    } else {
                        // If nothing was loaded yet or the update returned no availability, the
                        // state is left as it was.
                        previousState
                    }
                }
            }
            else -> previousState
        }

        // isLoading is true while any one of the six containers reports inProgress.
        val rows = generateRows(nextState)
        return nextState.copy(
            isLoading = nextState.events.inProgress || nextState.teams.inProgress ||
                    nextState.rolesForTeams.inProgress || nextState.plans.inProgress ||
                    nextState.prefsForTeams.inProgress || nextState.availabilityForTeams.inProgress,
            rows = rows,
            emptySlateTitle = if (rows.isEmpty()) {
                // The empty title depends only on the filter: the games filter gets the games
                // wording and every other filter gets the events wording.
                if (nextState.currentFilter == FILTER_GAMES) {
                    R.string.schedule_list_empty_no_upcoming_games_title
                } else {
                    R.string.schedule_list_empty_no_upcoming_events_title
                }
            } else null,
            emptySlateContent = if (rows.isEmpty()) {
                // The empty text is the manager wording when any of the state's selectedEventRoles
                // can manage the team.
                if (nextState.selectedEventRoles.any { it.canManageTeam }) {
                    R.string.schedule_list_empty_text_manager_or_owner
                } else {
                    R.string.schedule_list_empty_text_non_manager_or_owner
                }
            } else null
        )
    }

    /**
     * Builds rows from events sorted by start date, dropping ended events and, under the games
     * filter, non-games. An event gets a row only if its team is loaded and at least one role can
     * access that team.
     */
    private fun generateRows(currentState: UpcomingScheduleViewState): List<Row> {

        // Returns nothing only when both events and teams are null or empty. With events but no
        // teams, the loop still runs, but every team lookup fails, so the list stays empty.
        if (currentState.events.item.isNullOrEmpty() && currentState.teams.item.isNullOrEmpty()) {
            return emptyList()
        }

        val list = mutableListOf<Row>()
        val divisions = currentState.divisions
        // Month key of the last header. It is seeded from the first event that passes the filter,
        // so the first month never gets a header row.
        var currentMonth: Int? = null

        currentState.events.item
            ?.sortedBy { it.startDate }
            ?.filter { !it.isEnded() && (if (currentState.currentFilter == FILTER_GAMES) it.isGame else true) }
            ?.forEach { theEvent ->
                if (currentMonth == null) {
                    // The key is year*12+month, so December of year Y (Y*12+12) and January of Y+1
                    // (Y*12+13) are consecutive and never collide.
                    currentMonth = theEvent.startDate.year * 12 + theEvent.startDate.monthOfYear
                }
                // If an event's team is absent from the loaded teams, that event is skipped and
                // gets no row.
                currentState.teams.item?.find { t -> t.id == theEvent.teamId }?.let { team ->
                    var eventName = if (theEvent.isGame) {
                        // Opponent wording follows a case-insensitive match on "away"; any other
                        // game type gets "vs.".
                        if (theEvent.gameType.equals("away", true)) {
                            "at ${theEvent.opponentName}"
                        } else {
                            "vs. ${theEvent.opponentName}"
                        }
                    } else {
                        theEvent.name
                    }
                    // A non-empty label prefixes a game title (label "Final" on an away game
                    // against Rovers gives "Final at Rovers"), but it fully replaces a non-game's
                    // name.
                    if (theEvent.label.isNotEmpty()) {
                        eventName = if (theEvent.isGame) {
                            theEvent.label + " " + eventName
                        } else {
                            theEvent.label
                        }
                    }

                    val eventMonth = theEvent.startDate.year * 12 + theEvent.startDate.monthOfYear
                    // Year and month are compared, so a March event followed by one the next
                    // March, with nothing in between, gets a new header.
                    if (currentMonth != eventMonth) {
                        // Joda prints the full month name for this pattern. The header id is built
                        // from that name alone, so the same month in two different years produces
                        // the same rowId.
                        val monthTitle = theEvent.startDate.toString("MMMMM")

                        list.add(
                            HeaderListRow(
                                rowId = "header_$monthTitle",
                                type = "month_header",
                                primaryText = monthTitle
                            )
                        )
                        currentMonth = eventMonth
                    }
                    // Events flagged TBD show the fixed text instead of a time range.
                    val timeDisplayText =
                        if (theEvent.isTbd) "TBD" else getStartEndDisplayTimeString(theEvent.startDate, theEvent.endDate, false)

                    // A null roles container gives null here, and then the event is skipped just
                    // as if no role matched.
                    val roles = currentState.rolesForTeams.item?.filter {
                        it.canAccessTeam(theEvent.teamId, divisions)
                    }
                    // Several roles on one team disable availability; the row then also has no
                    // direct destination and relies on the role dialog.
                    val hasMultipleRoles = roles.orEmpty().size > 1
                    if (!roles.isNullOrEmpty()) {
                        val canManageTeam = roles.any { it.canManageTeam }
                        val isOwner = roles.any { it.isCommissioner }

                        val plan = currentState.plans.item?.firstOrNull { plan -> team.planId == plan.id }
                        val preference = currentState.prefsForTeams.item
                            ?.firstOrNull { preference -> theEvent.teamId == preference.teamId }

                        // Only the first role's parentId is matched. This is enough because
                        // availability is shown only when there is a single role.
                        val availability = currentState.availabilityForTeams.item
                            ?.firstOrNull { availability ->
                                theEvent.id == availability.eventId && availability.memberId == roles[0].parentId
                            }

                        // Availability needs the event to track it, team preferences to enable it,
                        // the team's plan to include it, and a single role. A missing preference
                        // or plan hides it.
                        var showAvailability = theEvent.tracksAvailability &&
                                preference != null &&
                                preference.isAvailabilitiesEnabled &&
                                plan != null &&
                                plan.hasAvailabilities &&
                                !hasMultipleRoles

                        // Past events hide availability for non-managers. For managers the cutoff
                        // check below never hides it, so they keep whatever the flags above
                        // decided.
                        if (theEvent.isInFuture() || canManageTeam) {
                            // A missing cutoff falls back to 0, meaning the cutoff is the start
                            // time itself; -1 turns the cutoff off.
                            val eventCutoffHours = if (theEvent.isGame) {
                                preference?.availabilityGameCutoff
                            } else {
                                preference?.availabilityEventCutoff
                            } ?: 0

                            // Managers can still set availability once the cutoff has passed.
                            if (eventCutoffHours != -1) {
                                // With a 24-hour cutoff, an event starting in 10 hours had its
                                // cutoff 14 hours ago, so a non-manager loses the availability
                                // control.
                                val cutoffTime = theEvent.startDate.minusHours(eventCutoffHours)
                                if (!canManageTeam && cutoffTime.isBeforeNow) {
                                    showAvailability = false
                                }
                            }
                        } else {
                            showAvailability = false
                        }

                        // Commissioners don't get the availability controls.
                        val showAvailabilityForRole = !isOwner && showAvailability

                        list.add(
                            ScheduleRow(
                                rowId = theEvent.id,
                                day = theEvent.startDate.toString("EEE"),
                                month = theEvent.startDate.toString("MMM"),
                                year = if (!DateHelper.isSameYear(DateTime.now(), theEvent.startDate)) {
                                    // The year is shown only for events outside the current
                                    // calendar year.
                                    theEvent.startDate.toString("yyyy")
                                } else {
                                    null
                                },
                                date = theEvent.startDate.toString("d"),
                                time = timeDisplayText,
                                title = eventName,
                                isGame = theEvent.isGame,
                                flagColor = theEvent.iconColor,
                                locationName = theEvent.locationName,
                                locationDetails = "",
                                availabilityStatus = if (showAvailabilityForRole) {
                                    AvailabilityStatus.fromAvailability(availability)
                                } else {
                                    null
                                },
                                availabilityId = if (showAvailabilityForRole) availability?.id else null,
                                displayAvailabilityButtons = showAvailabilityForRole &&
                                        theEvent.id == currentState.availabilityRowEventId,
                                canSetAvailability = true,
                                displayRightButton = showAvailabilityForRole,
                                displayScoreEdit = false,
                                results = theEvent.formattedResults,
                                isCanceled = theEvent.isCanceled,
                                teamIconUrl = if (showAvailabilityForRole) null else team.teamLogoThumbLink,
                                teamName = team.name,
                                teamId = theEvent.teamId,
                                destination = if (roles.size == 1) {
                                    // With exactly one role the row opens the detail screen for
                                    // that role directly. With more than one, the destination is
                                    // null and the rowDialog builds a destination per role.
                                    getNewScheduleDetailDestination(
                                        theEvent.teamId, roles[0].id, theEvent.id, roles[0].parentId
                                    )
                                } else {
                                    null
                                },
                                rowDialog = roles.toRowDialog(
                                    teamId = theEvent.teamId,
                                    destination = { theRole ->
                                        getNewScheduleDetailDestination(
                                            theEvent.teamId, theRole.id, theEvent.id, theRole.parentId
                                        )
                                    },
                                    divisions = currentState.divisions
                                ),
                                extras = mapOf("team_id" to theEvent.teamId),
                                tracksPoints = preference?.isTracksPoints ?: false
                            )
                        )
                    }
                } ?: return@forEach
            }

        // Order is month headers interleaved with event rows, following the sorted start dates.
        return list
    }
}
