/*
 * Background job that refreshes remote config and then checks the registration notification flag
 * read from the repository; only when that flag is on does it post one high-priority notification
 * whose tap opens a link built from the job's input data. The nested Factory takes the repository
 * by injection and builds the worker for each context and parameter set it is given. Any throwable
 * from the fetch, the flag read or the posting ends the work as failed rather than retried.
 * Success is reported whether or not a notification was shown.
 */
package com.cyratia.cyratia.features.notifications.registrationinsurance

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.factory.ChildWorkerFactory
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class RegistrationInsuranceNotificationWorker(
    val remoteConfigRepository: RemoteConfigRepository,
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result =
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // Awaited so the flag below is read only after the fetch and activation have finished.
            remoteConfig.fetchAndActivate().await()

            if (remoteConfigRepository.getRegistrationNotificationEnabled()) {
                createNotificationForegroundInfo()
            }
            Result.success()
        } catch (ignored: Throwable) {
            Result.failure()
        }

    private fun createNotificationForegroundInfo() {
        // Each input value becomes a query parameter; the member ID is read from the "member_id"
        // input key but sent under the "arg_role_member_id" query name.
        val uri =
            Uri.Builder()
                .scheme("https")
                .authority("links.sportsapp.example").appendPath("home")
                .appendQueryParameter("team_id", inputData.getString(ARG_TEAM_ID))
                .appendQueryParameter("role_id", inputData.getString(ARG_ROLE_ID))
                .appendQueryParameter("arg_role_member_id", inputData.getString(ARG_MEMBER_ID))
                .build()

        val launchIntent =
            Intent(Intent.ACTION_VIEW, uri)
        val launchPendingIntent =
            PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE)
        // The channel ID must match a channel registered elsewhere in the app, or recent Android
        // versions will not display the notification.
        val builder =
            NotificationCompat.Builder(context, "cyratia_notification_channel_with_audio")
                .setSmallIcon(R.drawable.whiteasterik)
                .setContentTitle(context.getString(R.string.registration_insurance_notification_title))
                .setContentText(context.getString(R.string.registration_insurance_notification_description))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(launchPendingIntent)
                .setAutoCancel(true)
        // A fixed ID means a repeat post replaces any registration notification still showing
        // instead of stacking a second one.
        NotificationManagerCompat.from(context).notify(REGISTRATION_INSURANCE_NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val ARG_MEMBER_ID = "member_id"
        const val ARG_ROLE_ID = "role_id"
        const val ARG_TEAM_ID = "team_id"
        const val REGISTRATION_INSURANCE_NOTIFICATION_ID = 13
    }

    class Factory
        @Inject
        constructor(
            val remoteConfigRepository: RemoteConfigRepository
        ) : ChildWorkerFactory {
            override fun create(appContext: Context, params: WorkerParameters): CoroutineWorker =
                RegistrationInsuranceNotificationWorker(
                    remoteConfigRepository = remoteConfigRepository,
                    context = appContext,
                    workerParams = params
                )
        }
}
