/*
 * The result handed back when the form exits: StatusUpdated or Na.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire

sealed class HealthCheckFormScreenResult {
    object StatusUpdated : HealthCheckFormScreenResult()
    object Na : HealthCheckFormScreenResult()
}
