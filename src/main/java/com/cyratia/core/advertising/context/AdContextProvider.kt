/*
 * Builds an AdContext for ad requests by gathering the current user, selected team and plan, user
 * roles, an advertisement, ad targeting data, subscriptions and the device advertising ID. All of
 * this runs on the IO dispatcher. Each repository property builds a new instance from the
 * CoreApplication singletons every time it is read. Team-scoped repositories exist only while the
 * session has a selected team, so without one the team, plan, team advertisement and targeting
 * data are all null.
 */
package com.cyratia.core.advertising.context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.cyratia.api.ApiModule
import com.cyratia.api.preferences.PreferenceRepositoryFactoryImpl
import com.cyratia.core.BuildConfig
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.cache.item.FileItemCache
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.repository.AppSettingsRepository
import com.cyratia.core.data.repository.ItemCacheRepository
import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.data.repository.SettingsRepositoryFactoryImpl
import com.cyratia.core.data.repository.SnapiRepository
import com.cyratia.core.data.repository.TeamRepository
import com.cyratia.core.data.repository.UserRepository
import com.cyratia.core.data.task.get.result.GetAdTargetingDataResult
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * teamId and roleId only pass through into the AdContext; the team-scoped fetches use the
 * session's team session IDs instead.
 */
class AdContextProvider(private val teamId: String?, private val roleId: String?) {
    private val appSession: AppSession by lazy {
        CoreApplication.getInstance().appSession
    }

    /**
     * The newer sessions hold no calls for these (core.models.snapi) models; they live on the
     * legacy repositories, built here from the app's SnAPI and a file item cache.
     */
    private val itemCache: ItemCache
        get() = CoreApplication.getInstance().let { app ->
            FileItemCache(app, ApiModule().providesGson(), ItemCacheRepository(PreferenceRepositoryFactoryImpl(app)))
        }

    /**
     * This is a getter, so each read builds a new repository; adContext reads it for
     * competingScheduleAdEnabled.
     */
    private val appSettingsRepository: AppSettingsRepository
        get() = AppSettingsRepository(SettingsRepositoryFactoryImpl(FirebaseRemoteConfig.getInstance(), BuildConfig.DEBUG))

    private val userRepo: UserRepository
        get() = UserRepository(CoreApplication.getInstance().snAPI(), appSession.userSession().userId, itemCache)

    /**
     * This is null when no team is selected, which turns every teamRepo?. chain in adContext into
     * null.
     */
    private val teamRepo: TeamRepository?
        get() = if (appSession.hasSelectedTeam()) {
            appSession.userSession()
                .teamSession()
                .let { TeamRepository(CoreApplication.getInstance().snAPI(), it.userId, it.teamId, it.roleId, itemCache,
                    CoreApplication.getInstance().appVersionName, appSettingsRepository) }
        } else {
            null
        }

    /**
     * Like teamRepo, this is null without a selected team, and it is keyed by the session's
     * roleMemberId.
     */
    private val memberRepo: MemberRepository?
        get() = if (appSession.hasSelectedTeam()) {
            appSession.userSession()
                .teamSession()
                .let { MemberRepository(CoreApplication.getInstance().snAPI(), it.teamId, it.roleMemberId, itemCache) }
        } else {
            null
        }

    /**
     * Fetches run in a fixed order with a cancellation check after each one, so a cancelled caller
     * stops before the next repository call.
     */
    suspend fun adContext(): AdContext? = withContext(Dispatchers.IO) {
        ensureActive()
        val snapiRepo = SnapiRepository(CoreApplication.getInstance().snAPI(), itemCache)

        // User
        val userResult = snapiRepo.currentUser(false)
        val currentUser = userResult.users.firstOrNull()
        ensureActive()

        // Team
        val team = teamRepo?.team(false)?.teams?.firstOrNull()
        ensureActive()

        // Plan
        val plan = teamRepo?.teamPlans(false)?.plans?.firstOrNull()
        ensureActive()

        // User Roles
        val userRolesResult = userRepo.userRoles(forceRefresh = false)
        val userRoles = userRolesResult.roles
        ensureActive()
        // Team advertisement first, user advertisement only as a fallback
        val teamAdv = teamRepo?.teamAdvertisements(false)?.let { result -> result.advertisements.firstOrNull() }
        // A user advertisement is fetched only when there is no team repository or the team has no
        // advertisement.
        val advertisement = teamAdv ?: userRepo.userAdvertisements(false).advertisements.firstOrNull()
        ensureActive()

        // AD Targeting Data
        val adData = (memberRepo?.adTargetingData(false) as? GetAdTargetingDataResult.Success)?.adTargetingData
        ensureActive()

        // Android Subscriptions
        val androidSubscriptionsResult = userRepo.subscriptions(false)
        val androidSubscriptions = androidSubscriptionsResult.subscriptions
        ensureActive()

        // need a current user and ad but if a team is selected need a team and plan too
        if (currentUser != null && advertisement != null && (!appSession.hasSelectedTeam() || (team != null && plan != null))) {
            val politicalAds = appSettingsRepository.competingScheduleAdEnabled

            AdContext(
                teamId, roleId, currentUser, team, userRoles, plan, androidSubscriptions,
                advertisement, advertisingId, adData, politicalAds
            )
        } else {
            null
        }
    }

    /**
     * This getter is read inside adContext, so its blocking lookup runs on the IO thread.
     */
    private val advertisingId: String
        get() = try {
            val idInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(CoreApplication.getInstance())
            (if (idInfo.isLimitAdTrackingEnabled) "" else idInfo.id) ?: ""
        } catch (throwable: Throwable) {
            ""
        }
}
