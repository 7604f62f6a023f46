/*
 * Contract for team anniversary notifications: book one per team, show one when its job runs, and
 * cancel either all of them or those for teams missing from a given id list.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import android.content.Context

import com.cyratia.cyratia.features.notifications.anniversary.models.AnniversaryNotification
import com.cyratia.cyratia.features.notifications.anniversary.models.TeamData

interface AnniversaryNotificationScheduler {
    fun scheduleAnniversary(context: Context, team: TeamData)

    fun showAnniversaryNotification(
        context: Context,
        anniversaryNotification: AnniversaryNotification
    )

    fun cancelAllNotifications(context: Context)

    fun cancelNotificationsNotInTeamIdList(context: Context, teamIds: List<String>)
}
