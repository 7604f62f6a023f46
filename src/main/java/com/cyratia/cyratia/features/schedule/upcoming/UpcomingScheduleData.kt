/*
 * Bundles the schedule's teams, plans, preferences, roles, events and availabilities with the
 * selected filter and an optional event id into one value.
 */
package com.cyratia.cyratia.features.schedule.upcoming

import com.cyratia.cyratia.core.models.snapi.Availability
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference

/**
 * Each property is var, so holders can change it in place; equals, hashCode and copy still use all
 * eight.
 */
data class UpcomingScheduleData(
    var teams: List<Team>,
    var plans: List<Plan>,
    var prefs: List<TeamsPreference>,
    var roles: List<TeamRole>,
    var events: List<Event>,
    var availabilities: List<Availability>,
    var selectedFilter: String,
    var selectedEventIdForAvailability: String?
)
