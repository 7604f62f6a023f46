/*
 * Wraps one Stripe token request as an RxJava 2 Observable tagged with a label. On subscription it
 * asks Stripe for a PII token when sensitiveInfo is set, and otherwise for a bank account token
 * when params are set. The callback's outcome, success or failure, is emitted as a single
 * GetTokenResult, and then the stream completes.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Token
import io.reactivex.Observable
import io.reactivex.Observer

class GetStripeTokenObservable(
    private val stripe: Stripe,
    internal val label: String,
    private val sensitiveInfo: String?,
    private val bankAccountTokenParams: BankAccountTokenParams?
) : Observable<GetTokenResult>() {

    /**
     * Failures never reach onError; they are packed into the result with a null token, so a merged
     * stream of several requests keeps running. If both inputs are null, nothing is emitted and
     * the observer never completes.
     */
    override fun subscribeActual(observer: Observer<in GetTokenResult>?) {

        // sensitiveInfo wins when both inputs are set, and the return stops a second request.
        if (sensitiveInfo != null) {
            stripe.createPiiToken(
                    sensitiveInfo,
                    callback = object : ApiResultCallback<Token> {
                        override fun onSuccess(token: Token) {
                            observer?.onNext(GetTokenResult(label, token, null))
                            observer?.onComplete()
                        }

                        override fun onError(error: Exception) {
                            observer?.onNext(GetTokenResult(label, null, error))
                            observer?.onComplete()
                        }
                    })
            return
        }

        if(bankAccountTokenParams != null){
            stripe.createBankAccountToken(bankAccountTokenParams,
                callback = object : ApiResultCallback<Token> {
                    override fun onSuccess(token: Token) {
                        observer?.onNext(GetTokenResult(label, token, null))
                        observer?.onComplete()
                    }

                    override fun onError(error: Exception) {
                        observer?.onNext(GetTokenResult(label, null, error))
                        observer?.onComplete()
                    }
                })
        }
    }
}
