package com.cyratia.cyratia.features.invoicing.presenter

import com.google.gson.Gson
import com.stripe.android.Stripe
import com.cyratia.cyratia.features.invoicing.view.FormField
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * A null userInput throws here; each token is tagged with the field's name.
 */
private fun FormField.createObservableFromFormField(stripe: Stripe) : Observable<InvoicingStripePaymentSettingsPresenter.ProcessedFormFieldData> =
        GetStripeTokenObservable(stripe, label, userInput!!, null)
        .map { InvoicingStripePaymentSettingsPresenter.ProcessedFormFieldData(it.token, it.label, field.name) }

/**
 * Serializes the whole object through Gson as a UTF-8 JSON request body.
 */
fun PaymentsApiObject.toRequestBody() : RequestBody =
        "application/json; charset=utf-8".toMediaTypeOrNull().let { type ->
            Gson().toJsonTree(this).toString().let {
                RequestBody.create(type, it)
            }
        }
