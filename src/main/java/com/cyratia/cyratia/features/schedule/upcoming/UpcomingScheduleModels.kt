/*
 * Holds two top-level filter strings, declared with plain val so they are not compile-time
 * constants.
 */
package com.cyratia.cyratia.features.schedule.upcoming

val FILTER_GAMES = "Games"
val FILTER_ALL_GAMES_AND_EVENTS = "All Games and Events"
