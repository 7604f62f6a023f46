/*
 * Drives a screen that creates a WePay account for a team: getData loads the team, role, current
 * user and preferences off the main thread, dataCompleted prefills the view from them, and onSave
 * sends the view's values to the data wrapper. setup must run before getData or onSave, because
 * dataWrapper is lateinit and both read it. The view's action is disabled at the start of each
 * load or save, and is enabled again only by dataCompleted.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import android.content.Intent
import com.cyratia.api.models.internal.Template
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.mvp.ICreateEditPresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.cyratia.features.invoicing.data.InvoicingCreateAccountDataWrapper
import com.cyratia.cyratia.features.invoicing.view.InvoicingCreateAccountView
import rx.Observable
import rx.schedulers.Schedulers

class InvoicingCreateAccountPresenter(private val teamId: String, private val roleId: String) :
        BasePresenter<InvoicingCreateAccountView>(), ICreateEditPresenter {

    private lateinit var dataWrapper: InvoicingCreateAccountDataWrapper

    /**
     * Written inside getData's switchMap on the io scheduler, then read later by hasData and
     * dataCompleted.
     */
    private var role: TeamRole? = null
    private var currentUser: User? = null
    private var team: Team? = null
    private var teamPrefs: TeamsPreference? = null

    fun setup(dataWrapper: InvoicingCreateAccountDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    /**
     * Emits no items. Non-Success results are dropped by the filter, and a Success only fills the
     * fields before returning empty, so a subscriber sees completion or an error thrown by the
     * wrapper.
     */
    override fun getData(type: DataServiceType): Observable<*> {
        mView?.disableAction()
        mView?.showLoading()

        // FORCE_API is compared by identity, so the wrapper's first Param flag is true only for
        // that type.
        return Observable.fromCallable<InvoicingCreateAccountDataWrapper.InvoicingCreateAccountData> {
            dataWrapper.getData(InvoicingCreateAccountDataWrapper.Param(
                    type === DataServiceType.FORCE_API,
                    teamId,
                    roleId))
        }
            .filter(InvoicingCreateAccountSuccessFilter)
            .cast<InvoicingCreateAccountDataWrapper.InvoicingCreateAccountData.Success>(InvoicingCreateAccountDataWrapper.InvoicingCreateAccountData.Success::class.java)
            .switchMap { data ->
                team = data.team
                role = data.role
                currentUser = data.currentUser
                teamPrefs = data.prefs
                Observable.empty<Any>()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun dataCompleted(): Unit {
        // Needs both currentUser and team; if either is null, the view stays in its loading state
        // with the action disabled.
        if (!hasData()) return
        mView?.run {
            firstName = currentUser?.firstName ?: ""
            lastName = currentUser?.lastName ?: ""
            email = currentUser?.email ?: ""
            accountName = team?.name.toString()
            accountDescription = "WePay Account for " + team?.name
            currency = "USD"
            enableAction()
            showContent()
        }
    }

    override fun initEdit() {

    }

    override fun hasData(): Boolean {
        return currentUser != null && team != null
    }

    override fun generateFromView(): Template? {
        return Template()
    }

    override fun onSave() {
        mView?.disableAction()
        mView?.showSaving()


        val firstName = mView?.firstName ?: ""
        val lastName = mView?.lastName ?: ""
        val email = mView?.email ?: ""
        val accountName = mView?.accountName ?: ""
        val accountDescription = mView?.accountDescription ?: ""
        // Any value other than exactly "USD" maps to "CA", including a null view or currency. For
        // example, "CAD" gives "CA".
        val countryCode = if (mView?.currency.equals("USD")) "US" else "CA"

        // On failure, an analytics event is logged and the view is finished without setting a
        // result. On success, onSuccess runs.
        dataWrapper.createWePayAccountsWithAccess(teamId, firstName, lastName, email, accountName,
                accountDescription, countryCode, this::onSuccess,
                {
                    Analytics.logEvent("Invoicing", "Error", "WePay Signup")
                    mView?.finishView()
                }
        )
    }

    /**
     * Hands RESULT_UPDATED and a message extra back to the caller before finishing the view.
     */
    private fun onSuccess() {
        Analytics.logEvent("Invoicing", "WePay Signup Complete")
        val intent = Intent()
        intent.putExtra("extra_intent_message", "Your WePay account request has been submitted.")
        mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED, intent)
        mView?.finishView()
    }
}
