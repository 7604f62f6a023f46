/*
 * Loads and submits Stripe payment account settings for invoicing through the session's team
 * repository. getData blocks until it has read the Stripe account resource and fetched that
 * account's form fields, then wraps the outcome in a Success or Error value. submitStage2Data
 * sends a request body without blocking and reports the outcome through callbacks.
 */
package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody

class InvoicingStripePaymentSettingsDataWrapper(val appSession: AppSession) {

    /**
     * Resolved on first use, so the session must supply a team session before either method runs.
     */
    private val teamRepo by lazy {
        appSession.userSession().teamSession().teamRepository

    }

    /**
     * runBlocking holds the calling thread until both fetches finish.
     */
    fun getData(param: Param): InvoicingStripePaymentSettingsData = runBlocking {
        // The list holds at most one account, so accounts[0] below is that account; a null result
        // gives an empty list and the Error branch.
        val stripeAccountsAsyncData = async { listOfNotNull(teamRepo.stripeAccountResource.firstSuccessOrNullData(param.forceRefresh)) }
        val accounts = stripeAccountsAsyncData.await()
        if (accounts.isNullOrEmpty()) {
            return@runBlocking InvoicingStripePaymentSettingsData.Error(
                Exception("Error fetching data")
            )
        }

        // Any exception from fetching the form fields is caught here and becomes the Error result.
        val result = runCatching { teamRepo.getStripeFormFields(accounts[0].paymentAccountFormFieldsUrl) }
        when {
            result.isSuccess -> {
                InvoicingStripePaymentSettingsData.Success(
                    stripeStageTwoFieldsResponse = result.getOrThrow(),
                    paymentAccountUrl = accounts[0].paymentAccountUrl,
                    country = result.getOrThrow().data.account.country,
                    currencyCode = result.getOrThrow().data.account.currency
                )
            }
            else -> InvoicingStripePaymentSettingsData.Error(
                Exception("Error fetching data")
            )
        }
    }

    fun submitStage2Data(url: String, body: RequestBody, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        // GlobalScope.launch uses Dispatchers.Default, so onSuccess and onError run on a
        // background thread.
        GlobalScope.launch {
            val response = runCatching { teamRepo.putStripePaymentAccount(url, body) }
            when {
                response.isSuccess -> onSuccess()
                else -> {
                    val errorMessage = response.exceptionOrNull()?.message
                    // An error with a null or empty message reports a generic message instead.
                    if (!errorMessage.isNullOrEmpty()) {
                        onError(errorMessage)
                    } else {
                        onError("Error submitting data")
                    }
                }
            }
        }
    }

    sealed class InvoicingStripePaymentSettingsData {

        data class Error(val throwable: Throwable? = null) : InvoicingStripePaymentSettingsData()
        data class Success(
            val stripeStageTwoFieldsResponse: StripeStageTwoFieldsResponse?,
            val paymentAccountUrl: String,
            val country: String,
            val currencyCode: String
        ) : InvoicingStripePaymentSettingsData()
    }
    /**
     * forceRefresh is passed on to the account resource read.
     */
    data class Param(val forceRefresh: Boolean)
}
