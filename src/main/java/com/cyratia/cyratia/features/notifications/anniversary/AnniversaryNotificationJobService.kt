/*
 * Runs when a scheduled anniversary job fires. It rebuilds the notification from the job's extras
 * and hands it to JobSchedulerNotificationScheduler, which may show it and book next year's. If
 * the extras are null or create yields null, nothing happens.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import android.app.job.JobParameters
import android.app.job.JobService

import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.features.notifications.anniversary.models.AnniversaryNotification

class AnniversaryNotificationJobService : JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        params?.extras?.let {
            AnniversaryNotification.create(it)?.let {
                val appPrefs = (applicationContext as CyraTiaApplication).appPrefs
                JobSchedulerNotificationScheduler(appPrefs).showAnniversaryNotification(this, it)
            }
        }
        // return true requested when using asynchronous operations
        return false
    }

    /**
     * Returning false means a job stopped by the system is not retried.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return false
    }
}
