/*
 * Loads the team's Stripe payment-account data and blocks the calling thread until it is ready.
 * The first successful Stripe account resource is fetched, honouring `Param.forceRefresh`. If
 * there is none, an `Error` result is returned. Otherwise the payment accounts at that account's
 * URL are fetched, and the outcome is wrapped in the sealed `Success` or `Error` type.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.api.models.stripe.StripePaymentAccountsResponse
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.session.AppSession

import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class InvoicingStripeFinancialReviewDataWrapper(
    val appSession: AppSession
) {

    /**
     * Lazy, so the session chain is resolved on the first `getData` call and then reused.
     */
    private val teamRepo by lazy {
        appSession.userSession().teamSession().teamRepository
    }

    fun getData(param: Param): InvoicingStripeFinancialReviewData = runBlocking {
        // `async` followed straight away by `await` runs the fetch sequentially. `listOfNotNull`
        // turns a null result into an empty list.
        val payalAccountList = async {
            listOfNotNull(teamRepo.stripeAccountResource.firstSuccessOrNullData(param.forceRefresh))
        }.await()

        if (payalAccountList.isNullOrEmpty())
            return@runBlocking InvoicingStripeFinancialReviewData.Error(Exception("No Stripe Accounts Found"))

        // Payment details are loaded from the first Stripe account only
        payalAccountList[0].paymentAccountUrl.let { stripeAccountUrl ->
            runCatching { teamRepo.getStripePaymentAccounts(stripeAccountUrl) }.let { res ->
                when {
                    // `runCatching` captures any exception from the fetch. On failure the original
                    // exception is dropped in favour of a generic one.
                    res.isSuccess -> {
                        InvoicingStripeFinancialReviewData.Success(res.getOrThrow())
                    }
                    else -> {
                        InvoicingStripeFinancialReviewData.Error(Exception("Error Fetching Data"))
                    }
                }
            }
        }
    }

    data class Param(
        val forceRefresh: Boolean
    )

    /**
     * Sealed, so a `when` over the result must handle both `Success` and `Error`.
     */
    sealed class InvoicingStripeFinancialReviewData {

        data class Success(
            val stripePaymentsAccount: StripePaymentAccountsResponse
        ): InvoicingStripeFinancialReviewData()

        data class Error(
            val throwable: Throwable
        ): InvoicingStripeFinancialReviewData()
    }
}
