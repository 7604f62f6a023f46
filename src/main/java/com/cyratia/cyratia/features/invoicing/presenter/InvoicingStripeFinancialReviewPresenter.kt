/*
 * Loads the Stripe payment account on an IO thread through the data wrapper, then fills the review
 * view with the bank account's last four digits and routing number. getData returns no items; it
 * records either the response or an error flag in presenter fields, and hasData and dataCompleted
 * read those fields. setup must run before getData because the wrapper is lateinit. The view is
 * set up at most once per presenter instance.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import android.util.Log
import com.cyratia.cyratia.api.models.stripe.StripePaymentAccountsResponse
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.cyratia.features.invoicing.data.InvoicingStripeFinancialReviewDataWrapper
import com.cyratia.cyratia.features.invoicing.view.InvoicingStripeFinancialReviewView
import rx.Observable
import rx.schedulers.Schedulers

class InvoicingStripeFinancialReviewPresenter : BasePresenter<InvoicingStripeFinancialReviewView>() {

    /**
     * Assigned only by setup; getData throws UninitializedPropertyAccessException if it runs
     * before setup.
     */
    private lateinit var dataWrapper: InvoicingStripeFinancialReviewDataWrapper

    private var errorGettingBankInfo = false
    /**
     * Becomes true once the view has the bank details, so later dataCompleted calls do not rebuild
     * it.
     */
    private var hasSetupStripeReviewForm = false
    private var stripePaymentAccountsResponse: StripePaymentAccountsResponse? = null

    fun setup(dataWrapper: InvoicingStripeFinancialReviewDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    override fun getData(type: DataServiceType): Observable<*> {
        return Observable.fromCallable {
            // Only FORCE_API gives forceRefresh = true; every other type passes false.
            dataWrapper.getData(InvoicingStripeFinancialReviewDataWrapper.Param(forceRefresh = type == DataServiceType.FORCE_API))
        }.switchMap {
            if (it is InvoicingStripeFinancialReviewDataWrapper.InvoicingStripeFinancialReviewData.Success) {
                errorGettingBankInfo = false
                stripePaymentAccountsResponse = it.stripePaymentsAccount
            } else {
                errorGettingBankInfo = true
            }
            // Emits nothing, so the outcome reaches the view only through the fields set above.
            Observable.empty<Any>()
        }.subscribeOn(Schedulers.io())
    }

    override fun dataCompleted() {
        if (!hasData()) {
            return
        }

        if (!hasSetupStripeReviewForm) {

            // A failed refresh after an earlier success keeps the old response, so the error and
            // the stale details can both be shown.
            if (errorGettingBankInfo) {
                mView?.showErrorGettingBankInfo()
            }

            stripePaymentAccountsResponse?.let { response ->
                val bankAccount = response.data.bankAccount

                mView?.setupFinancialReviewView(bankAccountNumber = bankAccount.last4, routingNumber = bankAccount.routingNumber)

                // Set only when a response exists, so after a failed load a later successful load
                // can still set up the form.
                hasSetupStripeReviewForm = true
            }
        } else {
            Log.d("StripeFinancialReview", "Screen called twice - shouldn't hit this")
        }
    }

    override fun hasData(): Boolean {
        // True once loading has either produced the account or failed, so a failed load reaches
        // dataCompleted and shows its error.
        return stripePaymentAccountsResponse != null || errorGettingBankInfo
    }

}
