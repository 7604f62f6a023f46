/*
 * Provides typed access to a single preference store. The stored values are the last-used user,
 * team, role and role-member IDs, the time of the last advertising-ID update, and a one-time flag
 * for the sync-calendar prompt. Each property reads and writes straight through to the store. A
 * string that was never stored is returned as an empty string.
 */
package com.cyratia.core.data.repository

import com.cyratia.api.preferences.PreferenceRepository
import com.cyratia.api.preferences.PreferenceRepositoryFactory
import org.joda.time.DateTime

class AppPreferencesRepository(preferenceRepositoryFactory: PreferenceRepositoryFactory) {
    /**
     * All values live in the "cyratia_preferences" store.
     */
    private val repo: PreferenceRepository = preferenceRepositoryFactory.create("cyratia_preferences")

    private object PreferenceKeys {
        const val LAST_USER_ID = "last_user_id"
        // The "4.7" suffix is part of the stored key, so changing it makes values saved under the
        // old key unreadable.
        const val LAST_TEAM_ID_47 = "last_team_id4.7"
        const val LAST_ROLE_ID_47 = "last_role_id4.7"
        const val LAST_ROLE_MEMBER_ID_47 = "last_role_member_id4.7"
        const val LAST_ADVERTISING_ID_UPDATE = "last_advertising_id_update"
        const val SYNC_CALENDAR_SHOWN = "feature_sync_calendar_shown"
    }

    var userId: String
        get() = repo.getString(PreferenceKeys.LAST_USER_ID) ?: ""
        set(userId) = repo.putString(PreferenceKeys.LAST_USER_ID, userId)

    var teamId: String
        get() = repo.getString(PreferenceKeys.LAST_TEAM_ID_47) ?: ""
        set(teamId) {
            repo.putString(PreferenceKeys.LAST_TEAM_ID_47, teamId)
        }

    var roleId: String
        get() = repo.getString(PreferenceKeys.LAST_ROLE_ID_47) ?: ""
        set(roleId) {
            repo.putString(PreferenceKeys.LAST_ROLE_ID_47, roleId)
        }

    var roleMemberId: String
        get() = repo.getString(PreferenceKeys.LAST_ROLE_MEMBER_ID_47) ?: ""
        set(roleMemberId) = repo.putString(PreferenceKeys.LAST_ROLE_MEMBER_ID_47, roleMemberId)

    /**
     * Built from stored epoch milliseconds; what an absent key yields depends on
     * PreferenceRepository.getLong.
     */
    val lastAdvertisingIdUpdateDate: DateTime
        get() = DateTime(repo.getLong(PreferenceKeys.LAST_ADVERTISING_ID_UPDATE))

    fun putLastAdvertisingIdUpdateDate(dateTime: DateTime) =
        repo.putLong(PreferenceKeys.LAST_ADVERTISING_ID_UPDATE, dateTime.millis)

    /**
     * Once setSyncCalendarToScheduleShown has run, nothing in this class clears the flag.
     */
    fun hasShownSyncCalendarToSchedule(): Boolean = repo.getBoolean(PreferenceKeys.SYNC_CALENDAR_SHOWN)

    fun setSyncCalendarToScheduleShown() = repo.putBoolean(PreferenceKeys.SYNC_CALENDAR_SHOWN, true)
}
