/*
 * Loads a team's payment-account status and turns it into the text of a status card, then handles
 * the card's single action button. getData runs the data wrapper on the IO scheduler, keeps only a
 * Success result and stores its team, role and account in fields, emitting no items itself.
 * hasData and dataCompleted read those fields, so setup must run before getData, and dataCompleted
 * draws nothing until all three are set. onActionClicked picks its branch by comparing the
 * button's text to a resource string, then either resends the confirmation email or opens the
 * login page in a browser.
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
import com.cyratia.cyratia.features.invoicing.view.InvoicingPaymentSettingsAccountView
import java.util.concurrent.Callable
import org.joda.time.DateTime
import org.joda.time.Days
import rx.Observable
import rx.functions.Func1
import rx.schedulers.Schedulers

class InvoicingPaymentSettingsAccountPresenter(val teamId: String?, val roleId: String?) : BasePresenter<InvoicingPaymentSettingsAccountView>() {

    // data
    private lateinit var dataWrapper: InvoicingPaymentSettingsDataWrapper
    private var team: Team? = null
    private var role: TeamRole? = null
    private var wepayAccount: WepayAccount? = null
    /**
     * Opened by onActionClicked for every action other than resending the email; nothing here
     * reassigns it.
     */
    private var wepayLoginHref: String = "https://www.wepay.com/login"

    fun setup(dataWrapper: InvoicingPaymentSettingsDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    override fun getData(dataServiceType: DataServiceType): Observable<*> {
        mView?.showLoading()
        return Observable
                .fromCallable({
                    // Only FORCE_API sets forceRefresh, so every other service type leaves the
                    // refresh choice to the wrapper. A null roleId is sent as an empty string.
                    dataWrapper.getData(InvoicingPaymentSettingsDataWrapper.Param(forceRefresh = (dataServiceType == DataServiceType.FORCE_API), roleId = roleId ?: ""))
                })
                .filter({ it is InvoicingPaymentSettingsDataWrapper.InvoicingPaymentSettingsData.Success })
                .cast(InvoicingPaymentSettingsDataWrapper.InvoicingPaymentSettingsData.Success::class.java)
                .switchMap({
                    // These field writes are the only output. The empty observable completes
                    // without items, so subscribers see completion only.
                    team = it.team
                    role = it.role
                    wepayAccount = it.grantedWePayAccount

                    Observable.empty<Any>()
                })
                .subscribeOn(Schedulers.io())
    }

    override fun hasData(): Boolean {
        // A Success whose account is null fails this check, so dataCompleted returns before
        // showContent and the loading state set in getData stays.
        return team != null && role != null && wepayAccount != null
    }

    override fun dataCompleted() {
        if (!hasData()) {
            return
        }

        // data
        val confirmedEmail = wepayAccount?.hasConfirmedEmailAddress ?: false
        // A missing state counts as pending. A state outside the four handled strings sets no
        // title, subtitle or action text, but the account card below is still filled and shown.
        val accountStatus = wepayAccount?.wepayAccountState ?: "pending"
        val expiredAtMessage = getExpiredAtMessage(wepayAccount?.expiredAt)

        if (accountStatus == "pending") {
            mView?.setStatusTitle(R.string.invoicing_payment_settings_status_pending_title)

            // An unconfirmed email turns the button into the resend action, which onActionClicked
            // recognises only by this exact resource text.
            if (confirmedEmail) {
                mView?.setStatusSubtitle(subtitle = expiredAtMessage)
                mView?.setActionText(R.string.invoicing_payment_settings_status_action)
            }
            else {
                mView?.setStatusSubtitle(R.string.invoicing_payment_settings_status_confirm_email_subtitle)
                mView?.setActionText(R.string.invoicing_payment_settings_status_resend_email)
            }
        }
        else if (accountStatus == "action_required") {
            mView?.setStatusTitle(R.string.invoicing_payment_settings_status_action_required_title)
            mView?.setStatusSubtitle(subtitle = expiredAtMessage)
            mView?.setActionText(R.string.invoicing_payment_settings_status_action)
        }
        else if (accountStatus == "active") {
            mView?.setStatusTitle(R.string.invoicing_payment_settings_status_active_title)
            mView?.setStatusSubtitle(R.string.invoicing_payment_settings_status_ready_to_go_subtitle)
            mView?.setActionText(R.string.invoicing_payment_settings_status_action)
        }
        else if (accountStatus == "disabled") {
            mView?.setStatusTitle(R.string.invoicing_payment_settings_status_disabled_title)
            mView?.setStatusSubtitle(R.string.invoicing_payment_settings_disabled_subtitle)
            mView?.setActionText(R.string.invoicing_payment_settings_status_action)
        }

        mView?.hideEmail()

        // populate card
        val account = wepayAccount
        if (account != null) {
            mView?.setAccountName(account.accountName)
            mView?.setAccountId(account.wepayAccountId)

            // An empty full name hides the owner row instead of showing a blank value.
            if (account.userFullName.isEmpty()) {
                mView?.hideOnwer()
            }
            else {
                mView?.setOwner(account.userFullName)
            }
        }

        mView?.showContent()
    }

    fun onActionClicked(actionText: String) {
        // The branch is chosen by the resolved string, so the view must pass back exactly the text
        // set from this resource. Any other text opens the login page.
        if (actionText == CoreApplication.resources.getString(R.string.invoicing_payment_settings_status_resend_email)) {
            Analytics.logEvent("Invoicing", "Resend WePay Confirmation")

            // A null account id is sent as an empty string. On callback the view's result is
            // marked updated and a snackbar confirms the email was sent.
            dataWrapper.sendConfirmationEmail(wepayAccount?.id ?: "", {
                mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED)
                mView?.showEmailSentSnackbar(CoreApplication.resources.getString(R.string.invoicing_payment_email_sent))
            })
        }
        else {
            Analytics.logEvent("Invoicing", "Manage WePay Account")

            val url = wepayLoginHref
            val intent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url))
            mView?.startView(intent)
        }
    }

    private fun getExpiredAtMessage(expiredAtStr: String?): String {
        // Kept as the result when the expiry is missing or cannot be parsed.
        var expiredAtMessage = CoreApplication.resources.getString(R.string.invoicing_payment_settings_status_finish_setting_up_subtitle)
        val expiredAtString = expiredAtStr ?: ""

        if (!expiredAtString.isNullOrEmpty()) {
            try {
                val expiredAtDate = DateTime(expiredAtStr)
                // Counts calendar days between local dates, ignoring the time of day. For example,
                // now at 01:00 and expiry tomorrow at 23:00 gives 1. An expiry in the past gives a
                // negative count.
                val daysBetween = Days.daysBetween(DateTime.now().toLocalDate(), expiredAtDate.toLocalDate())
                expiredAtMessage = String.format(CoreApplication.resources.getString(R.string.invoicing_payment_settings_status_xxx_days_subtitle), daysBetween.days)
            }
            catch (e: Exception) {
                // A parse failure is only logged, so the subtitle falls back to the default
                // message.
                Log.e(javaClass.simpleName, "Unable to parse expiredAt date " + expiredAtString)
            }
        }

        return expiredAtMessage
    }
}
