/*
 * Drives a screen that requests a WePay account for one team. getData loads the team and current
 * user through the data wrapper on an IO thread, dataCompleted prefills the view from them, and
 * onSave reads the edited fields back and submits them. setup must run before getData or onSave
 * because dataWrapper is lateinit. Actions are disabled when loading or saving starts, and only
 * dataCompleted re-enables them once data exists.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import android.content.Intent
import com.cyratia.cyratia.api.models.snapi.internal.Template
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.mvp.BasePresenter
import com.cyratia.cyratia.core.mvp.ICreateEditPresenter
import com.cyratia.cyratia.features.invoicing.data.CreateAccountDataWrapper
import com.cyratia.cyratia.features.invoicing.view.CreateAccountView
import rx.Observable
import rx.schedulers.Schedulers

class CreateAccountPresenter(
        private val teamId: String,
        private val roleId: String
) : BasePresenter<CreateAccountView>(), ICreateEditPresenter {

    /**
     * Assigned only by setup; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var dataWrapper: CreateAccountDataWrapper
    private var team: Team? = null
    private var currentUser: User? = null
    private var teamPrefs: TeamsPreference? = null

    fun setup(dataWrapper: CreateAccountDataWrapper) {
        // Setup of data wrapper
        this.dataWrapper = dataWrapper
    }

    override fun initEdit() {

    }

    /**
     * The loading state is shown as soon as this is called, but the wrapper call runs later, on
     * the io scheduler, when the result is subscribed. The returned Observable never emits items.
     * filter drops non-Success results. A Success only stores team, user and prefs in fields
     * before switchMap yields an empty stream, so subscribers see just completion or an error.
     */
    override fun getData(forceRefresh: Boolean): Observable<*> {
        mView?.disableAction()
        mView?.showLoading()
        Observable.fromCallable { dataWrapper.getData(CreateAccountDataWrapper.Param(forceRefresh, teamId)) }
                .filter { it is CreateAccountDataWrapper.InvoicingCreateAccountData.Success }
                .cast(CreateAccountDataWrapper.InvoicingCreateAccountData.Success::class.java)
                .switchMap {
                    team = it.team
                    currentUser = it.currentUser
                    teamPrefs = it.prefs
                    Observable.empty<Any>()
                }
                .subscribeOn(Schedulers.io())
                .also { return it }
    }

    override fun dataCompleted() {
        // If loading failed or was not a Success, team or user stays null, and the view stays in
        // its loading state with actions disabled.
        if (hasData()) {
            mView?.run {

                // Missing user values become empty strings, so the view fields are never set to
                // null.
                firstName = currentUser?.firstName ?: ""
                lastName = currentUser?.lastName ?: ""
                email = currentUser?.email ?: ""
                accountName = team?.name.toString()
                accountDescription = "WePay Account for ${team?.name}"
                // Currency always starts as USD; onSave turns it into the US or CA code.
                currency = "USD"

                enableAction()
                showContent()
            }
        }
    }

    override fun hasData(): Boolean {
        // Only user and team are required; prefs may still be null.
        return currentUser != null && team != null
    }

    override fun generateFromView(): Template {
        return Template()
    }

    override fun onSave() {
        mView?.disableAction()
        mView?.showSaving()
        // The constructor's team id is sent, not the loaded Team. If the view is gone, every field
        // falls back to an empty string.
        val team = teamId
        val firstName = mView?.firstName ?: ""
        val lastName = mView?.lastName ?: ""
        val email = mView?.email ?: ""
        val accountName = mView?.accountName ?: ""
        val accountDescription = mView?.accountDescription ?: ""
        // USD maps to a US account, anything else to a Canadian one
        val currency = if (mView?.currency == "USD") "US" else "CA"

        // The last two lambdas are the success and failure callbacks, and both end by finishing
        // the view.
        dataWrapper.createWePayAccountsWithAccess(team,
                firstName,
                lastName,
                email,
                accountName,
                accountDescription,
                currency, { onSuccess() }, { mView?.finishView() })
    }

    private fun onSuccess() {
        val intent = Intent()
        intent.putExtra("extra_intent_message", "Your WePay account request has been submitted.")

        // Result code RESULT_UPDATED with the message extra reports a submitted request; the failure callback
        // finishes without setting a result.
        mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED, intent)
        mView?.finishView()
    }
}
