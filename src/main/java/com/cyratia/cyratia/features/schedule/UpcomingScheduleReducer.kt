/*
 * Turns loaded schedule data and user selections into the upcoming-schedule screen state. Each
 * incoming Result updates one slice of UpcomingScheduleViewState: events, teams, roles, plans,
 * team preferences, availabilities or a selection. Then, whatever the result, the rows,
 * empty-state strings and combined loading flag are rebuilt from the whole updated state.
 * generateRows walks the events in their given order and joins each to its team, accessible roles,
 * plan, preferences and the member's availability. It emits month headers plus one ScheduleRow per
 * shown event, so the order in which loads arrive doesn't change the final rows.
 */
package com.cyratia.cyratia.features.schedule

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
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.utils.getStartEndDisplayTimeString
import com.cyratia.core.utils.toRowDialog
import com.cyratia.navigation.Destination
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.tabs.SetAvailabilityIndex
import com.cyratia.cyratia.features.team.tabs.SetScheduleFilter
import com.cyratia.cyratia.utils.getNewScheduleDetailDestination
import javax.inject.Inject
import org.joda.time.DateTime

/**
 * Holds no fields, so its output depends only on the previous state and the incoming result.
 */
class UpcomingScheduleReducer @Inject constructor() : Reducer<UpcomingScheduleViewState> {

    override fun reduce(previousState: UpcomingScheduleViewState, result: Result): UpcomingScheduleViewState {
        // Only the slice matching the result type changes; every other field is carried over by
        // copy.
        val currentState = when (result) {
            is GetEventsResult -> {
                previousState.copy(
                    events = Container(inProgress = result.inProgress, item = result.events)
                )
            }
            is GetTeamsResultCompat -> {
                previousState.copy(
                    teams = Container(inProgress = result.inProgress, item = result.teams)
                )
            }
            is SetSelectedEvent -> {
                previousState.copy(
                    selectedEventId = result.eventId,
                    selectedTeamId = result.teamId
                )
            }
            is SetScheduleFilter -> {
                previousState.copy(currentFilter = result.filter)
            }
            is SetDivision -> {
                // isDivisionSet follows whether any ids arrived, so an empty list clears it; the
                // ids also decide role access in generateRows.
                previousState.copy(isDivisionSet = result.divisionIds.isNotEmpty(), divisions = result.divisionIds)
            }
            is GetTeamRolesResult -> {
                previousState.copy(
                    rolesForTeams = Container(inProgress = result.inProgress, item = result.roles)
                )
            }
            is GetPlansResult -> {
                previousState.copy(
                    plans = Container(inProgress = result.inProgress, item = result.plans)
                )
            }
            is GetPreferencesForTeamsResult -> {
                previousState.copy(
                    prefsForTeams = Container(inProgress = result.inProgress, item = result.prefs)
                )
            }
            is GetAvailabilitiesResultCompat -> {
                // Unlike the other loads, this container also carries the error and stale flags
                // through.
                previousState.copy(
                    availabilityForTeams = Container(inProgress = result.inProgress, item = result.availabilities, error = result.error, isStale = result.isStale)
                )
            }
            is SetAvailabilityIndex -> {
                previousState.copy(
                    availabilityRowEventId = result.eventId
                )
            }
            is PutAvailabilityResult -> {
                // A failed save only raises the error flag and leaves the availability list as it
                // was.
                if (result.error != null) {
                    previousState.copy(
                        shouldDisplayAvailabilityError = true
                    )
                } else {
                    val availability = result.availability
                    // Nothing is merged until availabilities have loaded and the save returned an
                    // item.
                    if (previousState.availabilityForTeams.item != null && availability != null) {
                        // Replaces by id: with saved item id 7 and list [5, 7, 9], the result is
                        // [5, 9, 7], so the updated entry moves to the end.
                        val newList = previousState.availabilityForTeams.item!!
                            .filter { it.id != availability.id }
                            .plus(availability)
                        previousState.copy(availabilityForTeams = Container(item = newList))
                    } else {
                        previousState
                    }
                }
            }
            else -> {
                // Unrecognised results keep the state, but rows are still regenerated below.
                previousState
            }
        }

        val rows = generateRows(currentState)
        // Empty-state strings are set only when no row was produced and are null otherwise.
        val emptyStateTitle: Int? = if(rows.isEmpty()) {
            if(currentState.currentFilter == FILTER_GAMES) {
                R.string.schedule_list_empty_no_upcoming_games_title
            } else {
                R.string.schedule_list_empty_no_upcoming_events_title
            }
        } else null
        val emptyStateText: Int? = if(rows.isEmpty()) {
            // The wording depends on selectedEventRoles, not on the per-event roles used in
            // generateRows.
            if(currentState.selectedEventRoles.any { it.canManageTeam }) {
                R.string.schedule_list_empty_text_manager_or_owner
            } else {
                R.string.schedule_list_empty_text_non_manager_or_owner
            }
        } else null

        return currentState.copy(
            inProgress = currentState.events.inProgress
                    || currentState.teams.inProgress
                    || currentState.rolesForTeams.inProgress
                    || currentState.plans.inProgress
                    || currentState.prefsForTeams.inProgress
                    || currentState.availabilityForTeams.inProgress,
            rows = rows,
            emptyStateTitle = emptyStateTitle,
            emptyStateText = emptyStateText
        )
    }


    private fun generateRows(currentState: UpcomingScheduleViewState): List<Row> {

        // With neither events nor teams there is nothing to join; if only one is present, the loop
        // below still runs but may emit nothing.
        if (currentState.events.item.isNullOrEmpty()
            && (currentState.teams.item.isNullOrEmpty())) {
            return listOf()
        }

        val rows = mutableListOf<Row>()

        var currentMonth:Int? = null
        // Under FILTER_GAMES only games pass; under any other filter every event is kept.
        currentState.events.item?.filter { it.isGame || currentState.currentFilter != FILTER_GAMES }?.forEach { event ->
            if(currentMonth == null) {
                // Seeding with the first event's month means no header appears above the first
                // group; it is seeded even if that event is skipped later.
                currentMonth = event.startDate.monthOfYear
            }

            // Without the event's team there is nothing to show yet
            val team = currentState.teams.item?.firstOrNull { it.id == event.teamId } ?: return@forEach
            var name = if (event.isGame) {
                // "Away" in any letter case gives "at Opponent"; every other game type gives "vs.
                // Opponent".
                if (event.gameType.equals("away", ignoreCase = true)) {
                    "at ${event.opponentName}"
                } else {
                    "vs. ${event.opponentName}"
                }
            } else {
                event.name
            }

            // A label prefixes a game title, as "Final vs. Tigers", but replaces a non-game title
            // entirely.
            if(event.label.isNotEmpty()) {
                name = if (event.isGame) {
                    "${event.label} $name"
                } else {
                    event.label
                }
            }

            // A header is added each time the month differs from the previous kept event's month,
            // so events are expected in date order.
            if(event.startDate.monthOfYear != currentMonth) {
                // Joda's four-or-more-letter pattern gives the full month name, which is also
                // reused in the header id.
                val headerLabel = event.startDate.toString("MMMMM")
                rows.add(
                    HeaderListRow(
                        myId = "header_${headerLabel}",
                        myCellType = "month_header",
                        label = headerLabel
                    )
                )
                currentMonth = event.startDate.monthOfYear
            }

            val time = if (event.isTbd) {
                "TBD"
            } else {
                getStartEndDisplayTimeString(event.startDate, event.endDate, false)
            }

            // Only roles that can reach this event's team, given the selected divisions, count
            // here; until roles load the list is null and the event is skipped.
            val availabilityRoles: List<TeamRole>? = currentState.rolesForTeams.item
                ?.filter { r -> r.canAccessTeam(event.teamId, currentState.divisions) }
            val hasMultipleAvailabilityRoles = (availabilityRoles?.size ?: 0) > 1

            val hasAvailabilityRoles: Boolean = availabilityRoles?.isNotEmpty() ?: false
            val showEditOptions: Boolean = availabilityRoles?.any { it.canManageTeam } ?: false
            val isCommissioner = availabilityRoles?.any { it.isCommissioner } ?: false
            if (!hasAvailabilityRoles) {
                return@forEach
            }

            val plan = currentState.plans.item?.firstOrNull { team.planId == it.id }
            val prefs = currentState.prefsForTeams.item?.firstOrNull { event.teamId == it.teamId }
            // Availability is matched by event and by the first accessible role's parentId.
            val availability = currentState.availabilityForTeams.item?.firstOrNull { event.id == it.eventId && it.memberId == availabilityRoles!![0].parentId }
            // Availability needs tracking on the event, the team preference, a plan that includes
            // it and exactly one accessible role.
            var isAvailabilityEnabled = event.tracksAvailability && prefs != null && prefs.isAvailabilitiesEnabled && plan != null && plan.hasAvailabilities && !hasMultipleAvailabilityRoles

            // Past events keep availability only for managers; for others it is switched off
            // below.
            if (event.isInFuture || showEditOptions) {
                val availabilityCutoffHours =
                    if (event.isGame) prefs?.availabilityGameCutoff ?: 0 else prefs?.availabilityEventCutoff ?: 0
                // A cutoff of -1 skips the deadline check. With 24 hours and a 18:00 start
                // tomorrow, a non-manager loses the control after 18:00 today.
                if (availabilityCutoffHours != -1) {
                    // The cutoff lies [availabilityCutoffHours] before the event's start
                    val cutoffDateTime = event.startDate.minusHours(availabilityCutoffHours)

                    // Once the cutoff has passed, only managers can still set availability
                    isAvailabilityEnabled = if (!showEditOptions && cutoffDateTime.isBeforeNow) {
                        false
                    } else {
                        isAvailabilityEnabled
                    }
                }
            } else {
                isAvailabilityEnabled = false
            }

            // The dialog is built from every accessible role, letting a user with several roles
            // pick one.
            val rowDialog = availabilityRoles!!.toRowDialog(
                teamId = event.teamId,
                getDestination = { r ->
                    getNewScheduleDetailDestination(
                        teamId = event.teamId,
                        teamRoleId = r.id,
                        eventId = event.id,
                        parentId = r.parentId
                    )
                },
                allDivisions = currentState.divisions
                )

            var navigationDestination: Destination? = null
            // Direct navigation is set only for a single role; with several, the destination stays
            // null and the role dialog applies.
            if (!hasMultipleAvailabilityRoles) {
                navigationDestination = getNewScheduleDetailDestination(
                    teamId = event.teamId,
                    teamRoleId = availabilityRoles[0].id,
                    eventId = event.id,
                    parentId = availabilityRoles[0].parentId
                )
            }

            // Commissioners don't get the availability controls
            val showAvailability = !isCommissioner && isAvailabilityEnabled
            rows.add(
                ScheduleRow(
                    id = event.id,
                    title = name,
                    weekday = event.startDate.toString("EEE"),
                    monthText = event.startDate.toString("MMM"),
                    yearText = if (DateHelper.isSameYear(DateTime.now(), event.startDate)) null else event.startDate.toString("yyyy"),
                    dayText = event.startDate.toString("d"),
                    timeText = time,
                    isGame = event.isGame,
                    iconColor = event.iconColor,
                    locationName = event.locationName,
                    subtitle = "",
                    availabilityStatus = if (showAvailability) AvailabilityStatus.fromAvailability(availability) else null,
                    availabilityIcon = if (!showAvailability) null else { if (availability != null) availability.id else null },
                    isAvailabilityPickerVisible = if (showAvailability) (event.id == currentState.availabilityRowEventId) else false,
                    isAvailabilityBaseEnabled = true,
                    isAvailabilityButtonVisible = if (showAvailability) isAvailabilityEnabled else false,
                    isAvailabilityButtonEnabled = false,
                    score = event.formattedResults,
                    isCancelled = event.isCanceled,
                    teamName = team.name,
                    teamLogoThumbLink = if (showAvailability) null else team.teamLogoThumbLink,
                    teamId = event.teamId,
                    navigationDestination = navigationDestination,
                    extendedProperties = mapOf("team_id" to event.teamId),
                    isTracksPoints = prefs?.isTracksPoints ?: false,
                    roleDialogData = rowDialog
                )
            )
        }
        // Rows hold only events that passed the filter and have both a team and an accessible
        // role, plus month headers.
        return rows
    }
}
