/*
 * Gathers a team, its preferences and the current user into one sealed result, and separately
 * starts WePay account creation. getData blocks its caller while the three loads run concurrently,
 * then folds them into Success or Error. Account creation runs detached and reports back only
 * through its two callbacks. Both repositories are resolved from the AppSession on first use.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CreateAccountDataWrapper(val appSession: AppSession) {

    /**
     * Lazy, so the session's repositories are not looked up until getData or account creation
     * first needs them.
     */
    internal val snapiRepository: SnapiRepository by lazy {
        appSession.snapiRepository
    }

    internal val teamRepo: TeamRepository by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    fun getData(param: Param): InvoicingCreateAccountData {
        // runBlocking holds the calling thread until all three loads finish, so calling getData
        // from the main thread stalls it.
        return runBlocking {
            try {
                // coroutineScope makes a failure in any one async cancel the other loads and
                // rethrow, which the catch below turns into Error.
                coroutineScope {
                val teamInfoDeferred = async { teamRepo.teamResource.firstSuccessOrNullData(param.forceRefresh) }
                val prefsDeferred = async { teamRepo.prefsResource.firstSuccessOrNullData(param.forceRefresh) }
                val currentUserDeferred = async { snapiRepository.currentUserResource.firstSuccessData(param.forceRefresh) }

                val teamInfo = teamInfoDeferred.await()
                val prefs = prefsDeferred.await()
                val currentUser = currentUserDeferred.await()

                // Only team and prefs are null-checked because they come from the OrNull variant;
                // a missing one yields a generic Error.
                if (teamInfo != null && prefs != null) {
                    InvoicingCreateAccountData.Success(teamInfo, currentUser, prefs)
                } else {
                    InvoicingCreateAccountData.Error(Exception("Error fetching data"))
                }
                }

            } catch (t: Throwable) {
                InvoicingCreateAccountData.Error(t)
            }
        }
    }

    fun createWePayAccountsWithAccess(teamId: String, firstName: String, lastName: String, email: String,
                                      accountName: String, accountDescription: String, countryCode: String,
                                      onCreateSuccess: () -> Unit, onCreateError: () -> Unit) {
        // GlobalScope ties the request to no lifecycle, and the callbacks run on its default
        // background dispatcher, not the caller's thread.
        GlobalScope.launch {
            try {
                teamRepo.createWePayAccountWithAccess(teamId, firstName, lastName, email, accountName,
                    accountDescription, countryCode)
                onCreateSuccess.invoke()
            } catch (t: Throwable) {
                onCreateError.invoke()
            }
        }
    }

    data class Param(val forceRefresh: Boolean, val teamId: String)

    sealed class InvoicingCreateAccountData {
        data class Success(val team: Team, val currentUser: User, val prefs: TeamsPreference) : InvoicingCreateAccountData()
        /**
         * throwable defaults to null, so consumers must handle an Error with no cause.
         */
        data class Error(val throwable: Throwable? = null) : InvoicingCreateAccountData()
    }
}
