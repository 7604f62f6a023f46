/*
 * Builds the Dagger AppComponent on first use and hands it out through getSystemService. Supplies
 * WorkManager with the injected worker factory and turns push messages into launch intents. Every
 * notification intent opens StartUpActivity with the message and its tracking flags;
 * createNotificationIntent also adds a deep link worked out from the message type, team and role.
 * Role setting from a push goes through setRoleFromPush, which needs both a team id and a member
 * id. Hilt sets the injected fields during super.onCreate, so members that use them depend on
 * onCreate having run.
 */
package com.cyratia.cyratia

import android.content.Context
import android.content.Intent
import androidx.work.Configuration
import com.cyratia.api.ApiModule
import com.cyratia.api.SnAPI
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.base.ErrorActivity
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.base.di.component.AppComponent
import com.cyratia.cyratia.base.di.factory.TSWorkerFactory
import com.cyratia.cyratia.core.CoreApplication
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.data.sharedprefs.DevPrefs
import com.cyratia.cyratia.core.factory.NotificationIntentFactory
import com.cyratia.cyratia.core.models.PushMessage
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.comscore.ComScoreUtil
import com.cyratia.cyratia.features.plus.CyraTiaPlusUpsellActivity
import com.cyratia.cyratia.features.startup.StartUpActivity
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.navigation.alertDetailDeeplink
import com.cyratia.cyratia.navigation.buildDeepLinkUriString
import com.cyratia.cyratia.navigation.getPostGameReportDestination
import com.cyratia.cyratia.navigation.scheduleDetail
import com.cyratia.cyratia.navigation.squadlockerDeeplink
import com.cyratia.shared.navigationtypes.PushNotificationType
import com.cyratia.cyratia.subscription.SubscriptionManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: Hilt's root, the legacy Dagger AppComponent's owner (handed out through
 * getSystemService, see Injector), WorkManager's configuration and the CoreApplication contract.
 * Library start-up work runs in the androidx.startup initializers (startup package).
 */
@HiltAndroidApp(CoreApplication::class)
class CyraTiaApplication : Hilt_CyraTiaApplication(), NotificationIntentFactory, Configuration.Provider {

    companion object {
        /**
         * Set in onCreate and never cleared; since it is lateinit, reading it before onCreate runs
         * throws.
         */
        lateinit var instance: CyraTiaApplication
            private set
    }

    @Inject lateinit var networkingManager: NetworkingManager
    @Inject override lateinit var appSession: AppSession
    @Inject lateinit var appPrefs: AppPrefs
    @Inject lateinit var devPrefs: DevPrefs
    @Inject lateinit var tsWorkerFactory: TSWorkerFactory
    @Inject lateinit var subscriptionManager: SubscriptionManager

    /**
     * Built on first access, whether that comes through getSystemService, snAPI or rootLink, and
     * reused after that.
     */
    private val appComponent: AppComponent by lazy { Injector.applicationInjector(this) }

    override val appVersionCode: Int
        get() = BuildConfig.VERSION_CODE
    override val appVersionName: String
        get() = BuildConfig.VERSION_NAME

    /**
     * Read by WorkManager when it starts; tsWorkerFactory is lateinit, so reading this before
     * injection throws.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(tsWorkerFactory).build()

    override fun onCreate() {
        // Assigned before super.onCreate so that code run during it can already reach instance;
        // appSession is used only after super.onCreate, which performs the injection.
        instance = this
        super.onCreate()
        ComScoreUtil.initialize(this, appSession.isLoggedIn())
    }

    /**
     * Names that Injector recognises get the AppComponent; every other name goes to the platform
     * lookup.
     */
    override fun getSystemService(name: String): Any? =
        if (Injector.matchesAppService(name)) appComponent else super.getSystemService(name)

    /**
     * Reports whether a user is logged in, not a token value.
     */
    override fun token(): Boolean = appSession.isLoggedIn()

    override fun userAgent(): String = ApiModule().providesUserAgent()

    override fun rootLink(): String = snAPI().selectedEnvironment.baseUrl

    override fun snAPI(): SnAPI = appComponent.snAPI()

    override fun setRole(teamId: String, roleId: String, roleMemberId: String) {
        appSession.userSession().setTeam(teamId, roleId, roleMemberId)
    }

    /**
     * A message names its team and member, and a contact when it was sent to a parent or fan; the
     * contact is then the role and the member its parent.
     */
    override fun setRoleFromPushMessage(message: PushMessage) =
        setRoleFromPush(message.teamId, message.memberId, message.contactId)

    override fun setRoleFromPushMessage(message: com.cyratia.core.models.PushMessage) =
        setRoleFromPush(message.teamId, message.memberId, message.contactId)

    /**
     * Does nothing if teamId or memberId is null. For example, contact "c7" and member "m3" give
     * setRole(team, "c7", "m3"); with no contact the call is setRole(team, "m3", "m3").
     */
    private fun setRoleFromPush(teamId: String?, memberId: String?, contactId: String?) {
        if (teamId == null || memberId == null) return
        setRole(teamId, contactId ?: memberId, memberId)
    }

    override fun getPlusUpsellIntent(context: Context, userId: String): Intent =
        CyraTiaPlusUpsellActivity.newIntent(context, userId)

    /**
     * Opens the start-up screen with the message, which tracks it, sets its role and routes on.
     */
    override fun getIntentForNotification(
        context: Context,
        message: com.cyratia.core.models.PushMessage,
        fromSnackbar: Boolean
    ): Intent = pushMessageIntent(context, message, fromSnackbar)

    /**
     * As getIntentForNotification; a message about an event, report, alert, chat, roster, store or page also
     * carries the link to that screen, which the start hands to UserActivity.
     */
    override fun createNotificationIntent(message: PushMessage, fromSnackbar: Boolean): Intent =
        pushMessageIntent(this, message, fromSnackbar).apply {
            // The extra is a one-element list and is left out when no link is found.
            pushMessageLink(message, fromSnackbar)?.let { putStringArrayListExtra("deep_links", arrayListOf(it)) }
        }

    private fun pushMessageLink(message: PushMessage, fromSnackbar: Boolean): String? {
        val teamId = message.teamId ?: return null
        val roleId = message.contactId ?: message.memberId
        val eventId = message.eventId
        // The numeric type is widened to Long before lookup; types not listed below give no link.
        return when (PushNotificationType.typeFor(message.type.toLong())) {
            PushNotificationType.GameUpdate, PushNotificationType.EventUpdate, PushNotificationType.AvailabilityReminder,
            PushNotificationType.NewGame, PushNotificationType.NewEvent, PushNotificationType.UpdateRepeatingEvent,
            PushNotificationType.ScoreUpdate, PushNotificationType.LineupPublished, PushNotificationType.GoToEvent ->
                if (eventId == null || roleId == null) null
                else scheduleDetail(roleId, teamId, eventId, fromPush = true, roleMemberId = message.memberId).link.toString()
            PushNotificationType.PostGameReport ->
                if (eventId == null || roleId == null) null
                else getPostGameReportDestination(eventId, roleId, teamId, message.memberId, message.type.toString(), fromSnackbar).link.toString()
            PushNotificationType.Alert ->
                if (roleId == null || message.messageId == null) null
                else alertDetailDeeplink(teamId, roleId, message.messageId).link.toString()
            // Query values are passed unencoded; without a conversationId there is no link.
            PushNotificationType.ChatMessage -> message.conversationId?.let {
                buildDeepLinkUriString("conversation", mapOf("conversation_id" to it, "team_id" to teamId, "from_push" to "true"), useEncoding = false)
            }
            PushNotificationType.ShowRosterList -> "cyratia://tab/roster?team_id=$teamId"
            PushNotificationType.ClaimTeamStore, PushNotificationType.OpenTeamStore -> squadlockerDeeplink().link.toString()
            // The message's url is used as it is, null included.
            PushNotificationType.ShowWebView -> message.url
            else -> null
        }
    }

    /**
     * Accepts either PushMessage type as a Serializable. Tracking is on only when the message did
     * not come from the snackbar: fromSnackbar false gives arg_track_push_message true and no
     * routed_from_snackbar extra.
     */
    private fun pushMessageIntent(context: Context, message: java.io.Serializable, fromSnackbar: Boolean): Intent =
        StartUpActivity.newIntent(context)
            .putExtra("push_message", message)
            .putExtra("arg_track_push_message", !fromSnackbar)
            .putExtra("arg_remove_push_message_id", true)
            .apply { if (fromSnackbar) putExtra("routed_from_snackbar", true) }

    override fun getIntentForError(context: Context, message: String): Intent =
        ErrorActivity.newIntent(context, message)

    override fun getIntentForTeamList(context: Context): Intent = UserActivity.newIntent(context)

    /**
     * Delegates to AppPrefs.clearUserPrefs; devPrefs is left as it is.
     */
    fun clearSharedPreferences() {
        appPrefs.clearUserPrefs()
    }
}
