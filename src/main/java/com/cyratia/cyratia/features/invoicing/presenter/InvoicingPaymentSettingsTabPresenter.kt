/*
 * Presenter for a tab screen that loads nothing: init asks the view to build its tabs after the
 * base setup, getData returns an empty observable, dataCompleted does nothing, and hasData always
 * reports true.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.cyratia.features.invoicing.view.InvoicingPaymentSettingsTabView
import rx.Observable

class InvoicingPaymentSettingsTabPresenter(val teamId: String, val roleId: String) : BasePresenter<InvoicingPaymentSettingsTabView>() {
    override fun init() {
        super.init()
        mView?.initTabs()
    }

    override fun getData(type: DataServiceType?): Observable<*> {
        return Observable.empty<Any>()
    }

    override fun dataCompleted() {}

    override fun hasData(): Boolean {
        return true
    }
}
