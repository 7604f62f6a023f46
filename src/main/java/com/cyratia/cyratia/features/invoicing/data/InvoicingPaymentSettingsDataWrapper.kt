/*
 * Loads a team, the current team role and a granted WePay account at the same time, then folds
 * them into a Success or an Error result. The repository and role provider are built from the
 * session on first use. A separate call sends a WePay confirmation mail in the background.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import com.cyratia.cyratia.core.provider.RoleNotAvailableException
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class InvoicingPaymentSettingsDataWrapper(val appSession: AppSession) {

    data class Param (val forceRefresh: Boolean, val roleId: String)

    sealed class InvoicingPaymentSettingsData {
        data class Success(val team: Team, val role: TeamRole, val grantedWePayAccount: WepayAccount): InvoicingPaymentSettingsData()
        data class Error(val throwable: Throwable? = null): InvoicingPaymentSettingsData()
    }

    private val teamRepo by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    private val roleProvider by lazy {
        RoleProvider(appSession.userSession())
    }

    /**
     * Blocks the calling thread until all three loads finish.
     */
    fun getData(param: Param): InvoicingPaymentSettingsData {
        return runBlocking {
            val teamAsync = async { teamRepo.teamResource.firstSuccessOrNullData(param.forceRefresh)}
            val roleAsync = async { try { roleProvider.getCurrentRole(param.forceRefresh) } catch (e: RoleNotAvailableException) { null } }
            // Wrapping the nullable account in a list turns a missing account into an empty list,
            // which the emptiness check below treats as a failure.
            val grantedAsync = async { listOfNotNull(teamRepo.grantedWepayAccountResource.firstSuccessOrNullData(param.forceRefresh))}

            val team = teamAsync.await()
            // A role that is not available leads to the error result below
            val userRole = roleAsync.await()
            val granted = grantedAsync.await()

            // Any missing piece gives the same generic error; the cause of the missing piece is
            // not passed on.
            return@runBlocking if (team != null && userRole != null && !granted.isNullOrEmpty()) {
                InvoicingPaymentSettingsData.Success(team, userRole, granted[0])
            } else {
                InvoicingPaymentSettingsData.Error(Exception("Error fetching data"))
            }
        }
    }

    fun sendConfirmationEmail(wePayAccountId: String, onMailSent: () -> Unit) {
        GlobalScope.launch {
            try {
                teamRepo.sendWePayConfirmationMail(wePayAccountId)
            } catch (e: Exception) {
                // A failed send is swallowed, so onMailSent is skipped.
                return@launch
            }
            // Runs on a Dispatchers.Default thread, not on the thread that called
            // sendConfirmationEmail.
            onMailSent()
        }
    }

}
