/*
 * Acts as the abstract Application base: onCreate stores the instance for the companion's static
 * accessors, which forward to the subclass's abstract hooks. Startup then records the large memory
 * class and starts analytics, several singletons, the Amazon ad SDK and notification channels, and
 * it registers an auth-state logger. A foreground listener keeps the foreground flags and resets
 * the per-session interstitial flag on each move to background, and wasAppInBackground consumes
 * that background flag.
 */
package com.cyratia.core

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.util.Log

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.cyratia.api.CompatGsonProvider
import com.cyratia.api.SnAPI
import com.cyratia.api.models.internal.Item
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.callbacks.ForegroundCallbacks
import com.cyratia.core.event_bus.EventBus
import com.cyratia.core.managers.AuthorizationManager
import com.cyratia.core.managers.DataManager
import com.cyratia.core.models.PushMessage
import com.cyratia.core.notifications.TsNotificationChannelHelper
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.core.utils.KeyUtils
import com.cyratia.core.utils.toDecodedString

import org.joda.time.DateTime

abstract class CoreApplication : Application() {

    companion object {
        /**
         * Threshold in megabytes, compared with ActivityManager.largeMemoryClass: 128 counts as a
         * low-memory device, 256 does not. MAX_MEMORY stays 0 until onCreate, so the check is true
         * before then.
         */
        private const val MIN_MEMORY_CLASS = 192
        /**
         * Renames the generated getter so it does not clash on the JVM with the explicit
         * getInstance() below.
         */
        @get:JvmName("instanceProperty")
        lateinit var instance: CoreApplication
            private set
        private var MAX_MEMORY = 0
        var teamMedia: List<Item> = emptyList()
        var conversationMedia: List<String> = emptyList()

        val isLowMemoryDevice: Boolean
            get() = MAX_MEMORY < MIN_MEMORY_CLASS

        /**
         * These accessors read the lateinit instance, so they throw
         * UninitializedPropertyAccessException if used before onCreate has called setInstance.
         */
        val rootLink: String
            get() = CoreApplication.getInstance().rootLink()

        val gson: Gson
            get() = CompatGsonProvider.gson

        val customUserAgent: String
            get() = CoreApplication.getInstance().userAgent()

        val resources: Resources
            get() = CoreApplication.getInstance().resources

        val hasToken: Boolean
            get() = CoreApplication.getInstance().token()

        private fun setInstance(instance: CoreApplication) {
            CoreApplication.instance = instance
        }

        fun getInstance(): CoreApplication {
            return instance
        }
    }

    abstract val appVersionCode: Int
    abstract val appVersionName: String
    abstract var appSession: AppSession

    protected abstract fun token(): Boolean
    protected abstract fun userAgent(): String
    protected abstract fun rootLink(): String
    abstract fun setRole(teamId: String, roleId: String, roleMemberId: String)
    abstract fun setRoleFromPushMessage(message: PushMessage)
    abstract fun getPlusUpsellIntent(context: Context, userId: String): Intent
    abstract fun getIntentForNotification(context: Context, message: PushMessage, fromSnackbar: Boolean): Intent
    abstract fun getIntentForError(context: Context, message: String): Intent
    abstract fun getIntentForTeamList(context: Context): Intent

    @Deprecated(message = "Inject via Dagger instead")
    abstract fun snAPI(): SnAPI

    var isAppInForeground: Boolean = false
    var wasInBackground: Boolean = false

    override fun onCreate() {
        super.onCreate()
        // Done first so that the companion accessors work for any code later in onCreate that
        // reaches them.
        setInstance(this)

        MAX_MEMORY = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).largeMemoryClass

        // Initialize analytics
        Analytics.init(this)

        // Return values are discarded; the calls only force each singleton to be created at
        // startup.
        EventBus.getInstance()
        DataManager.getInstance()
        AuthorizationManager.getInstance()

        /*
         * initialize ad session
         */
        resetAdSession()

        /*
         * initialize Amazon ad SDK
         */
        AdRegistration.getInstance(KeyUtils.getAmazonApiKey().toDecodedString(), this)
        // Configures the SDK registered on the line above: geolocation and test mode are off, and
        // MRAID 1.0 to 3.0 are advertised under a custom policy.
        AdRegistration.useGeoLocation(false)
        AdRegistration.enableTesting(false)
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)

        // Notification channels exist only from API 26, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TsNotificationChannelHelper.setupNotificationChannel(this)
            TsNotificationChannelHelper.setupNotificationChannelForPhotoUpload(this)
        }

        FirebaseAuth.getInstance().addAuthStateListener { firebaseAuth ->
            val user = firebaseAuth.currentUser
            val isLoggedIn = user != null
            val uid = firebaseAuth.uid
            // With no signed-in user this falls back to 0, so the log shows the epoch.
            val lastLoginTimeMillis = user?.metadata?.lastSignInTimestamp ?: 0L
            val lastLoginTime = DateTime(lastLoginTimeMillis)

            Log.d("FirebaseLiveAuth", "Authentication status has changed - logged in: $isLoggedIn uid: $uid last login time: $lastLoginTime")
        }

        ForegroundCallbacks.get(this).addListener(object : ForegroundCallbacks.Listener {
            override fun onBecameForeground() {
                // set foreground flag
                isAppInForeground = true
            }

            override fun onBecameBackground() {
                isAppInForeground = false
                wasInBackground = true
                // Each move to background clears the interstitial flag, so a new session may show
                // one again.
                resetAdSession()
            }
        })

    }


    /**
     * Read-and-clear: after one background transition the first call returns true, and later calls
     * return false until the app is backgrounded again.
     */
    fun wasAppInBackground(): Boolean {
        val wasInBackground = this.wasInBackground
        this.wasInBackground = false

        return wasInBackground
    }

    /**
     * Writes false under the interstitial key in the ad preferences file. apply() commits in
     * memory at once and writes to disk asynchronously.
     */
    private fun resetAdSession() {
        getSharedPreferences(getString(R.string.ad_preferences), Context.MODE_PRIVATE).edit()
                .putBoolean(getString(R.string.pref_has_shown_interstitial_for_session), false).apply()
    }
}
