/*
 * Holds the filter label strings used by the upcoming schedule.
 */
package com.cyratia.cyratia.features.schedule

val FILTER_ALL_GAMES_AND_EVENTS = "All Games and Events"
val FILTER_GAMES = "Games"
