/*
 * Loads the payable invoices for the current user session as a plain list, for callers that are
 * not coroutines. The repository is resolved on first use from the session's user session, and the
 * loading runs on the IO dispatcher.
 */
package com.cyratia.cyratia.features.invoices.data

import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class InvoiceListDataWrapper(val appSession: AppSession) {

    private val userRepo: UserRepository by lazy { appSession.userSession().userRepository }

    fun getData(forceRefresh: Boolean): List<Invoice> {
        // runBlocking blocks the calling thread until the IO work returns, and forceRefresh is
        // passed through unchanged to firstSuccessData.
        return runBlocking {
            getInvoice(forceRefresh)
        }
    }

    private suspend fun getInvoice(forceRefresh: Boolean): List<Invoice> {
        return withContext(Dispatchers.IO) {
            userRepo.payableInvoicesResource.firstSuccessData(forceRefresh)
        }
    }
}
