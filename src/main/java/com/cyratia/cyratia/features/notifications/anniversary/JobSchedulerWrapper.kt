/*
 * Wraps the platform job scheduler behind int job ids so the scheduling rules can be tested
 * without the system service.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import android.content.Context

import com.cyratia.cyratia.features.notifications.anniversary.models.AnniversaryNotification

interface JobSchedulerWrapper {
    fun cancel(context: Context, jobId: Int)
    fun cancelAll(context: Context)
    /**
     * The caller compares this to the candidate with !=, so a null result counts as "not yet
     * scheduled".
     */
    fun findPreviouslyScheduledNotification(
        context: Context,
        jobId: Int
    ): AnniversaryNotification?

    fun getNotifications(context: Context): List<AnniversaryNotification>
    fun scheduleAnniversaryNotification(
        context: Context,
        anniversaryNotification: AnniversaryNotification
    )
}
