/*
 * Presenter for the payment settings tab container, which loads no data of its own. init runs the
 * base init and then asks the view to build its tabs. getData completes at once with nothing, and
 * hasData always reports true.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.cyratia.cyratia.core.mvp.BasePresenter
import com.cyratia.cyratia.features.invoicing.view.PaymentSettingsTabView

import rx.Observable

class PaymentSettingsTabPresenter(val teamId: String, val roleId: String): BasePresenter<PaymentSettingsTabView>() {
    // BasePresenter methods

    override fun init() {
        super.init()

        mView?.initTabs()
    }

    override fun getData(forceRefresh: Boolean): Observable<*> {
        return Observable.empty<Any>()
    }

    override fun hasData(): Boolean {
        return true
    }

    override fun dataCompleted() {
        // Nothing to do here
    }
}
