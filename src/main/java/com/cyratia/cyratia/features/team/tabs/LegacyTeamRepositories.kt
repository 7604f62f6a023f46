package com.cyratia.cyratia.features.team.tabs

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyratia.api.ApiModule
import com.cyratia.api.preferences.PreferenceRepositoryFactoryImpl
import com.cyratia.core.BuildConfig
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.item.FileItemCache
import com.cyratia.core.data.repository.AdvertisingRepository
import com.cyratia.core.data.repository.AppSettingsRepository
import com.cyratia.core.data.repository.EventRepository
import com.cyratia.core.data.repository.ItemCacheRepository
import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.data.repository.MessageRepository
import com.cyratia.core.data.repository.RatingsRepository
import com.cyratia.core.data.repository.SettingsRepositoryFactoryImpl
import com.cyratia.core.data.repository.SnapiRepository
import com.cyratia.core.data.repository.TeamPreferencesRepository
import com.cyratia.core.data.repository.TeamRepository
import com.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.session.TeamSession

/**
 * The newer sessions hold no LiveData/Rx calls for the (core.models.snapi) models the team tabs and
 * the team wizard are built on; they live on the legacy repositories, built here (each on first use)
 * once per team session from the app's SnAPI, a file item cache and the team session's ids. Messages
 * are keyed by the role (contact) id.
 */
internal class LegacyTeamRepositories(val teamSession: TeamSession) {
    private val snAPI by lazy { CoreApplication.getInstance().snAPI() }

    val appSettingsRepository by lazy { Companion.appSettingsRepository() }
    val ratingsRepository by lazy { RatingsRepository(PreferenceRepositoryFactoryImpl(CoreApplication.getInstance())) }
    val snapiRepository by lazy { SnapiRepository(snAPI, itemCache()) }
    val userRepository by lazy { Companion.userRepository(teamSession.userId) }
    val teamRepository by lazy {
        TeamRepository(snAPI, teamSession.userId, teamSession.teamId, teamSession.roleId, itemCache(),
            CoreApplication.getInstance().appVersionName, appSettingsRepository)
    }
    val eventRepository by lazy { EventRepository(snAPI, teamSession.teamId, itemCache()) }
    val memberRepository by lazy { MemberRepository(snAPI, teamSession.teamId, teamSession.roleMemberId, itemCache()) }
    val messageRepository by lazy { MessageRepository(snAPI, teamSession.roleId, itemCache(), teamSession.teamId, teamSession.roleMemberId) }
    val teamPreferencesRepository by lazy { TeamPreferencesRepository(PreferenceRepositoryFactoryImpl(CoreApplication.getInstance()), teamSession.teamId) }
    val adRepository by lazy { AdvertisingRepository(snAPI).apply { init(teamSession.teamId, teamSession.roleId) } }

    companion object {
        private fun itemCache() = CoreApplication.getInstance().let { app ->
            FileItemCache(app, ApiModule().providesGson(), ItemCacheRepository(PreferenceRepositoryFactoryImpl(app)))
        }

        @JvmStatic
        fun appSettingsRepository() =
            AppSettingsRepository(SettingsRepositoryFactoryImpl(FirebaseRemoteConfig.getInstance(), BuildConfig.DEBUG))

        /** For callers that know the user but have no team session (the team wizard). */
        @JvmStatic
        fun userRepository(userId: String) = UserRepository(CoreApplication.getInstance().snAPI(), userId, itemCache())
    }
}
