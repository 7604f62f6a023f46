/*
 * Bundles the teams with the user's roles in them, the pair that scheduleNotifications needs.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole

data class NotificationSchedulerData(val teams: List<Team>, val roles: List<TeamRole>)
