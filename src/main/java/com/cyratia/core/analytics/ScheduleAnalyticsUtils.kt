package com.cyratia.core.analytics

private const val CATEGORY_SCHEDULE = AnalyticsTerms.EVENT_CATEGORY_SCHEDULE

/**
 * A final score was entered for a game.
 */
fun Analytics.logScoreEntry() =
    logEvent(CATEGORY_SCHEDULE, AnalyticsTerms.EVENT_ACTION_SET_THE_FINAL_SCORE, AnalyticsTerms.EVENT_LABEL_SCORE)

/**
 * The map of an event was opened from the overview's schedule card.
 */
fun Analytics.logScheduleMapOnClickFromOverview() =
    logEvent(CATEGORY_SCHEDULE, AnalyticsTerms.EVENT_ACTION_VIEW_MAP, AnalyticsTerms.EVENT_LABEL_OVERVIEW)
