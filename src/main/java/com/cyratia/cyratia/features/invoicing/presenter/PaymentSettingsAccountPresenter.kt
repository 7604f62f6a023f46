/*
 * Presenter for a payment account screen that loads payment settings on an IO thread and caches
 * the team and the granted WePay account. dataCompleted then turns that cache into the view's
 * status title, subtitle, action text and account details. onActionClicked either resends a
 * confirmation email or opens the WePay login page. setup must run before getData or
 * onActionClicked, because both read the lateinit data wrapper.
 */
package com.cyratia.cyratia.features.invoicing.presenter

import android.content.Intent
import android.net.Uri

import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import com.cyratia.cyratia.core.mvp.BasePresenter
import com.cyratia.cyratia.features.invoicing.data.PaymentSettingsDataWrapper
import com.cyratia.cyratia.features.invoicing.view.PaymentSettingsAccountView

import rx.Observable
import rx.schedulers.Schedulers

class PaymentSettingsAccountPresenter(val teamId: String?): BasePresenter<PaymentSettingsAccountView>() {
    // Member variables

    lateinit private var dataWrapper: PaymentSettingsDataWrapper // Must be initialized with setup() method

    // Cache of current data

    private var team: Team? = null
    /**
     * Only getData's switchMap writes these two cache fields; hasData, dataCompleted and
     * onActionClicked read them.
     */
    private var wepayAccount: WepayAccount? = null

    // Private member variables

    private var wepayLoginHref = "https://www.wepay.com/login"

    // Setup

    fun setup(dataWrapper: PaymentSettingsDataWrapper) {
        this.dataWrapper = dataWrapper
    }

    // Presenter methods

    override fun getData(forceRefresh: Boolean): Observable<*> {
        // Only dataCompleted replaces this loading state with content, and only once both cache
        // fields are filled.
        mView?.showLoading()

        // Get the data

        return Observable.fromCallable { dataWrapper.getData(PaymentSettingsDataWrapper.Param(forceRefresh)) }
                .filter { it is PaymentSettingsDataWrapper.InvoicingPaymentSettingsData.Success }.cast(PaymentSettingsDataWrapper.InvoicingPaymentSettingsData.Success::class.java)
                .switchMap {
                    // The filter above drops results that are not Success, so a failed load never
                    // reaches here and leaves the cache as it was.
                    team = it.team
                    wepayAccount = it.grantedWePayAccount

                    // Subscribers receive completion and no items, so the loaded data reaches the
                    // view only through the cache fields.
                    Observable.empty<Any>()
                }.subscribeOn(Schedulers.io())
    }

    override fun hasData(): Boolean {
        // If either field is null, dataCompleted renders nothing and the view keeps its loading
        // state.
        return team != null && wepayAccount != null
    }

    override fun dataCompleted() {
        if(hasData()) {
            // Get the wepay account state

            val hasConfirmedEmailAddress = wepayAccount?.hasConfirmedEmailAddress ?: false
            // A null state is treated as pending, which then chooses its subtitle by email
            // confirmation.
            val wepayAccountState = wepayAccount?.wepayAccountState ?: "pending"
            // The view formats this message, and only the confirmed-pending and action_required
            // branches use it.
            val expiredAtMessage = mView?.getExpiredAtMessage(wepayAccount?.expiredAt)

            // Set the status

            when (wepayAccountState) {
                "active" -> {
                    // A state that matches none of the four branches sets no title, subtitle or
                    // action text.
                    mView?.setStatusTitle(R.string.invoicing_payment_settings_status_active_title)
                    mView?.setStatusSubtitle(R.string.invoicing_payment_settings_status_ready_to_go_subtitle)
                    mView?.setActionText(R.string.invoicing_payment_settings_status_action)
                }
                "pending" -> {
                    mView?.setStatusTitle(R.string.invoicing_payment_settings_status_pending_title)

                    // For example, a pending account with an unconfirmed email gets the
                    // confirm-email subtitle and the resend-email action text. A pending account
                    // with a confirmed email gets the expiry message instead.
                    if (hasConfirmedEmailAddress) {
                        mView?.setStatusSubtitle(null, expiredAtMessage)
                        mView?.setActionText(R.string.invoicing_payment_settings_status_action)
                    } else {
                        mView?.setStatusSubtitle(R.string.invoicing_payment_settings_status_confirm_email_subtitle)
                        mView?.setActionText(R.string.invoicing_payment_settings_status_resend_email)
                    }
                }
                "disabled" -> {
                    mView?.setStatusTitle(R.string.invoicing_payment_settings_status_disabled_title)
                    mView?.setStatusSubtitle(R.string.invoicing_payment_settings_disabled_subtitle)
                    mView?.setActionText(R.string.invoicing_payment_settings_status_action)
                }
                "action_required" -> {
                    mView?.setStatusTitle(R.string.invoicing_payment_settings_status_action_required_title)
                    mView?.setStatusSubtitle(null, expiredAtMessage)
                    mView?.setActionText(R.string.invoicing_payment_settings_status_action)
                }
            }

            // Set the account information

            mView?.hideEmail()

            if(wepayAccount != null) {
                mView?.setAccountName(wepayAccount!!.accountName)
                mView?.setAccountId(wepayAccount!!.wepayAccountId)

                // An empty full name hides the owner row instead of showing a blank value.
                if(wepayAccount!!.userFullName.isEmpty()) {
                    mView?.hideOnwer()
                } else {
                    mView?.setOwner(wepayAccount!!.userFullName)
                }
            }

            // Hide the loading an show the content

            mView?.showContent()
        }
    }

    /**
     * true sends the confirmation email for the cached account, and the callback sets view result
     * RESULT_UPDATED and shows a snackbar. false opens the WePay login page through an ACTION_VIEW intent.
     */
    fun onActionClicked(resendEmail: Boolean) {
        if(resendEmail) {
            dataWrapper.sendConfirmationEmail(wepayAccount?.id ?: "") {
                mView?.setViewResult(BaseMVPActivity.RESULT_UPDATED)
                mView?.showEmailSentSnackbar()
            }
        } else {
            val webpage = Intent(Intent.ACTION_VIEW, Uri.parse(wepayLoginHref))
            mView?.startView(webpage)
        }
    }
}
