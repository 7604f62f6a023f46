/*
 * Three screen states matching a questionnaire's status: not yet started, cleared, or not cleared.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus

sealed class HealthCheckStatusState {
    object HealthCheckStart: HealthCheckStatusState()
    object HealthCheckCleared: HealthCheckStatusState()
    object HealthCheckNotCleared: HealthCheckStatusState()
}
