/*
 * Navigation requests from the health check status screen: none, leave, or open the form carrying
 * event, role, team, questionnaire and optional member ids.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus

sealed class HealthCheckStatusNavigation {
    object NoNav: HealthCheckStatusNavigation()
    object Exit : HealthCheckStatusNavigation()
    data class NavigateToHealthCheckForm(
        val eventId: String,
        val roleId: String,
        val teamId: String,
        val healthCheckId: String,
        val argHealthCheckMemberId: String?
    ) : HealthCheckStatusNavigation()
}
