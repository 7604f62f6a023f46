/*
 * Loads the Stripe stage-two form fields, then on submit turns the user's entries into a JSON body
 * and posts it to the payment account URL. getData stores the field definitions, account URL,
 * country and currency from the data wrapper, and dataCompleted passes the fields to the view
 * once. onSubmitClicked tokenizes the bank details and other sensitive fields with Stripe and
 * keeps the remaining fields as plain strings. It collects every result into a map keyed by JSON
 * id, then either shows the joined error messages or builds a PaymentsApiObject for
 * submitStage2Data. setup must run first.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.google.gson.Gson
import com.stripe.android.Stripe
import com.cyratia.cyratia.features.invoicing.view.FormField
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import android.util.Log
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Token
import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.cyratia.features.invoicing.data.InvoicingStripePaymentSettingsDataWrapper
import com.cyratia.cyratia.features.invoicing.view.InvoicingStripePaymentSettingsView
import io.reactivex.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Tags one field's Stripe token result with the field's JSON name; userInput!! throws on null
 * input, so callers filter out null input first.
 */
private fun FormField.createObservableFromFormField(stripe: Stripe) : io.reactivex.Observable<InvoicingStripePaymentSettingsPresenter.ProcessedFormFieldData> =
        GetStripeTokenObservable(stripe, label, userInput!!, null)
        .map { InvoicingStripePaymentSettingsPresenter.ProcessedFormFieldData(it.token, it.label, field.name, it.error) }

/**
 * Uses Gson with the SerializedName keys to build a UTF-8 JSON request body.
 */
fun PaymentsApiObject.toRequestBody() : RequestBody =
        "application/json; charset=utf-8".toMediaTypeOrNull().let { type ->
            Gson().toJsonTree(this).toString().let {
                RequestBody.create(type, it)
            }
        }

class InvoicingStripePaymentSettingsPresenter: BasePresenter<InvoicingStripePaymentSettingsView>() {
    private var errorGettingFormFields: Boolean = false
    private lateinit var dataWrapper: InvoicingStripePaymentSettingsDataWrapper
    private var stripeStageTwoFieldsResponse: StripeStageTwoFieldsResponse? = null
    /**
     * Target URL for submitStage2Data; it stays null until a load succeeds.
     */
    private var stripePaymentAccountUrl: String? = null
    /**
     * Country and currency keep these defaults for bank tokens until a successful load replaces
     * them.
     */
    private var country: String = "US"
    private var currencyCode: String = "USD"
    private var hasSetupStage2StripeForm = false

    fun setup(dataWrapper: InvoicingStripePaymentSettingsDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    override fun getData(type: DataServiceType?): Observable<*> {
        return Observable.fromCallable {
            // The flag is positional: true only for FORCE_API.
            dataWrapper.getData(InvoicingStripePaymentSettingsDataWrapper.Param(type == DataServiceType.FORCE_API))
        }.switchMap {
            if (it is InvoicingStripePaymentSettingsDataWrapper.InvoicingStripePaymentSettingsData.Success) {
                errorGettingFormFields = false
                stripeStageTwoFieldsResponse = it.stripeStageTwoFieldsResponse
                stripePaymentAccountUrl = it.paymentAccountUrl
                country = it.country
                currencyCode = it.currencyCode
            } else {
                errorGettingFormFields = true
            }
            Observable.empty<Any>()
        }.subscribeOn(Schedulers.io())
    }

    override fun dataCompleted() {
        if (!hasData()) return
        Log.d("StripeStage2", "Data completed has been called")
        if (!hasSetupStage2StripeForm) {
            if (errorGettingFormFields) mView?.showErrorGettingFormFields()
            stripeStageTwoFieldsResponse?.let {
                mView?.setupStageTwoStripeForm(it)
                hasSetupStage2StripeForm = true
            }
        } else {
            Log.d("StripeFormFields", "Screen called twice - shouldn't hit this")
        }
    }

    override fun hasData(): Boolean {
        return stripeStageTwoFieldsResponse != null || errorGettingFormFields
    }

    /**
     * Emits exactly two lists, possibly empty: Stripe results for sensitive fields and plain
     * values for the rest. Their order depends on which one finishes first.
     */
    private fun prepareFormFieldDataForSubmission(stripe: Stripe, listOfFormFields: List<FormField>): io.reactivex.Observable<List<ProcessedFormFieldData>> {
        // Sensitive fields (except bank info, which is tokenized separately) are tokenized through Stripe
        val sensitiveFieldObservables = io.reactivex.Observable.fromIterable(listOfFormFields)
            .filter { it.field.isSensitive }
            .filter { it.field.name != "external_account.account_number" }
            .filter { it.field.name != "external_account.routing_number" }
            .filter { !it.field.name.contains("confirmView") }
            .filter { it.userInput != null }
            .map { it.createObservableFromFormField(stripe) }
            .toList()
            .flatMapObservable { io.reactivex.Observable.merge(it) }
            .toList().toObservable()




        // For null input the safe call yields null, and null == false is false, so both null and
        // "" are dropped here.
        val nonSensitiveData = io.reactivex.Observable.fromIterable(listOfFormFields)
            .filter { !it.field.isSensitive }
            .filter { it.userInput?.isNullOrEmpty() == false }
            .map { ProcessedFormFieldData(it.userInput, it.label, it.field.name) }
            .toList().toObservable()




        return io.reactivex.Observable.merge(sensitiveFieldObservables, nonSensitiveData)
    }

    /**
     * Bank fields go through a separate path because Stripe tokenizes the account and routing
     * numbers together as one bank account.
     */
    fun onSubmitClicked(stripe: Stripe, listOfFormFields: List<FormField>) {
        val bankAccountTokenData = io.reactivex.Observable.fromIterable(listOfFormFields)
            .filter { it.field.name == "external_account.account_number" || it.field.name == "external_account.routing_number"}
            .toList()
            .flatMapObservable {
                // True when either bank field exists, even if its input is null.
                val hasValidBankInfo = it.isNotEmpty()
                if (hasValidBankInfo) {
                    val accountNumber = it.firstOrNull { it.field.name == "external_account.account_number" }
                        ?.takeIf { it.userInput != null }?.userInput
                    val routingNumber = it.firstOrNull { it.field.name == "external_account.routing_number" }
                        ?.takeIf { it.userInput != null }?.userInput

                    var bankAccount: BankAccountTokenParams? = null
                    // If either number is missing, bankAccount stays null and is still passed to
                    // GetStripeTokenObservable.
                    if (accountNumber != null && routingNumber != null) {
                        bankAccount = BankAccountTokenParams(country = country, currency = currencyCode, accountNumber = accountNumber, routingNumber = routingNumber)
                    }
                    GetStripeTokenObservable(stripe, "Bank Account", null, bankAccount).map {
                        // One combined entry replaces the two separate bank fields in the
                        // submitted map.
                        ProcessedFormFieldData(it.token, it.label, "external_account.external_account", it.error)
                    }
                } else {
                    io.reactivex.Observable.empty()
                }
            }

        val bankAccountTokenAndListOfFormFieldData = io.reactivex.Observable.merge(bankAccountTokenData, prepareFormFieldDataForSubmission(stripe, listOfFormFields)
            .flatMap { io.reactivex.Observable.fromIterable(it) }
        )


        // toMap keys by jsonId, so with duplicate ids the last emitted entry wins.
        bankAccountTokenAndListOfFormFieldData.filter{ it.isValid() }
            .toMap { it.jsonId }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapObservable {
                // Runs on the main thread because it may call into the view.
                val hasErrors = it.values.any { it.error != null }
                if (hasErrors) {
                    val errorMap = it.filter { it.value.error != null }


                    // For example, two failed fields give "msgA\n\nmsgB"; a null message appears
                    // as "null".
                    val errorMessage = errorMap.values
                        .map {
                            it.error?.message
                        }.joinToString("\n\n")

                    mView?.showErrorSubmittingFormFields(errorMessage)
                    io.reactivex.Observable.empty()
                } else {
                    // Token entries become their id, so every attribute value is a String.
                    io.reactivex.Observable.just(it.mapValues { it.value.dataAsString })
                }

            }
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .map { massagedData ->
                PaymentsApiObject(PaymentsData(massagedData, "payment_account"), PaymentsMetadata(true))
            }
            .doOnError { it.printStackTrace() }
            .subscribe {
                // Runs on the IO scheduler after the map step has wrapped the attributes with type
                // payment_account and form_fields true.
                submitStage2Data(it)
            }

    }

    /**
     * Maps an errored combined bank entry to the bank error view and an errored
     * individual.id_number to the PII error view; other ids show nothing.
     */
    private fun displayErrorUi(mapOfProcessedFormFieldData: Map<String, ProcessedFormFieldData>) {
        mapOfProcessedFormFieldData.filter { it.value.error != null }.forEach {
            when (it.value.jsonId) {
                "external_account.external_account" -> mView?.showBankInfoError()
                "individual.id_number" -> mView?.showPiiError()
            }
        }
    }

    fun submitStage2Data(paymentsSubmissionData: PaymentsApiObject) {
        // Throws if no load has succeeded, because the URL is still null; success navigates to
        // financial review.
        dataWrapper.submitStage2Data(stripePaymentAccountUrl!!, paymentsSubmissionData.toRequestBody(), { mView?.navigateToFinancialReview() },
            { mView?.showErrorSubmittingFormFields(it) }
        )
    }

    /**
     * data must be a String or a Stripe Token; for any other type, dataAsString throws.
     */
    data class ProcessedFormFieldData(private val data: Any?, val label: String, val jsonId: String, val error: Throwable? = null) {
        val dataAsString: String
            get() = when (data) {
                is String -> data
                is Token -> data.id
                else -> throw IllegalStateException("Data has to be String or Token Actual Type. " + data?.javaClass?.simpleName)
            }

        /**
         * An error alone makes an entry valid, so failed tokenizations reach the error check in
         * onSubmitClicked instead of being filtered out.
         */
        fun isValid() = data is String || data is Token || error != null
    }
}
