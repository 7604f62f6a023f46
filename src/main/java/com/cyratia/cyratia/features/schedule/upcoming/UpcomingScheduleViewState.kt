/*
 * Holds the upcoming-schedule state as one immutable value: events, teams, roles, plans,
 * preferences and availability wrapped in Container, the derived rows, the current selection and
 * filter, and flags for loading and failure.
 */
package com.cyratia.cyratia.features.schedule.upcoming

import com.cyratia.core.models.Container
import com.cyratia.core.models.ViewState
import com.cyratia.cyratia.core.models.row.Row
import com.cyratia.core.models.snapi.Availability
import com.cyratia.core.models.snapi.Event
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamRole
import com.cyratia.core.models.snapi.TeamsPreference

/**
 * Every property has a default, so a bare instance is an empty, non-loading state filtered by
 * FILTER_ALL_GAMES_AND_EVENTS. Changes go through copy(), which keeps every field not named, and
 * data-class equality compares all fields.
 */
data class UpcomingScheduleViewState(
    val isLoading: Boolean = false,
    val emptySlateTitle: Int? = null,
    val emptySlateContent: Int? = null,
    val events: Container<List<Event>> = Container(),
    val rows: List<Row> = emptyList(),
    val teams: Container<List<Team>> = Container(),
    val selectedEventId: String? = null,
    val selectedEventRoles: List<TeamRole> = emptyList(),
    val selectedTeamId: String? = null,
    val currentFilter: String = FILTER_ALL_GAMES_AND_EVENTS,
    val isLeagueSchedule: Boolean = false,
    val rolesForTeams: Container<List<TeamRole>> = Container(),
    val plans: Container<List<Plan>> = Container(),
    val prefsForTeams: Container<List<TeamsPreference>> = Container(),
    val availabilityRowEventId: String? = null,
    val availabilityForTeams: Container<List<Availability>> = Container(),
    val displayNoInternetDialog: Boolean = false,
    val isUpdateAvailabilityFailed: Boolean = false,
    val divisions: List<String>? = null,
    val flagToChangeState: Boolean = false
) : ViewState
