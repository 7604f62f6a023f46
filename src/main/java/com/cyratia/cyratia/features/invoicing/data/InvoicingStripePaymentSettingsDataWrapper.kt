package com.cyratia.cyratia.features.invoicing.data

import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse
import com.cyratia.core.data.task.get.result.GetStripeFormFieldsResult
import com.cyratia.core.data.task.get.result.GetStripePaymentsAccountResult
import com.cyratia.core.session.AppSession
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody

class InvoicingStripePaymentSettingsDataWrapper(val appSession: AppSession) {

    private val teamRepo by lazy {
        appSession.userSession().teamSession().teamRepository

    }

    /**
     * runBlocking holds the calling thread until both network calls finish, so callers must not
     * invoke this from the main thread.
     */
    fun getData(param: Param): InvoicingStripePaymentSettingsData = runBlocking {
        val stripeAccountsAsyncData = async { teamRepo.stripeAccounts(param.forceRefresh) }
        val accounts = stripeAccountsAsyncData.await().stripeAccounts
        // A null or empty account list returns Error without requesting form fields.
        if (accounts.isNullOrEmpty()) {
            return@runBlocking InvoicingStripePaymentSettingsData.Error(
                Exception("Error fetching data")
            )
        }

        // Only the first account is used; its form-fields URL is fetched and its account URL is
        // returned with the result.
        when (val result = teamRepo.getStripeFormFields(accounts[0].paymentAccountFormFieldsUrl)) {
            is GetStripeFormFieldsResult.Success -> {
                InvoicingStripePaymentSettingsData.Success(
                    stripeStageTwoFieldsResponse = result.stageTwoFieldsResponse,
                    paymentAccountUrl = accounts[0].paymentAccountUrl,
                    country = result.stageTwoFieldsResponse.data.account.country,
                    currencyCode = result.stageTwoFieldsResponse.data.account.currency
                )
            }
            else -> InvoicingStripePaymentSettingsData.Error(
                Exception("Error fetching data")
            )
        }
    }

    fun submitStage2Data(url: String, body: RequestBody, onSuccess: () -> Unit, onError: (message: String) -> Unit) {
        // Callbacks run on GlobalScope's default dispatcher, not the caller's thread, and nothing
        // cancels the launch.
        GlobalScope.launch {
            when (val response = teamRepo.putStripePaymentAccount(url, body)) {
                is GetStripePaymentsAccountResult.Success -> onSuccess()
                is GetStripePaymentsAccountResult.Error -> {
                    val errorMessage = response.error.message
                    // An error with a null or empty message calls neither onSuccess nor onError.
                    if (!errorMessage.isNullOrEmpty()) {
                        onError(errorMessage)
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
    data class Param(val forceRefresh: Boolean)
}
