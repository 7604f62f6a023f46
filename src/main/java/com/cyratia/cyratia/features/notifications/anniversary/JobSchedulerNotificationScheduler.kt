/*
 * Decides when each owned team's anniversary notification should fire and keeps scheduled jobs and
 * shown notifications at least 90 days apart. scheduleNotifications filters teams, cancels jobs
 * for teams that no longer qualify, then books one job per team, keyed by teamId.hashCode(). When
 * a job fires, showAnniversaryNotification shows it unless another was shown within 90 days. In
 * that case it records the time in appPrefs and books the same slot a year later. Display and job
 * access go through injected interfaces, so tests can swap them.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import android.content.Context

import androidx.annotation.VisibleForTesting

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.utils.toDateTime
import com.cyratia.cyratia.features.notifications.anniversary.models.AnniversaryNotification
import com.cyratia.cyratia.features.notifications.anniversary.models.TeamData

import io.sentry.android.core.SentryLogcatAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

import org.joda.time.DateTime
import org.joda.time.LocalTime

class JobSchedulerNotificationScheduler(
    private val appPrefs: AppPrefs,
    private val displayNotification: DisplayAnniversaryNotification = SystemDisplayAnniversaryNotification(),
    private val jobSchedulerWrapper: JobSchedulerWrapper = SystemJobSchedulerWrapper()
) : AnniversaryNotificationScheduler {
    companion object {
        /**
         * The notification fires this many days before the team's creation-date anniversary.
         */
        private const val ANNIVERSARY_DAYS_BEFORE_NOTIFICATION = 14
        /**
         * Used both as the spacing window around scheduled jobs and as the minimum gap between
         * shown notifications.
         */
        private const val ANNIVERSARY_DAYS_WITHIN_OTHER_NOTIFICATIONS = 90
    }

    suspend fun scheduleNotifications(
        remoteConfig: FirebaseRemoteConfig,
        roles: List<TeamRole>,
        teams: List<Team>,
        context: Context
    ) {
        withContext(Dispatchers.IO) {
            try {
                // A failed activation is only logged, and scheduling goes on with whatever config
                // is already active.
                remoteConfig.activate().await()
            } catch (e: Exception) {
                SentryLogcatAdapter.e(
                    JobSchedulerNotificationScheduler::class.simpleName,
                    "AnniversaryNotification error: $e"
                )
            }
            val anniversaryNotificationTeams = teams.getValidAnniversaryNotificationTeams(roles)
            val teamIds = anniversaryNotificationTeams.map { it.id }
            // Runs even when no team qualifies, so every leftover job for a dropped team is
            // cancelled.
            cancelNotificationsNotInTeamIdList(context, teamIds)
            if (anniversaryNotificationTeams.isNotEmpty()) {
                anniversaryNotificationTeams
                    .map { TeamData(it.id, it.name, it.createdAt) }
                    .forEach { scheduleAnniversary(context, it) }
            }
        }
    }

    @VisibleForTesting
    internal fun List<Team>.getValidAnniversaryNotificationTeams(
        roles: List<TeamRole>
    ): List<Team> {
        return asSequence()
            .filter { it.isInLeague.not() }
            .filter { it.isHiddenOnDashboard.not() }
            .filter { roles.firstOrNull { role -> it.id == role.teamId }?.isOwner == true }
            .toList()
    }

    override fun scheduleAnniversary(context: Context, team: TeamData) {
        // When createdAt is null or does not convert to a DateTime, no job is booked for the team.
        team.createdAt?.toDateTime()?.let {
            val anniversary = getUpcomingAnniversary(it, team.localTime)
            val anniversaryNotification =
                AnniversaryNotification(team.teamId, team.teamName, anniversary.millis)
            scheduleNotificationIfValid(context, anniversaryNotification)
        }
    }

    override fun showAnniversaryNotification(
        context: Context,
        anniversaryNotification: AnniversaryNotification
    ) {
        // Shows only if the last shown notification was at or before 90 days ago. If it is
        // suppressed, next year's job is not booked either.
        if (!DateTime.now()
                .minusDays(ANNIVERSARY_DAYS_WITHIN_OTHER_NOTIFICATIONS)
                .isBefore(DateTime(appPrefs.lastAnniversaryNotificationMs))
        ) {
            showNotification(context, anniversaryNotification)
            scheduleNextYearsNotification(context, anniversaryNotification)
        }
    }

    override fun cancelAllNotifications(context: Context) {
        jobSchedulerWrapper.cancelAll(context)
        // Resetting the timestamp to the epoch means the next job to run passes the 90-day check.
        appPrefs.lastAnniversaryNotificationMs = 0L
    }

    override fun cancelNotificationsNotInTeamIdList(context: Context, teamIds: List<String>) {
        val scheduledAnniversaryNotifications = jobSchedulerWrapper.getNotifications(context)
        if (scheduledAnniversaryNotifications.isNotEmpty()) {
            scheduledAnniversaryNotifications
                .filter { teamIds.contains(it.teamId).not() }
                .forEach { jobSchedulerWrapper.cancel(context, it.teamId.hashCode()) }
        }
    }

    private fun scheduleNextYearsNotification(
        context: Context,
        oldNotification: AnniversaryNotification
    ) {
        // The same team, shifted one year later. It goes through the same validity check, so it
        // can be skipped.
        AnniversaryNotification(
            oldNotification.teamId,
            oldNotification.teamName,
            getNextYearMillis(oldNotification.timeInMillis)
        ).run { scheduleNotificationIfValid(context, this) }
    }

    private fun showNotification(
        context: Context,
        anniversaryNotification: AnniversaryNotification
    ) {
        displayNotification.showAnniversaryNotification(context, anniversaryNotification)
        // This timestamp drives the 90-day throttle in showAnniversaryNotification.
        appPrefs.lastAnniversaryNotificationMs = DateTime.now().millis
    }

    private fun scheduleNotificationIfValid(
        context: Context,
        notificationToSchedule: AnniversaryNotification
    ) {
        val currentlyScheduledNotification =
            jobSchedulerWrapper.findPreviouslyScheduledNotification(
                context,
                notificationToSchedule.teamId.hashCode()
            )
        // Skips the candidate if it equals the job already booked under this id, or if any
        // scheduled job lies strictly within 90 days of it. That includes the team's own existing
        // job. Example: an existing job 30 days later blocks it, while one exactly 90 days later
        // does not.
        if (currentlyScheduledNotification != notificationToSchedule &&
            !anyNotificationsWithin(
                jobSchedulerWrapper.getNotifications(context),
                DateTime(notificationToSchedule.timeInMillis)
            )
        ) {
            jobSchedulerWrapper.scheduleAnniversaryNotification(context, notificationToSchedule)
        }
    }

    private fun anyNotificationsWithin(
        allNotifications: List<AnniversaryNotification>,
        dateTime: DateTime
    ): Boolean {
        val startDate =
            dateTime.minusDays(ANNIVERSARY_DAYS_WITHIN_OTHER_NOTIFICATIONS)
        val endDate =
            dateTime.plusDays(ANNIVERSARY_DAYS_WITHIN_OTHER_NOTIFICATIONS)
        return allNotifications
            .map { DateTime(it.timeInMillis) }
            .any { it.isAfter(startDate) && it.isBefore(endDate) }
    }

    /**
     * Example: a team created on 20 March gives 6 March of the current year at the team's time of
     * day. If that moment has already passed, it moves to 6 March next year.
     */
    private fun getUpcomingAnniversary(teamCreatedAtDate: DateTime, time: LocalTime): DateTime {
        val now = DateTime.now()
        val currentYear = now.year
        val anniversary = teamCreatedAtDate
            .minusDays(ANNIVERSARY_DAYS_BEFORE_NOTIFICATION)
            .withYear(currentYear)
            .withTime(time)

        return if (anniversary.isAfter(now)) {
            anniversary
        } else {
            anniversary.plusYears(1)
        }
    }

    private fun getNextYearMillis(timeInMillis: Long) = DateTime(timeInMillis).plusYears(1).millis
}
