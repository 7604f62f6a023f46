/*
 * Reads developer toggles from a private preferences file kept apart from app state; each getter
 * returns false when its key has never been set.
 */
package com.cyratia.cyratia.core.data.sharedprefs

import android.content.Context
import android.content.SharedPreferences

class DevPrefs(
    context: Context
) {
    companion object {
        /**
         * The keys are public, while only some of them are read in this class. Writes are not
         * made here.
         */
        const val DEV_PREFS = "dev_prefs"

        // Dev Options
        const val DEV_OPTIONS_CANCEL_ANNIVERSARY_NOTIFICATIONS =
            "cancel_anniversary_notifications"
        const val DEV_OPTIONS_COPY_EVENTS_ENABLED = "copy_events_enabled"
        const val DEV_OPTIONS_CONFIANT_ENABLED = "confiant_enabled"
        const val DEV_OPTIONS_FIREBASE_TOKEN = "firebase_token"
        const val DEV_OPTIONS_MEMBER_ID = "member_id"
        const val DEV_OPTIONS_ROLE_ID = "role_id"
        const val DEV_OPTIONS_SCHEDULED_ANNIVERSARY_NOTIFICATIONS =
            "scheduled_anniversary_notifications"
        const val DEV_OPTIONS_SCHEDULE_ANNIVERSARY_NOTIFICATION =
            "schedule_anniversary_notification"
        const val DEV_OPTIONS_SHOW_ANNIVERSARY_NOTIFICATION =
            "show_anniversary_notification"
        const val DEV_OPTIONS_USER_UUID = "user_uuid"
        const val DEV_OPTIONS_USER_ID = "user_id"
        const val DEV_OPTIONS_TEAM_ID = "team_id"
        const val DEV_OPTIONS_SNAPI_TOKEN = "snapi_token"
        const val DEV_OPTIONS_TRIGGER_NPS_SURVEY = "open_nps_survey"
        const val DEV_OPTIONS_OVERRIDE_REMOTE_CONFIG = "override_remote_config"
        const val DEV_OPTIONS_NEW_STRIPE_FLOW = "new_stripe_workflow"
        const val DEV_OPTIONS_MOBILEAPI_ENTITLEMENTS_ENABLED =
            "mobileapi_entitlements_enabled"
        const val DEV_OPTIONS_TRIGGER_DEBUG_TEST_PAYWALL =
            "trigger_debug_test_paywall"
    }

    /**
     * Opened once per instance, but every getter below reads from it on each call. A toggle
     * changed in this file therefore takes effect at the next call without rebuilding DevPrefs.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(DEV_PREFS, Context.MODE_PRIVATE)

    /**
     * Returns false unless the override_remote_config key holds true.
     */
    fun overrideRemoteConfigEnabled(): Boolean {
        return prefs.getBoolean(DEV_OPTIONS_OVERRIDE_REMOTE_CONFIG, false)
    }

    /**
     * Reads the new_stripe_workflow key, even though the constant and method names differ.
     */
    fun stripeWorkflowEnabled(): Boolean {
        return prefs.getBoolean(DEV_OPTIONS_NEW_STRIPE_FLOW, false)
    }

    /**
     * Returns false unless mobileapi_entitlements_enabled has been stored as true.
     */
    fun mobileApiEntitlementsEnabled(): Boolean {
        return prefs.getBoolean(DEV_OPTIONS_MOBILEAPI_ENTITLEMENTS_ENABLED, false)
    }

    /**
     * Like the other getters, it reads storage on every call and caches nothing.
     */
    fun copyEventsEnabled(): Boolean {
        return prefs.getBoolean(DEV_OPTIONS_COPY_EVENTS_ENABLED, false)
    }

    /**
     * Returns the stored confiant_enabled flag, or false when absent.
     */
    fun confiantEnabled(): Boolean {
        return prefs.getBoolean(DEV_OPTIONS_CONFIANT_ENABLED, false)
    }
}
