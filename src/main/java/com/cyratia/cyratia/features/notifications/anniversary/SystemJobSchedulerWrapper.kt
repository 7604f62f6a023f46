/*
 * Schedules, finds and cancels anniversary notification jobs through the platform JobScheduler.
 * Job ids are the hash of the team id, so each team has one job slot. The notification travels in
 * the job's extras, and lookups rebuild it from the extras of pending jobs. cancelAll relies on
 * that to recompute each id.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

import com.cyratia.cyratia.features.notifications.anniversary.models.AnniversaryNotification

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Interval

class SystemJobSchedulerWrapper : JobSchedulerWrapper {

    companion object {

        private const val MAX_SCHEDULE_LATENCY_MINUTE_OFFSET = 120L

    }

    override fun scheduleAnniversaryNotification(context: Context, anniversaryNotification: AnniversaryNotification) {
        // A target time that is not in the future yields no job, so nothing is scheduled.
        getJobInfo(context, anniversaryNotification)?.let {
            jobScheduler(context).schedule(it)
        }
    }

    override fun findPreviouslyScheduledNotification(context: Context, jobId: Int): AnniversaryNotification? {
        val job = jobScheduler(context).allPendingJobs.find {
            it.id == jobId
        }

        return job?.let {
            AnniversaryNotification.create(it.extras)
        }
    }

    override fun getNotifications(context: Context): List<AnniversaryNotification> =
        jobScheduler(context).allPendingJobs.map {
            // Pending jobs whose extras do not rebuild into a notification are dropped.
            AnniversaryNotification.create(it.extras)
        }.filterNotNull()

    override fun cancelAll(context: Context) {
        getNotifications(context).forEach {
            cancel(context, it.teamId.hashCode())
        }
    }

    override fun cancel(context: Context, jobId: Int) {
        jobScheduler(context).cancel(jobId)
    }

    private fun getJobInfo(context: Context, anniversaryNotification: AnniversaryNotification): JobInfo? {
        val targetDateTime = DateTime(anniversaryNotification.timeInMillis)
        val now = DateTime.now()

        if (targetDateTime.isAfter(now)) {
            val millisUntilTargetDateTime = Interval(now, targetDateTime).toDurationMillis()
            // For a target three hours away, the minimum latency is 10,800,000 ms and the deadline
            // is 18,000,000 ms, two hours later.
            val maxScheduleLatencyMillis = millisUntilTargetDateTime + TimeUnit.MINUTES.toMillis(MAX_SCHEDULE_LATENCY_MINUTE_OFFSET)
            val componentName = ComponentName(context, AnniversaryNotificationJobService::class.java)

            // Scheduling with an id already pending replaces that job, so rescheduling a team
            // overwrites its earlier notification.
            return JobInfo.Builder(anniversaryNotification.teamId.hashCode(), componentName)
                .setExtras(anniversaryNotification.getPersistableBundle())
                .setMinimumLatency(millisUntilTargetDateTime)
                .setPersisted(true)
                .setOverrideDeadline(maxScheduleLatencyMillis)
                .build()
        } else {
            return null
        }
    }

    private fun jobScheduler(context: Context) =
        context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

}
