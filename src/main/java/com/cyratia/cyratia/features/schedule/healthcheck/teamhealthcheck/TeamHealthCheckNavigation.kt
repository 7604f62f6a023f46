/*
 * Lists the results a team health check screen can produce: open one member's health check status,
 * exit, or stay put.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck

sealed class TeamHealthCheckNavigation {
    data class NavToHealthCheckStatus(
        val eventId: String,
        val roleId: String,
        val teamId: String,
        val memberHealthCheckId: String
    ) : TeamHealthCheckNavigation()
    object Exit : TeamHealthCheckNavigation()
    object NoNav : TeamHealthCheckNavigation()
}
