/*
 * Holds one team's id, name and optional creation-time string, plus a local time that defaults to
 * 17:00.
 */
package com.cyratia.cyratia.features.notifications.anniversary.models

import org.joda.time.LocalTime

internal val NOTIFICATION_LOCAL_TIME = LocalTime(17, 0, 0)

data class TeamData(
    val teamId: String,
    val teamName: String,
    val createdAt: String?,
    val localTime: LocalTime = NOTIFICATION_LOCAL_TIME,
)
