package com.cyratia.core.advertising.context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.data.repository.TeamRepository
import com.cyratia.core.data.repository.UserRepository
import com.cyratia.core.data.task.get.result.GetAdTargetingDataResult
import com.cyratia.core.session.AppSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class AdContextProvider(private val teamId: String?, private val roleId: String?) {
    private val appSession: AppSession by lazy {
        CoreApplication.getInstance().appSession
    }

    private val userRepo: UserRepository
        get() = appSession.userSession().userRepository

    /**
     * Re-evaluated on each access, so each repository call checks the current team selection
     * again.
     */
    private val teamRepo: TeamRepository?
        get() = if (appSession.hasSelectedTeam()) {
            appSession.userSession()
                .teamSession()
                .teamRepository
        } else {
            null
        }

    private val memberRepo: MemberRepository?
        get() = if (appSession.hasSelectedTeam()) {
            appSession.userSession()
                .teamSession()
                .memberRepository
        } else {
            null
        }

    suspend fun adContext(): AdContext? = withContext(Dispatchers.IO) {
        // Each ensureActive stops the work once the caller is cancelled, before the next
        // repository fetch starts.
        ensureActive()
        val snapiRepo = appSession.snapiRepository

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
            val politicalAds = appSession.appSettingsRepository.competingScheduleAdEnabled

            AdContext(
                teamId, roleId, currentUser, team, userRoles, plan, androidSubscriptions,
                advertisement, advertisingId, adData, politicalAds
            )
        } else {
            null
        }
    }

    /**
     * Blocking Play services call, read only inside the IO context of adContext. Gives an empty
     * string when tracking is limited, the id is null, or any error is thrown, so ad loading never
     * fails here.
     */
    private val advertisingId: String
        get() = try {
            val idInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(CoreApplication.getInstance())
            (if (idInfo.isLimitAdTrackingEnabled) "" else idInfo.id) ?: ""
        } catch (throwable: Throwable) {
            ""
        }
}
