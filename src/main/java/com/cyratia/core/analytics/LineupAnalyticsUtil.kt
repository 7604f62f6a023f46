/*
 * Logs lineup creation, publishing and deletion as events in the "Lineups" category, each a fixed
 * action with no label.
 */
package com.cyratia.core.analytics

private const val LINEUP_CATEGORY = "Lineups"

private const val ACTION_NEW_LINEUP = "New Lineup"
private const val ACTION_PUBLISH_LINEUP = "Publish Lineup"
private const val ACTION_DELETE_LINEUP = "Delete Lineup"

fun Analytics.logNewLineup() {
    logEvent(LINEUP_CATEGORY, ACTION_NEW_LINEUP)
}

fun Analytics.logPublishLineup() {
    logEvent(LINEUP_CATEGORY, ACTION_PUBLISH_LINEUP)
}

fun Analytics.logDeleteLineup() {
    logEvent(LINEUP_CATEGORY, ACTION_DELETE_LINEUP)
}
