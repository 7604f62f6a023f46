/*
 * Says whether the form exits with a screen result or stays, without navigating.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire

sealed class HealthCheckFormNavigation {
    data class Exit(val screenResult: HealthCheckFormScreenResult) : HealthCheckFormNavigation()
    object NoNav : HealthCheckFormNavigation()
}
