/*
 * Shows a payment account's details and setup status as a passive view that the presenter fills
 * through the PaymentSettingsAccountView setters. onAttach requires the hosting context to
 * implement OnPaymentSettingsAction, and that host receives the action-button label and snackbar
 * messages. The host reports button clicks back through onActionClicked, which the fragment turns
 * into a boolean for the presenter. onCreateView hands the presenter a data wrapper around the
 * session and then binds every TextView. Pull-to-refresh re-runs the presenter's init, and the
 * presenter is built from the "team_id" argument.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.features.invoicing.data.PaymentSettingsDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.PaymentSettingsAccountPresenter
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime
import org.joda.time.Days
import com.cyratia.cyratia.core.fragments.BaseMVPFragment

@AndroidEntryPoint(BaseMVPFragment::class)
class PaymentSettingsAccountFragment :
    Hilt_PaymentSettingsAccountFragment<PaymentSettingsAccountPresenter>(),
    PaymentSettingsAccountView,
    PaymentSettingsTabActivity.OnActionClickListener {

    /**
     * Holds the host activity and is assigned in onAttach, so any setter that uses it before
     * attach fails as an uninitialized lateinit.
     */
    private lateinit var action: OnPaymentSettingsAction

    private lateinit var accountTitle: TextView
    private lateinit var accountSubtitle: TextView
    private lateinit var accountName: TextView
    private lateinit var accountOwnerLabel: TextView
    private lateinit var accountOwner: TextView
    private lateinit var accountEmailLabel: TextView
    private lateinit var accountEmail: TextView
    private lateinit var accountAccountId: TextView
    private lateinit var accountCurrency: TextView
    lateinit var baseContainerView : BaseContainerView

    private var forceRefresh = false
    private lateinit var swipeRefreshLayout : SwipeRefreshLayout

    @Inject
    lateinit var appSession: AppSession

    companion object {
        @JvmStatic
        fun newInstance(teamId: String, roleId: String): Fragment {
            val args = Bundle()
            // The "team_id" key must match the one read in newPresenter, otherwise the presenter
            // receives a null team id.
            args.putString("team_id", teamId)
            args.putString("role_id", roleId)

            val fragment = PaymentSettingsAccountFragment()
            fragment.arguments = args

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is OnPaymentSettingsAction) {
            this.action = context
        } else {
            // Fails at attach time instead of leaving action unset, because setActionText and
            // showEmailSentSnackbar depend on it.
            throw ClassCastException("$context must implement OnPaymentSettingsAction.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_invoicing_payment_settings_account, container, false)
        // appSession is already populated here because Hilt injects fragments during onAttach.
        presenter.setup(PaymentSettingsDataWrapper(appSession))

        // UI Initializers
        baseContainerView = view.findViewById(R.id.baseContainerView_invoicing_payment_settings_account)

        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_invoicing_payment_settings_account_content)
        // The refresh spinner is cleared right after presenter.init() returns, so
        // baseContainerView's loading state is the only lasting indicator. Because of that,
        // didUserForceRefresh sees isRefreshing as true only during the synchronous part of init.
        swipeRefreshLayout.setOnRefreshListener {
            baseContainerView.showLoading()
            presenter?.init()
            swipeRefreshLayout.isRefreshing = false
        }
        // The pull distance is given in pixels.
        swipeRefreshLayout.setDistanceToTriggerSync(300)

        accountTitle = view.findViewById(R.id.fontTextView_invoicing_payment_settings_account_title)
        accountSubtitle = view.findViewById(R.id.fontTextView_invoicing_payment_settings_account_subtitle)
        accountName = view.findViewById(R.id.fontTextView_invoicing_payment_settings_account_name)
        accountOwnerLabel = view.findViewById(R.id.fontTextView_invoicing_payment_settings_account_owner_label)
        accountOwner = view.findViewById(R.id.fontTextView_invoicing_payment_settings_account_owner)
        accountEmailLabel = view.findViewById(R.id.fontTextView_invoicing_payment_settings_account_email_label)
        accountEmail = view.findViewById(R.id.fontTextView_invoicing_payment_settings_account_email)
        accountAccountId = view.findViewById(R.id.fontTextView_invoicing_payment_settings_account_account)
        accountCurrency = view.findViewById(R.id.fontTextView_invoicing_payment_settings_account_currency)

        return view
    }

    override fun getFriendlyScreenName(): String {
        return getString(R.string.friendly_screens_invoicing_payment_settings_account)
    }

    override fun showLoading() {
        baseContainerView.showLoading()
    }

    override fun showEmpty() {
        baseContainerView.showEmpty()
    }

    override fun showSaving() {
        baseContainerView.showSaving()
    }

    override fun showContent() {
        baseContainerView.showContent()
    }

    override fun didUserForceRefresh(): Boolean {
        // Lets the presenter tell a user-driven reload apart from a normal load.
        return swipeRefreshLayout.isRefreshing || forceRefresh
    }

    override fun newPresenter(): PaymentSettingsAccountPresenter {
        // The team id is null when the fragment was created without newInstance's arguments.
        return PaymentSettingsAccountPresenter(arguments?.getString("team_id"))
    }

    override fun setAccountName(value: String) {
        accountName.text = value
    }

    /**
     * A resource id takes precedence over literal text; if both are null, the title is set to null
     * and shows nothing.
     */
    override fun setStatusTitle(titleResId: Int?, title: String?) {
        if (titleResId != null) {
            accountTitle.setText(titleResId)
        } else {
            accountTitle.text = title
        }
    }

    override fun setStatusSubtitle(subtitleResId: Int?, subtitle: String?) {
        if (subtitleResId != null) {
            accountSubtitle.setText(subtitleResId)
        } else {
            accountSubtitle.text = subtitle
        }
    }

    /**
     * The label is resolved in order: resource id first, then the literal value, and finally the
     * default manage-account string when both are null.
     */
    override fun setActionText(valueResId: Int?, value: String?) {
        var actionText: String? = null
        if (valueResId != null) {
            actionText = resources.getString(valueResId)
        } else {
            actionText = value
        }

        action.setActionText(actionText ?: getString(R.string.invoicing_manage_wepay_account))
    }

    override fun setOwner(value: String) {
        accountOwner.text = value
    }

    override fun setEmail(value: String) {
        accountEmail.text = value
    }

    override fun setAccountId(value: String) {
        accountAccountId.text = value
    }

    override fun setCurrency(value: String) {
        accountCurrency.text = value
    }

    override fun showEmailSentSnackbar() {
        action.showMessage(getString(R.string.invoicing_payment_email_sent))
    }

    override fun onActionClicked(value: String?) {
        // The host passes back the label it is currently showing, so the presenter gets true only
        // when that label equals the resend-email string. This works only if setActionText set
        // that exact text.
        presenter?.onActionClicked(value == getString(R.string.invoicing_payment_settings_status_resend_email))
    }

    /**
     * Hides the label together with the value so no orphan caption remains.
     */
    override fun hideOnwer() {
        accountOwner.visibility = View.GONE
        accountOwnerLabel.visibility = View.GONE
    }

    override fun hideEmail() {
        accountEmail.visibility = View.GONE
        accountEmailLabel.visibility = View.GONE
    }

    /**
     * Parses expiredAt with Joda's DateTime constructor and counts whole days between today's
     * local date and the expiry's local date, so the time of day is ignored. For example, an
     * expiry three calendar days ahead gives 3, and a past expiry gives a negative count. Empty
     * input or a parse failure returns the finish-setting-up subtitle instead.
     */
    override fun getExpiredAtMessage(expiredAt: String?): String {
        val defaultMessage = getString(R.string.invoicing_payment_settings_status_finish_setting_up_subtitle)
        if (!expiredAt.isNullOrEmpty()) {
            try {
                val startDate = DateTime(expiredAt)
                val daysToExpiration = Days.daysBetween(DateTime.now().toLocalDate(), startDate.toLocalDate()).days

                return String.format(
                    getString(R.string.invoicing_payment_settings_status_xxx_days_subtitle),
                    daysToExpiration
                )
            } catch (e: Exception) {
                // Only the failure is logged; the caller still receives the default message.
                SentryLogcatAdapter.e(javaClass.simpleName, "Unable to parse expiredAt date $expiredAt")

                return defaultMessage
            }
        } else {
            return defaultMessage
        }
    }
}
