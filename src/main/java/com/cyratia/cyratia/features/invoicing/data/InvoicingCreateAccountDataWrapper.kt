package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.core.data.repository.SnapiRepository
import com.cyratia.core.data.repository.TeamRepository
import com.cyratia.core.models.snapi.Role
import com.cyratia.core.models.snapi.Team
import com.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.core.models.snapi.User
import com.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.core.provider.RoleProvider
import com.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class InvoicingCreateAccountDataWrapper(val appSession: AppSession) {
    private val snapiRepository: SnapiRepository by lazy { appSession.snapiRepository }

    /**
     * Resolved on first use, so a team session must exist by then.
     */
    private val teamRepo: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }

    private val roleProvider: RoleProvider by lazy {
       RoleProvider(appSession.userSession().teamSession().memberRepository)
    }

    data class Param(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String)

    /**
     * Blocks the calling thread until all four fetches finish. They run concurrently, so the wait
     * is about as long as the slowest one.
     */
    fun getData(param: Param): InvoicingCreateAccountData = runBlocking {
        val deferredTeam = async { teamRepo.team(param.forceRefresh) }
        val deferredRole = async { roleProvider.get(param.roleId, param.forceRefresh) }
        val deferredPrefs = async { teamRepo.prefs(param.forceRefresh) }
        /**
         * The call throws if the current user has no users instead of returning Error.
         */
        val deferredUsers = async { snapiRepository.currentUser(param.forceRefresh).users.first() }

        val teamResult = deferredTeam.await()
        val teamObj = teamResult.teams.firstOrNull()

        // A role that cannot be found leads to an error result
        val roleResult: Role? = try {
            deferredRole.await()
        } catch (e: RoleNotAvailableException) {
            null
        }

        val prefsResult = deferredPrefs.await()
        val prefsObj = prefsResult.prefs.firstOrNull()

        val userObj = deferredUsers.await()

        /**
         * A missing team, role or prefs each gives the same generic Error. Only
         * RoleNotAvailableException is turned into a missing value; other failures propagate.
         */
        if (teamObj != null && roleResult != null && prefsObj != null) {
            InvoicingCreateAccountData.Success(teamObj, roleResult, userObj, prefsObj)
        } else {
            InvoicingCreateAccountData.Error(Exception("Error fetching data"))
        }
    }

    fun createWePayAccountsWithAccess(
        teamId: String,
        firstName: String,
        lastName: String,
        email: String,
        accountName: String,
        accountDescription: String,
        countryCode: String,
        onCreateSuccess: () -> Unit,
        onCreateError: () -> Unit
    ) {
        // Runs outside any caller lifecycle. Both callbacks fire on a background dispatcher
        // thread, so UI work in them must switch threads.
        GlobalScope.launch {
            val createResult = teamRepo.createWePayAccountWithAccess(
                teamId,
                firstName,
                lastName,
                email,
                accountName,
                accountDescription,
                countryCode)

            if (createResult.isSuccess) {
                onCreateSuccess()
            } else {
                onCreateError()
            }
        }
    }

    sealed class InvoicingCreateAccountData {
        data class Success(
            val team: Team,
            val role: Role,
            val currentUser: User,
            val prefs: TeamsPreference
        ): InvoicingCreateAccountData()
        data class Error(val throwable: Throwable? = null): InvoicingCreateAccountData()
    }
}
