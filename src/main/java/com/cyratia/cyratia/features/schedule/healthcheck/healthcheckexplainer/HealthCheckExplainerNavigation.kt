/*
 * Navigation events for the explainer: GotIt asks to leave the screen, and NoNav means none is
 * pending.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer

sealed class HealthCheckExplainerNavigation {
    object GotIt : HealthCheckExplainerNavigation()
    object NoNav : HealthCheckExplainerNavigation()
}
