/*
 * Loads a team, role and WePay account through the data wrapper, keeps them in fields, and turns
 * the account's flags and state into a status title, subtitle, action label and four-step
 * checklist on the view. setup must run first, because getData and onActionClicked both use the
 * lateinit wrapper. getData emits no items and only fills the fields as a side effect.
 * dataCompleted then reads those fields and does nothing until all three are set. onActionClicked
 * chooses its branch from the button's shown text, which dataCompleted set: either it resends the
 * confirmation email or it opens the WePay login page in a browser.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import android.content.Intent
import android.net.Uri
import android.util.Log
import com.cyratia.core.CoreApplication
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import com.cyratia.core.mvp.BasePresenter
import com.cyratia.core.services.data.DataServiceType
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.data.InvoicingPaymentSettingsDataWrapper
import com.cyratia.cyratia.features.invoicing.view.InvoicingPaymentSettingsStatusView
import org.joda.time.DateTime
import org.joda.time.Days
import rx.Observable
import rx.schedulers.Schedulers

class InvoicingPaymentSettingsStatusPresenter(val teamId: String?, val roleId: String?) : BasePresenter<InvoicingPaymentSettingsStatusView>() {
    /**
     * Set only by setup; reading it before setup has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataWrapper: InvoicingPaymentSettingsDataWrapper
    private var team: Team? = null
    private var role: TeamRole? = null
    private var wepayAccount: WepayAccount? = null
    /**
     * Fixed page opened by every action click except the resend-email one.
     */
    private var wepayLoginHref: String? = "https://www.wepay.com/login"

    public fun setup(dataWrapper: InvoicingPaymentSettingsDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    /**
     * The action is disabled and loading shown at once, before any subscription. The returned
     * observable runs the wrapper call on the IO scheduler, drops any result that is not Success
     * (the fields then keep their old values), and completes without emitting.
     */
    override fun getData(type: DataServiceType?): Observable<*> {
        mView?.disableAction()
        mView?.showLoading()
        val observable = Observable.fromCallable {
            // Only FORCE_API asks for a remote load; any other type, including null, passes false.
            val forceRemote = type == DataServiceType.FORCE_API
            // A null roleId is sent as an empty string.
            dataWrapper.getData(InvoicingPaymentSettingsDataWrapper.Param(forceRemote, roleId ?: ""))
        }
        .filter({ data -> data is InvoicingPaymentSettingsDataWrapper.InvoicingPaymentSettingsData.Success })
        .cast(InvoicingPaymentSettingsDataWrapper.InvoicingPaymentSettingsData.Success::class.java)
        .switchMap({ data ->
            team = data.team
            role = data.role
            wepayAccount = data.grantedWePayAccount
            // Fields are filled as a side effect; the empty observable just lets the stream
            // complete.
            Observable.empty<Any>()
        }).subscribeOn(Schedulers.io())
        return observable
    }

    override fun dataCompleted() {
        // If any of team, role or account is still null, the view stays in its loading,
        // action-disabled state.
        if (!hasData()) return

        val confirmed = wepayAccount?.hasConfirmedEmailAddress ?: false
        val kyc = wepayAccount?.hasCompletedKyc ?: false
        val bank = wepayAccount?.hasCompletedBankAccount ?: false
        // A missing state counts as pending. A state outside the four handled below leaves title,
        // subtitle and action text unchanged, but the checklist is still drawn.
        val status = wepayAccount?.wepayAccountState ?: "pending"
        // Computed even for states that never show it.
        val expires = getExpiredAtMessage(wepayAccount?.expiredAt)
        mView?.enableAction()
        if (status == "pending") {
            mView?.setStatusTitle(R.string.invoicing_payment_settings_status_pending_title)
            // An unconfirmed pending account gets the resend-email label, which onActionClicked
            // matches by text to pick the resend branch.
            if (confirmed) {
                mView?.setStatusSubtitle(null, expires)
                mView?.setActionText(R.string.invoicing_payment_settings_status_action)
            } else {
                mView?.setStatusSubtitle(R.string.invoicing_payment_settings_status_confirm_email_subtitle)
                mView?.setActionText(R.string.invoicing_payment_settings_status_resend_email)
            }
        } else if (status == "action_required") {
            mView?.setStatusTitle(R.string.invoicing_payment_settings_status_action_required_title)
            mView?.setStatusSubtitle(null, expires)
            mView?.setActionText(R.string.invoicing_payment_settings_status_action)
        } else if (status == "active") {
            mView?.setStatusTitle(R.string.invoicing_payment_settings_status_active_title)
            mView?.setStatusSubtitle(R.string.invoicing_payment_settings_status_ready_to_go_subtitle)
            mView?.setActionText(R.string.invoicing_payment_settings_status_action)
        } else if (status == "disabled") {
            mView?.setStatusTitle(R.string.invoicing_payment_settings_status_disabled_title)
            mView?.setStatusSubtitle(R.string.invoicing_payment_settings_disabled_subtitle)
            mView?.setActionText(R.string.invoicing_payment_settings_status_action)
        }
        // email confirmation
        val checkListIconTwo = if (confirmed) R.drawable.icon_wepay_checklist_done else R.drawable.icon_wepay_checklist_email
        // kyc
        val checkListIconThree = if (kyc) R.drawable.icon_wepay_checklist_done else R.drawable.icon_wepay_checklist_verify
        // bank account
        val checkListIconFour = if (bank) R.drawable.icon_wepay_checklist_done else R.drawable.icon_wepay_checklist_bank
        // The first checklist step always shows as done, whatever the account flags are.
        mView?.setStatusOne(R.drawable.icon_wepay_checklist_done, R.string.invoicing_payment_settings_status_one_title, R.string.invoicing_payment_settings_status_one_subtitle)
        mView?.setStatusTwo(checkListIconTwo, R.string.invoicing_payment_settings_status_two_title, R.string.invoicing_payment_settings_status_two_subtitle)
        mView?.setStatusThree(checkListIconThree, R.string.invoicing_payment_settings_status_three_title, R.string.invoicing_payment_settings_status_three_subtitle)
        mView?.setStatusFour(checkListIconFour, R.string.invoicing_payment_settings_status_four_title, R.string.invoicing_payment_settings_status_four_subtitle)
        mView?.showContent()
    }

    override fun hasData(): Boolean {
        return team != null && role != null && wepayAccount != null
    }

    public fun onActionClicked(actionText: String) {
        // Matches the visible label against the same string resource that dataCompleted used, so
        // both must keep using that resource; any other text, including before data loads, opens
        // the browser.
        if (actionText == CoreApplication.resources.getString(R.string.invoicing_payment_settings_status_resend_email)) {
            Analytics.logEvent("Invoicing", "Resend WePay Confirmation")
            // A null account id is sent as an empty string.
            val wepayAccountId = wepayAccount?.id ?: ""
            // Once the wrapper calls back, the view result is marked updated and a confirmation
            // snackbar is shown.
            dataWrapper.sendConfirmationEmail(wepayAccountId) {
                mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED) 
                mView?.showEmailSentSnackbar(CoreApplication.resources.getString(R.string.invoicing_payment_email_sent)) }
        } else {
            Analytics.logEvent("Invoicing", "Manage WePay Account")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(wepayLoginHref))
            mView?.startView(intent) 
        }
    }

    /**
     * Falls back to the finish-setting-up message when expiredAt is null, empty or cannot be
     * parsed; otherwise it returns the days-remaining message.
     */
    private fun getExpiredAtMessage(expiredAt: String?): String {
        var message = CoreApplication.resources.getString(R.string.invoicing_payment_settings_status_finish_setting_up_subtitle)
        if (expiredAt.isNullOrEmpty()) return message
        try {
            val iso = DateTime(expiredAt)
            // Counts whole calendar days and ignores the time of day: with today the 10th and an
            // expiry of the 13th at 01:00, daysRemaining is 3. A past expiry gives a negative
            // number.
            val daysRemaining = Days.daysBetween(DateTime.now().toLocalDate(), iso.toLocalDate()).days
            message = String.format(CoreApplication.resources.getString(R.string.invoicing_payment_settings_status_xxx_days_subtitle), daysRemaining)
        } catch (ex: Exception) {
            Log.e(this.javaClass.simpleName, "Unable to parse expiredAt date $expiredAt")
        }
        return message
    }
}
