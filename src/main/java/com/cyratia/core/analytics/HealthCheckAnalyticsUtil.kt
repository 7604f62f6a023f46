/*
 * Logs health check survey events under the category "Health Check" and exposes screen-name
 * constants for its screens. Saving a survey is a single action whose label separates a
 * self-completed survey ("Self") from the manager path ("Delegated").
 */
package com.cyratia.core.analytics

private const val HEALTH_CHECK_CATEGORY = "Health Check"

private const val HEALTH_CHECK_START_SURVEY = "Start Survey"
private const val HEALTH_CHECK_COMPLETE_SURVEY = "Complete Survey"
private const val HEALTH_CHECK_SHARE = "Share"

/**
 * Unlike the private constants, these are public so other code can use them; nothing in this file
 * reads them.
 */
const val SCREEN_NAME_HEALTH_CHECK_LIST = "Health Check List"
const val SCREEN_NAME_HEALTH_CHECK_SURVEY = "Health Check Survey"
const val SCREEN_NAME_HEALTH_CHECK_CLEARED = "Health Check Cleared"
const val SCREEN_NAME_HEALTH_CHECK_NOT_CLEARED = "Health Check Not Cleared"
const val SCREEN_NAME_HEALTH_CHECK_INCOMPLETE = "Health Check Incomplete"

fun Analytics.logUserStartsHealthCheckSurvey() {
    logEvent(HEALTH_CHECK_CATEGORY, HEALTH_CHECK_START_SURVEY)
}

fun Analytics.logUserSavesHealthCheckSurvey() {
    logEvent(HEALTH_CHECK_CATEGORY, HEALTH_CHECK_COMPLETE_SURVEY, "Self")
}

fun Analytics.logManagerSavesHealthCheckSurvey() {
    logEvent(HEALTH_CHECK_CATEGORY, HEALTH_CHECK_COMPLETE_SURVEY, "Delegated")
}

fun Analytics.logShareHealthCheckSurvey() {
    logEvent(HEALTH_CHECK_CATEGORY, HEALTH_CHECK_SHARE)
}
