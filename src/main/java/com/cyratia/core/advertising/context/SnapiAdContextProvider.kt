/*
 * Builds the ad context for a team and role from the session repositories: the current user, the
 * selected team and its plan, roles, advertisements, member targeting data and subscriptions.
 * Team-scoped repositories are null when no team is selected, so those reads are then skipped. The
 * reads run one after another on the IO dispatcher, with a cancellation check between each. A full
 * context is returned only when the required pieces are present; otherwise the empty context is
 * returned.
 */
package com.cyratia.core.advertising.context

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cyratia.core.CoreApplication
import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.data.repository.TeamRepository
import com.cyratia.core.data.repository.UserRepository
import com.cyratia.core.data.task.get.result.GetAdTargetingDataResult
import com.cyratia.core.models.snapi.AdTargetingData
import com.cyratia.core.models.snapi.Advertisement
import com.cyratia.core.models.snapi.Plan
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class SnapiAdContextProvider(
    private val teamId: String,
    private val roleId: String
) : AdContextProvider {

    private val appSession: AppSession by lazy { CoreApplication.getInstance().appSession }
    private val userRepo: UserRepository by lazy { appSession.userSession().getUserRepository() }
    /**
     * A getter rather than lazy, so the selected-team check runs again on each access; memberRepo
     * follows the same rule.
     */
    private val teamRepo: TeamRepository?
        get() = if (appSession.hasSelectedTeam()) appSession.userSession().teamSession()
            .getTeamRepository()
        else null
    private val memberRepo: MemberRepository?
        get() = if (appSession.hasSelectedTeam()) appSession.userSession().teamSession()
            .getMemberRepository()
        else null

    override suspend fun adContext(): AdContext = withContext(Dispatchers.IO) {
        // Each ensureActive throws if the calling coroutine was cancelled, stopping before the
        // next repository read.
        ensureActive()

        val user: User? = userRepo.currentUser(fetchFromLocal = false).users.firstOrNull()

        ensureActive()

        val team: Team? = teamRepo?.team(false)?.teams?.firstOrNull()

        ensureActive()

        val plan: Plan? = teamRepo?.plan(false)?.plans?.firstOrNull()

        ensureActive()

        val roles = userRepo.userRoles(fetchFromLocal = false).roles

        ensureActive()

        // Team advertisements take precedence; fall back to the user's advertisements
        val advertisement: Advertisement? =
            teamRepo?.teamAdvertisements(false)?.advertisements?.firstOrNull()
                ?: userRepo.userAdvertisements(false).advertisements.firstOrNull()

        ensureActive()

        // A result that is not Success leaves the targeting data null; it does not block the
        // context.
        val adTargetingData: AdTargetingData? =
            (memberRepo?.adTargetingData(false) as? GetAdTargetingDataResult.Success)?.adTargetingData

        ensureActive()

        val subscriptions = userRepo.subscriptions(false).subscriptions

        ensureActive()

        // With a team selected but no plan found, this yields NoAdContext even when the user and
        // advertisement exist; with no team selected, a null team and plan are accepted.
        return@withContext if (user != null
            && advertisement != null
            && !(appSession.hasSelectedTeam() && (team == null || plan == null))
        ) {
            SnapiAdContext(
                teamId = teamId,
                roleId = roleId,
                user = user,
                team = team,
                roles = roles,
                plan = plan,
                subscriptions = subscriptions,
                advertisement = advertisement,
                advertisingId = getAdvertisingId(),
                adTargetingData = adTargetingData
            )
        } else {
            NoAdContext()
        }
    }

    /**
     * Returns an empty string both when limited ad tracking is on and when the lookup throws.
     */
    private fun getAdvertisingId(): String = runCatching {
        AdvertisingIdClient.getAdvertisingIdInfo(CoreApplication.getInstance())
            .let {
                if (it.isLimitAdTrackingEnabled) "" else it.id
            }
    }.getOrNull() ?: ""

}
