/*
 * Keeps per-install app state in one private SharedPreferences file: IDs and tokens of the last
 * session, timestamps in milliseconds, and flags for prompts, tooltips and banners already shown
 * or dismissed. Plain values sit in properties cached at construction. Flags keyed by team or role
 * are read from storage on every call, with the key built from a prefix plus the IDs. Four flags
 * also feed MutableLiveData, and their setters both post the new value and persist it.
 * clearUserPrefs resets session state mostly through those same setters, so each reset is written
 * through to storage as well.
 */
package com.cyratia.cyratia.core.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData

/**
 * Holds app state in the "cyratia_preferences" file. Each property reads its value once, at
 * construction, into a backing field, so a write made to the same key by another instance is not
 * seen here. Setters update the field first and then persist with apply(), which changes the
 * in-memory preferences at once and writes to disk in the background.
 */
class AppPrefs(
    context: Context
) {
    /**
     * Each key string is the on-disk identity of its value. Renaming one leaves the old entry in
     * the file, and the property then reads its default.
     */
    companion object {
        private const val CYRATIA_PREFERENCES = "cyratia_preferences"
        private const val APP_FOREGROUND_COUNT = "app_foreground_count"
        private const val GCM_DEVICE_ID = "gcm_device_id"
        private const val FCM_TOKEN = "fcm_token"
        private const val FCM_TOKEN_VERSION = "fcm_token_version"
        private const val LAST_USER_UUID = "last_user_uuid"
        private const val LAST_USER_ID = "last_user_id"
        private const val LAST_TEAM_ID = "last_team_id"
        private const val LAST_ROLE_ID = "last_role_id"
        private const val LAST_MEMBER_ID = "last_role_member_id"
        private const val LAST_ADVERTISING_ID_UPDATE = "last_advertising_id_update"
        private const val HAS_SHOWN_INTERSTITIAL = "has_shown_interstitial"
        private const val LAST_INTERSTITIAL = "last_interstitial"
        private const val HAS_SHOWN_SYNC_CALENDAR = "has_shown_sync_calendar"
        private const val HAS_SHOWN_HEALTH_CHECK_EXPLAINER = "has_shown_health_check_explainer"
        private const val HAS_SHOWN_REGISTRATION_INSURANCE =
            "has_shown_registration_insurance"
        private const val LAST_ANNIVERSARY_NOTIFICATION = "last_anniversary_notification"
        private const val HAS_SHOWN_DISCOVER_CONTENT_TOOLTIP =
            "has_shown_discover_content_tooltip"
        private const val HAS_SHOWN_ARCHIVE_CHAT_TOOLTIP =
            "has_shown_archive_chat_tooltip"
        private const val HAS_SHOWN_ROKT = "has_shown_rokt"
        private const val HAS_SHOWN_SQUADLOCKER = "has_shown_squadlocker"
        private const val LAST_DISCOVER_CONTENT_SCREEN_VIEW =
            "last_discover_content_screen_view"
        private const val LAST_DECLINED_RECOMMENDED_MINIMUM_VERSION =
            "last_declined_recommended_minimum_version"
        private const val CACHED_HAS_AD_FREE_SUBSCRIPTION =
            "cached_has_ad_free_subscription"

        /**
         * These prefixes are completed at call time with a team ID, and for the update-contact
         * ones also an underscore and a role ID. That gives one entry per team, or per team and
         * role pair.
         */
        private const val PREFIX_HAS_TAPPED_UPDATE_CONTACT_BADGE =
            "has_tapped_update_contact_badge_"
        private const val PREFIX_HAS_TAPPED_UPDATE_CONTACT_BANNER =
            "has_tapped_update_contact_banner_"
        private const val PREFIX_UPDATE_CONTACT_BANNER_SHOWN_COUNT =
            "update_contact_banner_shown_count_"

        private const val PREFIX_HAS_SHOWN_NOTIFICATION_PERMISSION_RATIONALE =
            "has_shown_notification_permission_rationale_"
        private const val HAS_PROMPTED_PUSH_NOTIFICATION_PERMISSION =
            "has_prompted_push_notification_permission"

        private const val HAS_DISMISSED_STRIPE_SUCCESS_BANNER_PREFIX =
            "has_dismissed_stripe_success_banner_"
        private const val HAS_DISMISSED_PN_BANNERS =
            "has_dismissed_pn_banners"

        private const val HAS_DISMISSED_SCHEDULE_PUSH_NOTIFICATION_BANNER =
            "has_dismissed_schedule_push_notification_banner"
    }

    /**
     * Within a process, every getSharedPreferences call with this name returns the same object.
     * Methods that read prefs directly therefore see writes made through any AppPrefs instance,
     * unlike the cached properties.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(CYRATIA_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Seeded from storage once. setHasShownRokt keeps it in step with the stored flag.
     */
    val hasShownRoktLiveData = MutableLiveData(
        prefs.getBoolean(HAS_SHOWN_ROKT, false)
    )

    val hasShownSquadlockerLiveData = MutableLiveData(
        prefs.getBoolean(HAS_SHOWN_SQUADLOCKER, false)
    )

    /**
     * Seeded once from storage. Later changes arrive through
     * hasDismissedPushNotificationsBanner.
     */
    val hasDismissedPNBannerLiveData = MutableLiveData(
        prefs.getBoolean(HAS_DISMISSED_PN_BANNERS, false)
    )

    /**
     * Observers get updates through setHasDismissedSchedulePushNotificationBanner.
     * hasDismissedSchedulePushNotificationBanner() reads the stored value directly instead of this
     * LiveData.
     */
    val hasDismissedSchedulePushNotificationBannerLiveData = MutableLiveData(
        prefs.getBoolean(HAS_DISMISSED_SCHEDULE_PUSH_NOTIFICATION_BANNER, false)
    )

    /**
     * Not backed by storage: it starts false for each instance, and clearUserPrefs is the only
     * place here that writes it.
     */
    val hasCompletedNpsSurvey = MutableLiveData(false)

    /**
     * Defaults to 0 when the key is absent. Callers raise it by assigning a new value, which the
     * setter writes through.
     */
    var appForegroundCount: Long = prefs.getLong(APP_FOREGROUND_COUNT, 0)
        set(value) {
            field = value
            prefs.edit().putLong(APP_FOREGROUND_COUNT, value).apply()
        }

    /**
     * postValue hands the value to the main thread, so an observer, or a read of value right after
     * this call, may still see the old flag. The stored flag, by contrast, is updated in memory at
     * once by apply().
     */
    fun setHasShownRokt(hasShown: Boolean = true) {
        hasShownRoktLiveData.postValue(hasShown)
        prefs.edit().putBoolean(HAS_SHOWN_ROKT, hasShown).apply()
    }

    fun setHasShownSquadlocker(hasShown: Boolean = true) {
        hasShownSquadlockerLiveData.postValue(hasShown)
        prefs.edit().putBoolean(HAS_SHOWN_SQUADLOCKER, hasShown).apply()
    }

    /**
     * Assigning null makes putString remove the key, so a later instance reads the null default
     * again. The same holds for the other nullable String properties below.
     */
    var gcmDeviceId: String? = prefs.getString(GCM_DEVICE_ID, null)
        set(value) {
            field = value
            prefs.edit().putString(GCM_DEVICE_ID, value).apply()
        }

    var fcmToken: String? = prefs.getString(FCM_TOKEN, null)
        set(value) {
            field = value
            prefs.edit().putString(FCM_TOKEN, value).apply()
        }

    var fcmTokenVersion: String? = prefs.getString(FCM_TOKEN_VERSION, null)
        set(value) {
            field = value
            prefs.edit().putString(FCM_TOKEN_VERSION, value).apply()
        }

    var lastUserUuid: String? = prefs.getString(LAST_USER_UUID, null)
        set(value) {
            field = value
            prefs.edit().putString(LAST_USER_UUID, value).apply()
        }

    var lastUserId: String? = prefs.getString(LAST_USER_ID, null)
        set(value) {
            field = value
            prefs.edit().putString(LAST_USER_ID, value).apply()
        }

    var lastTeamId: String? = prefs.getString(LAST_TEAM_ID, null)
        set(value) {
            field = value
            prefs.edit().putString(LAST_TEAM_ID, value).apply()
        }

    var lastRoleId: String? = prefs.getString(LAST_ROLE_ID, null)
        set(value) {
            field = value
            prefs.edit().putString(LAST_ROLE_ID, value).apply()
        }

    var lastMemberId: String? = prefs.getString(LAST_MEMBER_ID, null)
        set(value) {
            field = value
            prefs.edit().putString(LAST_MEMBER_ID, value).apply()
        }

    /**
     * Stored in milliseconds, and 0 when never stored. The other Ms and Millis timestamps below
     * follow the same rule.
     */
    var lastAdvertisingIdUpdateMs: Long =
        prefs.getLong(LAST_ADVERTISING_ID_UPDATE, 0)
        set(value) {
            field = value
            prefs.edit().putLong(LAST_ADVERTISING_ID_UPDATE, value).apply()
        }

    var hasShownInterstitial: Boolean =
        prefs.getBoolean(HAS_SHOWN_INTERSTITIAL, false)
        set(value) {
            field = value
            prefs.edit().putBoolean(HAS_SHOWN_INTERSTITIAL, value).apply()
        }

    var lastInterstitialMs: Long = prefs.getLong(LAST_INTERSTITIAL, 0)
        set(value) {
            field = value
            prefs.edit().putLong(LAST_INTERSTITIAL, value).apply()
        }

    var hasShownSyncCalendar: Boolean = prefs.getBoolean(HAS_SHOWN_SYNC_CALENDAR, false)
        set(value) {
            field = value
            prefs.edit().putBoolean(HAS_SHOWN_SYNC_CALENDAR, value).apply()
        }

    var hasShownRegistrationInsurance: Boolean =
        prefs.getBoolean(HAS_SHOWN_REGISTRATION_INSURANCE, false)
        set(value) {
            field = value
            prefs.edit().putBoolean(HAS_SHOWN_REGISTRATION_INSURANCE, value).apply()
        }

    /**
     * Persists directly, with no cached field or LiveData in this class for this key.
     */
    fun setHasShownHealthCheckExplainer(hasShown: Boolean) {
        prefs.edit().putBoolean(HAS_SHOWN_HEALTH_CHECK_EXPLAINER, hasShown).apply()
    }

    var lastAnniversaryNotificationMs: Long =
        prefs.getLong(LAST_ANNIVERSARY_NOTIFICATION, 0)
        set(value) {
            field = value
            prefs.edit().putLong(LAST_ANNIVERSARY_NOTIFICATION, value).apply()
        }

    var hasShownDiscoverContentTooltip: Boolean =
        prefs.getBoolean(HAS_SHOWN_DISCOVER_CONTENT_TOOLTIP, false)
        set(value) {
            field = value
            prefs.edit().putBoolean(HAS_SHOWN_DISCOVER_CONTENT_TOOLTIP, value).apply()
        }

    var hasShownArchiveChatTooltip: Boolean =
        prefs.getBoolean(HAS_SHOWN_ARCHIVE_CHAT_TOOLTIP, false)
        set(value) {
            field = value
            prefs.edit().putBoolean(HAS_SHOWN_ARCHIVE_CHAT_TOOLTIP, value).apply()
        }

    var lastDiscoverContentScreenViewMillis: Long =
        prefs.getLong(LAST_DISCOVER_CONTENT_SCREEN_VIEW, 0)
        set(value) {
            field = value
            prefs.edit().putLong(LAST_DISCOVER_CONTENT_SCREEN_VIEW, value).apply()
        }

    /**
     * A missing key yields the empty-string default. The elvis keeps the property non-null,
     * because getString's result type is nullable.
     */
    var lastDeclinedRecommendedMinimumVersion: String =
        prefs.getString(LAST_DECLINED_RECOMMENDED_MINIMUM_VERSION, "") ?: ""
        set(value) {
            field = value
            prefs.edit().putString(LAST_DECLINED_RECOMMENDED_MINIMUM_VERSION, value).apply()
        }

    var cachedHasAdFreeSubscription: Boolean =
        prefs.getBoolean(CACHED_HAS_AD_FREE_SUBSCRIPTION, false)
        set(value) {
            field = value
            prefs.edit().putBoolean(CACHED_HAS_AD_FREE_SUBSCRIPTION, value).apply()
        }

    /**
     * Reads storage on each call, so it sees a write from setHasTappedUpdateContactBadge at once.
     * Example: teamId "12" and roleId "7" read the key has_tapped_update_contact_badge_12_7, which
     * is false when absent.
     */
    fun hasTappedUpdateContactBadge(
        teamId: String,
        roleId: String
    ): Boolean {
        return prefs.getBoolean(
            PREFIX_HAS_TAPPED_UPDATE_CONTACT_BADGE + teamId +
            "_" + roleId,
            false
        )
    }

    /**
     * Must build the key exactly as hasTappedUpdateContactBadge does; otherwise the flag lands
     * under a key the reader never checks.
     */
    fun setHasTappedUpdateContactBadge(
        teamId: String,
        roleId: String,
        hasTapped: Boolean
    ) {
        prefs.edit().putBoolean(
            PREFIX_HAS_TAPPED_UPDATE_CONTACT_BADGE + teamId + "_" + roleId,
            hasTapped
        ).apply()
    }

    /**
     * Same key scheme as the badge flag, under the banner prefix, and false for a pair never
     * written.
     */
    fun hasTappedUpdateContactBanner(
        teamId: String,
        roleId: String
    ): Boolean =
        prefs.getBoolean(
            PREFIX_HAS_TAPPED_UPDATE_CONTACT_BANNER + teamId + "_" + roleId,
            false
        )

    fun setHasTappedUpdateContactBanner(
        teamId: String,
        roleId: String,
        hasTapped: Boolean
    ) {
        prefs.edit().putBoolean(
            PREFIX_HAS_TAPPED_UPDATE_CONTACT_BANNER + teamId + "_" + roleId,
            hasTapped
        ).apply()
    }

    /**
     * Returns 0 for a team and role pair that has never been counted.
     */
    fun getUpdateContactBannerShownCount(
        teamId: String,
        roleId: String
    ): Int {
        return prefs.getInt(
            PREFIX_UPDATE_CONTACT_BANNER_SHOWN_COUNT +
                teamId + "_" + roleId,
            0
        )
    }

    /**
     * Reads through the getter and writes back the next value. Because apply() updates memory at
     * once, a second call right after builds on the first. Example: a stored 2 gives newCount 3,
     * which is saved and returned.
     */
    fun incrementUpdateContactBannerShownCount(
        teamId: String,
        roleId: String
    ): Int {
        val newCount =
            getUpdateContactBannerShownCount(teamId, roleId) + 1
        prefs.edit().putInt(
            PREFIX_UPDATE_CONTACT_BANNER_SHOWN_COUNT +
                teamId + "_" + roleId,
            newCount
        ).apply()
        return newCount
    }

    /**
     * One flag per team, keyed by the prefix plus teamId and false until set. clearUserPrefs
     * removes all of them.
     */
    fun hasDismissedStripeSuccessBanner(teamId: String): Boolean {
        return prefs.getBoolean(
            HAS_DISMISSED_STRIPE_SUCCESS_BANNER_PREFIX + teamId,
            false
        )
    }

    fun setHasDismissedStripeSuccessBanner(
        teamId: String,
        hasTapped: Boolean
    ) {
        prefs.edit().putBoolean(
            HAS_DISMISSED_STRIPE_SUCCESS_BANNER_PREFIX + teamId,
            hasTapped
        ).apply()
    }

    /**
     * Per-team flag. The setter below can only raise it to true, and clearUserPrefs leaves it in
     * place.
     */
    fun hasShownNotificationPermissionRationale(teamId: String): Boolean {
        return prefs.getBoolean(
            PREFIX_HAS_SHOWN_NOTIFICATION_PERMISSION_RATIONALE +
                teamId,
            false
        )
    }

    fun setNotificationPermissionRationaleShown(teamId: String) {
        prefs.edit()
            .putBoolean(
                PREFIX_HAS_SHOWN_NOTIFICATION_PERMISSION_RATIONALE +
                    teamId,
                true
            )
            .apply()
    }

    /**
     * A single flag for the whole install, not keyed by team.
     */
    fun hasPromptedPushNotificationPermission(): Boolean {
        return prefs.getBoolean(HAS_PROMPTED_PUSH_NOTIFICATION_PERMISSION, false)
    }

    fun setHasPromptedPushNotificationPermission(
        hasPromptedPushNotificationPermission: Boolean
    ) {
        prefs.edit()
            .putBoolean(
                HAS_PROMPTED_PUSH_NOTIFICATION_PERMISSION,
                hasPromptedPushNotificationPermission
            )
            .apply()
    }

    /**
     * Takes the key set from prefs.all and queues a removal for each key containing the prefix. It
     * then applies once, so every team's entry goes in one write.
     */
    private fun clearHasDismissedStripeSuccessBannerValues() {
        val editor = prefs.edit()
        prefs.all.keys.forEach {
            if (it.contains(HAS_DISMISSED_STRIPE_SUCCESS_BANNER_PREFIX)) {
                editor.remove(it)
            }
        }
        editor.apply()
    }

    /**
     * Despite its name this is the setter: it posts the flag to hasDismissedPNBannerLiveData and
     * persists it under the same key that seeded that LiveData.
     */
    fun hasDismissedPushNotificationsBanner(hasDismissed: Boolean) {
        hasDismissedPNBannerLiveData.postValue(hasDismissed)
        prefs.edit().putBoolean(HAS_DISMISSED_PN_BANNERS, hasDismissed).apply()
    }

    fun setHasDismissedSchedulePushNotificationBanner(hasDismissed: Boolean) {
        hasDismissedSchedulePushNotificationBannerLiveData.postValue(hasDismissed)
        prefs.edit().putBoolean(HAS_DISMISSED_SCHEDULE_PUSH_NOTIFICATION_BANNER, hasDismissed).apply()
    }

    fun hasDismissedSchedulePushNotificationBanner(): Boolean {
        return prefs.getBoolean(HAS_DISMISSED_SCHEDULE_PUSH_NOTIFICATION_BANNER, false)
    }

    /**
     * Each assignment goes through its property setter, so every reset is also persisted. Keys not
     * touched here keep their stored values, such as the interstitial and archive-chat tooltip
     * flags, the update-contact entries, and the push-notification flags.
     */
    fun clearUserPrefs() {
        appForegroundCount = 0
        gcmDeviceId = null
        fcmToken = null
        fcmTokenVersion = null
        lastUserUuid = null
        lastUserId = null
        lastTeamId = null
        lastRoleId = null
        lastMemberId = null
        lastAdvertisingIdUpdateMs = 0
        hasShownSyncCalendar = false
        hasShownRegistrationInsurance = false
        lastAnniversaryNotificationMs = 0
        hasShownDiscoverContentTooltip = false
        lastDiscoverContentScreenViewMillis = 0
        // Uses value, not postValue, and LiveData allows that only on the main thread. This whole
        // method must therefore run there.
        hasCompletedNpsSurvey.value = false
        cachedHasAdFreeSubscription = false
        // Going through the LiveData-backed setters means observers also receive false, not just
        // storage.
        setHasShownRokt(false)
        setHasShownSquadlocker(false)
        // Removes every team's Stripe success banner flag at once.
        clearHasDismissedStripeSuccessBannerValues()
    }
}
