/*
 * Loads a team, the current role, team preferences and the current user at the same time and folds
 * them into a Success or Error result. It also starts account creation in the background and
 * reports the outcome only through two callbacks. The repositories and the role provider come from
 * the app session lazily, on first use.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class InvoicingCreateAccountDataWrapper(val appSession: AppSession) {
    private val snapiRepository: SnapiRepository by lazy { appSession.snapiRepository }

    /**
     * Resolved through userSession().teamSession() on first access, so a user session must exist
     * by the time either public method runs.
     */
    private val teamRepo: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }

    private val roleProvider: RoleProvider by lazy {
       RoleProvider(appSession.userSession())
    }

    data class Param(
        val forceRefresh: Boolean,
        val teamId: String,
        val roleId: String)

    /**
     * runBlocking holds the calling thread until all four async loads finish.
     */
    fun getData(param: Param): InvoicingCreateAccountData = runBlocking {
        val deferredTeam = async { teamRepo.teamResource.firstSuccessOrNullData(param.forceRefresh) }
        val deferredRole = async {
            try {
                // Only RoleNotAvailableException is turned into null, which then yields Error; any
                // other exception propagates out of getData.
                roleProvider.getCurrentRole(param.forceRefresh)
            } catch (e: RoleNotAvailableException) {
                null
            }
        }
        val deferredPrefs = async { teamRepo.prefsResource.firstSuccessOrNullData(param.forceRefresh) }
        val deferredUsers = async { snapiRepository.currentUserResource.firstSuccessData(param.forceRefresh) }

        val teamResult = deferredTeam.await()
        val teamObj = teamResult

        // A role that cannot be found leads to an error result
        val roleResult: TeamRole? = deferredRole.await()

        val prefsResult = deferredPrefs.await()
        val prefsObj = prefsResult

        val userObj = deferredUsers.await()

        /**
         * The user is not part of this check, since firstSuccessData returns a non-null value. If
         * any of team, role or prefs is null, for example prefs, the result is Error with a
         * generic message and the cause is lost.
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
        // GlobalScope has no dispatcher, so launch runs on Dispatchers.Default. The callbacks
        // therefore run off the main thread.
        GlobalScope.launch {
            // runCatching catches any Throwable, so every failure of the call leads to
            // onCreateError.
            val createResult = runCatching { teamRepo.createWePayAccountWithAccess(
                teamId,
                firstName,
                lastName,
                email,
                accountName,
                accountDescription,
                countryCode) }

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
            val role: TeamRole,
            val currentUser: User,
            val prefs: TeamsPreference
        ): InvoicingCreateAccountData()
        data class Error(val throwable: Throwable? = null): InvoicingCreateAccountData()
    }
}
