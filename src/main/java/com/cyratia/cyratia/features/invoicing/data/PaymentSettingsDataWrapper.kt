/*
 * Loads the data for the invoicing payment-settings screen and sends the WePay confirmation email
 * through the team repository. getData fetches the team and the granted WePay account at the same
 * time. It returns Success only when both are present, and Error otherwise. The repository is
 * resolved from the app session on first use. The mail is sent in a global coroutine, and the
 * callback fires only if sending does not throw.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PaymentSettingsDataWrapper(val appSession: AppSession) {

    data class Param(val forceRefresh: Boolean)

    sealed class InvoicingPaymentSettingsData {
        data class Success(
            val team: Team,
            val grantedWePayAccount: WepayAccount
        ) : InvoicingPaymentSettingsData()

        data class Error(
            val throwable: Throwable? = null
        ) : InvoicingPaymentSettingsData()
    }

    /**
     * Resolved on first access, so the user and team sessions must already exist when either
     * method first runs.
     */
    private val teamRepo: TeamRepository by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    /**
     * runBlocking makes the calling thread wait until both fetches finish.
     */
    fun getData(param: Param): InvoicingPaymentSettingsData = runBlocking {
        // The team and the granted WePay account are fetched in parallel; both must be present for success
        val deferredTeamResource = async {
            teamRepo.teamResource.firstSuccessOrNullData(
                param.forceRefresh
            )
        }
        val deferredGrantedWePayAccountResource = async {
            teamRepo.grantedWepayAccountResource.firstSuccessOrNullData(
                param.forceRefresh
            )
        }

        val team = deferredTeamResource.await()
        val wePayAccount = deferredGrantedWePayAccountResource.await()

        if (team != null && wePayAccount != null) {
            InvoicingPaymentSettingsData.Success(team, wePayAccount)
        } else {
            // A null from either fetch, such as a team found but no account, gives this same
            // generic error, and which fetch failed is not kept.
            val exception = Exception("Error fetching data")
            InvoicingPaymentSettingsData.Error(exception)
        }
    }

    fun sendConfirmationEmail(wePayAccountId: String, onMailSent: () -> Unit) {
        // GlobalScope.launch uses the default dispatcher, so onMailSent runs on a background
        // thread rather than the caller's thread.
        GlobalScope.launch {
            try {
                teamRepo.sendWePayConfirmationMail(wePayAccountId)
            } catch (e: Exception) {
                // A failed send is swallowed here, so onMailSent is skipped and the caller gets no
                // signal.
                return@launch
            }
            onMailSent.invoke()
        }
    }
}
