/*
 * Copies values once from several older SharedPreferences files into AppPrefs, then sets a flag in
 * a separate "migration_prefs" file so that later calls skip the whole block. Each fixed key is
 * read with a default (null, false or 0), so a key that was never written is still copied over as
 * that default. Keys with varying suffixes are matched by substring and collected into one editor.
 * That editor is applied before the flag is written. All work runs on the calling thread, and
 * every write uses apply, so it is persisted asynchronously.
 */
package com.cyratia.cyratia.core.data.sharedprefs

import android.content.Context

object MigrationHelper {
    private const val MIGRATION_PREFS = "migration_prefs"
    private const val HAS_DONE_MIGRATION = "has_done_migration"

    fun migratePrefsIfNecessary(context: Context) {
        val prefs = context.getSharedPreferences(MIGRATION_PREFS, Context.MODE_PRIVATE)
        // The flag reads false only until it has been stored once; if an exception is thrown
        // inside this block, the flag is never set and the copy runs again on the next call.
        if (!prefs.getBoolean(HAS_DONE_MIGRATION, false)) {
            val appPrefs = AppPrefs(context)
            val oldCyraTiaPrefs = context.getSharedPreferences("cyratia_preferences", Context.MODE_PRIVATE)
            // A missing key gives null, and that null is still assigned to lastTeamId; the other
            // string reads below behave the same way.
            val last_team_id = oldCyraTiaPrefs.getString("last_team_id4.7", null)
            appPrefs.lastTeamId = last_team_id

            val last_role_id = oldCyraTiaPrefs.getString("last_role_id4.7", null)
            appPrefs.lastRoleId = last_role_id

            val last_role_member_id = oldCyraTiaPrefs.getString("last_role_member_id4.7", null)
            appPrefs.lastMemberId = last_role_member_id

            val syncCalShown = oldCyraTiaPrefs.getBoolean("feature_sync_calendar_shown", false)
            appPrefs.hasShownSyncCalendar = syncCalShown

            val adPrefs = context.getSharedPreferences("ad_preferences", Context.MODE_PRIVATE)
            // An absent timestamp becomes 0 rather than being skipped; the anniversary time below
            // follows the same rule.
            val lastInterstitialMs = adPrefs.getLong("pref_last_interstitial_time", 0)
            appPrefs.lastInterstitialMs = lastInterstitialMs

            val pushPrefs = context.getSharedPreferences("push_preferences", Context.MODE_PRIVATE)
            val gcmDeviceId = pushPrefs.getString("pref_gcm_device_id", null)
            appPrefs.gcmDeviceId = gcmDeviceId

            val fcmToken = pushPrefs.getString("token", null)
            appPrefs.fcmToken = fcmToken

            val fcmTokenVersion = pushPrefs.getString("token_version", null)
            appPrefs.fcmTokenVersion = fcmTokenVersion


            val insurancePrefs = context.getSharedPreferences("registration_insurance_preferences", Context.MODE_PRIVATE)
            val hasShownRegInsurance = insurancePrefs.getBoolean("has_seen_registration_insurance", false)
            appPrefs.hasShownRegistrationInsurance = hasShownRegInsurance

            val roktPrefs = context.getSharedPreferences("rokt_preferences", Context.MODE_PRIVATE)
            val hasShownRokt = roktPrefs.getBoolean("has_seen_rokt", false)
            appPrefs.setHasShownRokt(hasShownRokt)

            val anniversaryPrefs = context.getSharedPreferences("anniversary_shared_prefs", Context.MODE_PRIVATE)
            val lastAnnivNotificationMs = anniversaryPrefs.getLong("LAST_ANNIV_TIME_KEY", 0)
            appPrefs.lastAnniversaryNotificationMs = lastAnnivNotificationMs

            // Per-key values from the old preference files are copied into the old CyraTia preferences
            val editor = oldCyraTiaPrefs.edit()

            // The all snapshot holds entries of every type; the filterValues checks keep only the
            // expected type, so the casts in the forEach blocks cannot fail. Matching uses
            // contains, so the pattern may appear anywhere in the key, e.g.
            // "x_trial_expired_shown_5" also matches.
            val trialConversionPreferences = context.getSharedPreferences("trial_conversion_prefs", Context.MODE_PRIVATE).all
            trialConversionPreferences
                    .filterKeys { it.contains("trial_expiring_last_shown_") }
                    .filterValues { it is Long }
                    .forEach {
                        // Each matching key keeps its exact name in the target file.
                        editor.putLong(it.key, it.value as Long)
                    }
            trialConversionPreferences
                    .filterKeys { it.contains("trial_expired_shown_") }
                    .filterValues { it is Boolean }
                    .forEach {
                        editor.putBoolean(it.key, it.value as Boolean)
                    }

            val updateContactPrefs = context.getSharedPreferences("update_contact_prefs", Context.MODE_PRIVATE).all
            updateContactPrefs
                    .filterKeys { it.contains("key_has_tapped_update_contact_badge_") }
                    .filterValues { it is Boolean }
                    .forEach {
                        editor.putBoolean(it.key, it.value as Boolean)
                    }
            updateContactPrefs
                    .filterKeys { it.contains("key_has_tapped_update_contact_banner_") }
                    .filterValues { it is Boolean }
                    .forEach {
                        editor.putBoolean(it.key, it.value as Boolean)
                    }
            // Only Int entries are copied here, so a Long stored under the same pattern is
            // dropped.
            updateContactPrefs
                    .filterKeys { it.contains("key_update_contact_banner_shown_count_") }
                    .filterValues { it is Int }
                    .forEach {
                        editor.putInt(it.key, it.value as Int)
                    }

            // The editor's writes are applied before the flag is set below.
            editor.apply()

            // The flag is written last, so it is only set once every copy step above has run
            // without throwing.
            prefs.edit().putBoolean(HAS_DONE_MIGRATION, true).apply()
        }
    }
}
