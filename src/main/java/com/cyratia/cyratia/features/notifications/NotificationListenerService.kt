/*
 * Turns Firebase Cloud Messaging tokens and data pushes into backend token saves, system
 * notifications and in-app events. When a token arrives, onNewToken passes it to Iterable and
 * AppsFlyer, refreshes remote config and, for a logged-in user, queues a worker to save it. When a
 * push arrives, onMessageReceived drops AppsFlyer uninstall checks and pushes Iterable handles,
 * then reads a numeric type and sends the data to parseDM or parseNonDM to fill a PushMessage.
 * Both parsers end in handleMessage, sometimes after a repository lookup on serviceScope.
 * handleMessage either emits the message to NotificationRouter's flow or posts a system
 * notification, which is merged through a shared map keyed by notification ID.
 */
package com.cyratia.cyratia.features.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.cyratia.cyratia.R
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.base.fcm.FcmTokenSaveWorker
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.factory.NotificationIntentFactory
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.notifications.NotificationRouter
import com.cyratia.cyratia.core.notifications.getSoundUri
import com.cyratia.cyratia.core.notifications.getSpannedForPush
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.lumberjack.Lumberjack
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Hilt injects the lateinit fields when the service is created, so the message and token callbacks
 * can read appSession without a null check.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class NotificationListenerService : Hilt_NotificationListenerService() {

    /**
     * Work launched here runs on the main thread and can finish after the callback that started it
     * has returned, so any code a launch reaches must tolerate a later, asynchronous call.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main)

    @Inject
    lateinit var appSession: AppSession

    @Inject
    lateinit var conversationsRepository: ConversationsRepository

    private val lumberjack = Lumberjack()

    override fun onDestroy() {
        // Cancelling before super means a team or contact lookup still running is abandoned, and
        // the push it belonged to is never shown or emitted.
        serviceScope.cancel("NotificationListenerService was destroyed")

        super.onDestroy()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        //Pass the token to the Iterable SDK
        IterableFirebaseMessagingService.handleTokenRefresh()

        //Pass the token to the AppsFlyer SDK
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)

        //Fetch and activate the remote config
        serviceScope.launch {
            try {
                // A false result means no newly fetched values were activated; it is logged like a
                // thrown failure but with no throwable attached.
                if (!FirebaseRemoteConfig.getInstance().fetchAndActivate().await()) {
                    onRemoteConfigError(token)
                }
            } catch (throwable: Throwable) {
                onRemoteConfigError(token, throwable)
            }
        }

        //Update FCM to CyraTia backend
        if (appSession.isLoggedIn()) {
            // The token is only sent to the backend with a user ID, so a token that arrives while
            // logged out is not saved by this method.
            FcmTokenSaveWorker.createWorkRequest(
                appSession.userSession().userId,
                "7.63.0",
                packageName
            ).let {
                // APPEND_OR_REPLACE queues this save behind any pending one under the same unique
                // name, so successive tokens are saved in order, and a failed or cancelled earlier
                // save does not block this one.
                WorkManager.getInstance(applicationContext).beginUniqueWork(
                    FcmTokenSaveWorker.uniqueJobName,
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    it
                ).enqueue()
            }
        }
    }

    /**
     * The order of checks matters: the AppsFlyer marker is tested before Iterable sees the
     * message, and only pushes neither one claims reach the parsing below.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        //Do not process AppsFlyer uninstall tracking pushes
        if (APPS_FLYER_UNINSTALL_CHECK in remoteMessage.data) {
            return
        }

        // Iterable's handler returns true when it has handled the push itself.
        if (IterableFirebaseMessagingService.handleMessageReceived(
                this,
                remoteMessage
            )
        ) {
            //Iterable handled the push, don't do anything else
            return
        }

        val data = remoteMessage.data

        //Do nothing if the data is empty
        if (data.isEmpty()) {
            return
        }

        // Key "t" takes precedence over "type"; if neither is present the type keeps the default
        // that PushMessage gives it.
        val pushMessage = PushMessage()
        //Apply client push message type
        data.apply {
            if (this.containsKey("t")) {
                pushMessage.type = this["t"]!!.toInt()
            } else if (this.containsKey("type")) {
                pushMessage.type = this["type"]!!.toInt()
            }
        }

        //Handle DM pushes
        if (pushMessage.isDM) {
            parseDM(pushMessage, remoteMessage)
            return
        }

        //Handle all other push messages
        parseNonDM(pushMessage, remoteMessage)
    }

    /**
     * Fills a PushMessage from the long DM keys; the team label comes from "subtitle" when
     * present, otherwise from a team lookup before the message is handled.
     */
    private fun parseDM(pushMessage: PushMessage, remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        pushMessage.title = data["title"]
        pushMessage.conversationId = data["conversation_id"]
        pushMessage.message = data["body"]
        pushMessage.teamId = data["team_id"]

        val subtitle = data["subtitle"]
        if (!subtitle.isNullOrEmpty()) {
            // A non-empty subtitle is used as the team label exactly as sent, with no prefix
            // added.
            pushMessage.teamName = subtitle
            handleMessage(pushMessage)
            return
        }

        //Fetch the team name when the push has no subtitle
        serviceScope.launch {
            // Errors passed to the firstSuccessData lambda are logged under TAG; a throw from the
            // lookup is logged too, and then the DM is dropped, never reaching handleMessage.
            try {
                val team = appSession.userSession()
                    .userRepository
                    .teamResource(pushMessage.teamId)
                    .firstSuccessData {
                        lumberjack.log(
                            "Error fetching team name",
                            it,
                            TAG,
                        )
                    }

                //Apply team
                pushMessage.teamName = "in #${team.name}"
                // For a team named Coaches the label becomes "in #Coaches".
                handleMessage(pushMessage)
            } catch (error: Throwable) {
                lumberjack.log(
                    "Error fetching team name",
                    error,
                    TAG,
                )
            }
        }
    }

    /**
     * Maps the short keys onto PushMessage; a key that is absent leaves its field as it was, so
     * "e" missing keeps eventId as PushMessage set it.
     */
    private fun parseNonDM(pushMessage: PushMessage, remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        data.apply {
            if (this.containsKey("e")) {
                pushMessage.eventId = this["e"]
            }

            if (this.containsKey("message")) {
                pushMessage.message = this["message"]
            }

            if (this.containsKey("title")) {
                pushMessage.title = this["title"]
            }

            if (this.containsKey("m")) {
                pushMessage.teamId = this["m"]
            }

            if (this.containsKey("url")) {
                pushMessage.url = this["url"]
            }

            if (this.containsKey("mid")) {
                pushMessage.messageId = this["mid"]
            }

            if (this.containsKey("masked_c")) {
                pushMessage.contactId = this["masked_c"]
            }

            if (this.containsKey("r")) {
                pushMessage.memberId = this["r"]
            }
        }

        // Type 0 and live-workout pushes skip all contact resolution and go straight to
        // handleMessage.
        if (pushMessage.type == 0 || pushMessage.isLiveWorkout) {
            handleMessage(pushMessage)
            return
        }

        //Error scenario, user is not logged in to CyraTia, nothing we can do with it
        if (pushMessage.contactId == null) {
            if (!appSession.isLoggedIn()) {
                onNotLoggedInError(pushMessage)
                return
            }
        } else {
            handleMessage(pushMessage)
            return
        }

        //Warning scenario, message has no member id, there is nothing else we can do
        val memberId = pushMessage.memberId ?: kotlin.run {
            onMemberError(pushMessage)
            handleMessage(pushMessage)
            return
        }

        serviceScope.launch {
            try {
                // Takes the first contact returned for the member; an empty result or any throw
                // logs a contact error and the push is not shown.
                val contact = appSession.userSession()
                    .userRepository
                    .userMemberContactsResource(memberId)
                    .firstSuccessData(false)
                    .firstOrNull()

                if (contact != null) {
                    //Apply contactId
                    pushMessage.contactId = contact.id
                    handleMessage(pushMessage)
                } else {
                    onContactError(pushMessage)
                }
            } catch (throwable: Throwable) {
                onContactError(pushMessage)
            }
        }
    }

    /**
     * Shared final step for both parsers; it runs either straight from a callback or later from a
     * coroutine.
     */
    private fun handleMessage(
        pushMessage: PushMessage
    ) {
        // Login is checked again here because a lookup may have finished after the session ended.
        if (!appSession.isLoggedIn()) {
            onNotLoggedInError(pushMessage)
            return
        }


        val shouldIncrementBadge =
            pushMessage.isTeamChat || pushMessage.isMessage || pushMessage.isDM
        if (shouldIncrementBadge) {
            // A badge failure is only logged and does not stop the notification.
            try {
                appSession.incrementConversationBadgeCacheCount(
                        pushMessage.teamId,
                        pushMessage.conversationId
                    )
            } catch (e: Exception) {
                Log.d(
                    "NotificationListenerService",
                    "***=> Failed Attempt to increment conversation badge count for teamId:${pushMessage.teamId} with conversationId: ${pushMessage.conversationId}"
                )
            }
        }

        // The cast requires the application object to be a CyraTiaApplication.
        val isAppInForeground = (application as CyraTiaApplication).isAppInForeground
        val pushMessageFlow = NotificationRouter.pushMessageFlow as MutableSharedFlow<PushMessage>
        // In the foreground a typed push is only emitted for in-app display; type 0 and
        // live-workout pushes still get a system notification even then.
        if (isAppInForeground && pushMessage.type != 0 && !pushMessage.isLiveWorkout) {
            Log.d("NotificationListenerService", "Emitting foreground push message")
            serviceScope.launch {
                // emit is a suspend call, so it is launched rather than awaited, which keeps the
                // callback from blocking.
                pushMessageFlow.emit(pushMessage)
            }
            return
        }

        when {
            // One non-blank field of title or message is enough to show; only when both are blank
            // is the push dropped.
            pushMessage.title.isNullOrBlank() && pushMessage.message.isNullOrBlank() -> {
                onEmptyContentError(pushMessage)
                return
            }
            else -> {
                Log.d("NotificationListenerService", "Showing notification")
                showSystemNotification(pushMessage)
                // The push is emitted after posting, so collectors of the flow also see pushes
                // shown as system notifications.
                serviceScope.launch {
                    pushMessageFlow.emit(pushMessage)
                }
                return
            }
        }
    }

    /**
     * Builds and posts the notification, swapping the text for a count summary when an earlier
     * push with the same ID is still recorded in notificationMap.
     */
    private fun showSystemNotification(pushMessage: PushMessage) {
        val pushMessageContentSpan = getSpannedForPush(pushMessage)

        val builder = NotificationCompat.Builder(
            this,
            "cyratia_notification_channel_with_audio"
        )
            .setContentTitle(pushMessage.title)
            .setContentText(pushMessageContentSpan)
            .setSmallIcon(R.drawable.ic_stat_whiteasterik)
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushMessageContentSpan))
            .setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setColor(ContextCompat.getColor(this, R.color.notification_orange))
            .setAutoCancel(true)
            .setDeleteIntent(
                // The notification ID as request code keeps each ID's delete intent, and the ID
                // its extras carry, apart from the others'.
                PendingIntent.getBroadcast(
                    this,
                    pushMessage.id,
                    NotificationDeleteReceiver.newIntent(this, pushMessage),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setContentIntent(createContentIntent(pushMessage))
            .setSound(
                getSoundUri(
                    context = this,
                    rawRes = R.raw.cyratia_notification_pop
                )
            )

        //Add custom layouts for DM pushes
        if (pushMessage.isDM) {
            // A DM's custom layouts replace the BigTextStyle set above; DecoratedCustomViewStyle
            // keeps the system header around them.
            val collapsedLayoutRemoteViews = RemoteViews(packageName, R.layout.collapsed_notification_content_layout)
            val expandedLayoutRemoteViews = RemoteViews(packageName, R.layout.expanded_notification_content_layout)

            collapsedLayoutRemoteViews.setTextViewText(R.id.content_title, pushMessage.title)
            collapsedLayoutRemoteViews.setTextViewText(R.id.content_team_name, pushMessage.teamName)
            collapsedLayoutRemoteViews.setTextViewText(R.id.content_message, pushMessageContentSpan)

            expandedLayoutRemoteViews.setTextViewText(R.id.content_title, pushMessage.title)
            expandedLayoutRemoteViews.setTextViewText(R.id.content_team_name, pushMessage.teamName)
            expandedLayoutRemoteViews.setTextViewText(R.id.content_message, pushMessageContentSpan)

            builder.setCustomContentView(collapsedLayoutRemoteViews)
            builder.setCustomBigContentView(expandedLayoutRemoteViews)
            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        }

        //If we have a hit from the map merge notification content
        synchronized(notificationMap) {
        // Inside apply, size is that of the stored list after the new push is appended: a third DM
        // with the same ID gives a size of 3 for the DM count string. An entry holding an empty
        // list is treated like a missing one and replaced.
        notificationMap[pushMessage.id]?.takeIf {
            it.isNotEmpty()
        }?.apply {
            notificationMap[pushMessage.id]?.add(pushMessage)


            // A TSL push without an event ID counts as team chat and one with an event ID as an
            // event push; for any other kind of push the value is null, so the push is appended
            // but the single-message text stays.
            val multiLineContent: CharSequence? = when {
                pushMessage.isTSL -> {
                    if (pushMessage.eventId == null) {
                        //This is a Team Chat message
                        getString(R.string.notification_team_chat_multi_content, size)
                    } else {
                        //This is an event push
                        getString(R.string.notification_tsl_multi_content, size)
                    }
                }

                pushMessage.isDM -> {
                    getString(R.string.notification_dm_multi_content, size)
                }

                else -> null
            }

            multiLineContent?.apply {
                //Apply content changes
                builder.setContentText(this)
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(this))

                //Add custom layouts for DM pushes
                if (pushMessage.isDM) {
                    // The DM layouts are built again because the ones set earlier still hold the
                    // single message text rather than the count.
                    val collapsedLayoutRemoteViews = RemoteViews(packageName, R.layout.collapsed_notification_content_layout)
                    val expandedLayoutRemoteViews = RemoteViews(packageName, R.layout.expanded_notification_content_layout)

                    collapsedLayoutRemoteViews.setTextViewText(R.id.content_title, pushMessage.title)
                    collapsedLayoutRemoteViews.setTextViewText(R.id.content_team_name, pushMessage.teamName)
                    collapsedLayoutRemoteViews.setTextViewText(R.id.content_message, this)

                    expandedLayoutRemoteViews.setTextViewText(R.id.content_title, pushMessage.title)
                    expandedLayoutRemoteViews.setTextViewText(R.id.content_team_name, pushMessage.teamName)
                    expandedLayoutRemoteViews.setTextViewText(R.id.content_message, this)

                    builder.setCustomContentView(collapsedLayoutRemoteViews)
                    builder.setCustomBigContentView(expandedLayoutRemoteViews)
                    builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                }
            }
        } ?: run {
            //Add to the notification map
            notificationMap[pushMessage.id] = mutableListOf(pushMessage)
        }
        }

        with(NotificationManagerCompat.from(this)) {
            // Posting under the same ID replaces the visible notification, so merged pushes show
            // as one entry.
            notify(pushMessage.id, builder.build())
        }
    }

    /**
     * The application must implement NotificationIntentFactory for the cast to succeed.
     */
    private fun createContentIntent(
        pushMessage: PushMessage,
    ): PendingIntent? =
        (application as NotificationIntentFactory)
            .createNotificationIntent(
                message = pushMessage,
                fromSnackbar = false
            ).let {
                if (pushMessage.isMessage) {
                    // Message pushes open a single activity with request code 0 and no parent
                    // stack, and their intent fires only once.
                    return PendingIntent.getActivity(
                        this,
                        0,
                        it,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                    )
                }

                // The parent stack lets Back move up from the opened screen; a random request code
                // makes each PendingIntent distinct, and TSL pushes get FLAG_UPDATE_CURRENT while
                // the rest are one-shot.
                TaskStackBuilder
                    .create(this)
                    .addNextIntentWithParentStack(it)
                    .getPendingIntent(
                        Random().nextInt(),
                        (if (pushMessage.isTSL)
                            PendingIntent.FLAG_UPDATE_CURRENT
                        else
                            PendingIntent.FLAG_ONE_SHOT) or PendingIntent.FLAG_IMMUTABLE
                    )
            }

    /**
     * Each of these loggers wraps its text in a new Error so the log entry has a throwable with a
     * stack trace taken here, together with the full PushMessage.
     */
    private fun onNotLoggedInError(pushMessage: PushMessage) {
        lumberjack.log(
            msg = "Error building notification. User not logged in\nPushMessage = $pushMessage",
            e = Error("Error building notification. User not logged in"),
            TAG,
        )
    }

    private fun onContactError(pushMessage: PushMessage) {
        lumberjack.log(
            msg = "Error building notification. Fetching user contact failed\nPushMessage = $pushMessage",
            e = Error("Error building notification. Fetching user contact failed"),
            TAG,
        )
    }

    private fun onMemberError(pushMessage: PushMessage) {
        lumberjack.log(
            msg = "Warning building notification. Message member id was null\nPushMessage = $pushMessage",
            e = Error("Warning building notification. Message member id was null"),
            TAG,
        )
    }

    private fun onEmptyContentError(pushMessage: PushMessage) {
        lumberjack.log(
            msg = "Error building notification. Content was empty\nPushMessage = $pushMessage",
            e = Error("Error building notification. Content was empty"),
            TAG,
        )
    }

    /**
     * throwable stays null when remote config returned false instead of throwing.
     */
    private fun onRemoteConfigError(token: String, throwable: Throwable? = null) {
        lumberjack.log(
            msg = "Error fetching and activating remote config with token $token",
            e = throwable,
            TAG,
        )
    }

    companion object {
        private const val TAG = "NotificationListenerService"

        /**
         * A data key with this name marks an AppsFlyer uninstall-tracking push, which
         * onMessageReceived ignores.
         */
        private const val APPS_FLYER_UNINSTALL_CHECK = "af-uinstall-tracking"

        //Merged push notifications
        private val notificationMap = ConcurrentHashMap<Int, MutableList<PushMessage>>()

        fun removeNotification(id: Int) {
            // Forgets the merge history for an ID, so the next push with that ID is shown on its
            // own.
            notificationMap.remove(id)
        }

        fun clearNotifications(context: Context) {
            notificationMap.clear()
            // Cancels every notification posted by the app, not only those recorded in the map.
            NotificationManagerCompat.from(context).cancelAll()
        }
    }

}
