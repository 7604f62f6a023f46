/*
 * Shows the payment account linked to a team (its status, name, owner, email, account id and
 * currency) and passes loading and action handling to a presenter. The host must implement
 * OnPaymentSettingsAction, which supplies the action text and messages. The team and role ids
 * travel from newInstance through the arguments bundle into newPresenter. onCreateView gives the
 * presenter a data wrapper over the app session and binds the views. After that, the presenter
 * fills the screen through the view setters, and clicks from the tab activity's listener are sent
 * back to it through onActionClicked.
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

import com.cyratia.core.fragments.BaseMVPFragment
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.data.InvoicingPaymentSettingsDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingPaymentSettingsAccountPresenter

class InvoicingPaymentSettingsAccountFragment : BaseMVPFragment<InvoicingPaymentSettingsAccountPresenter>(),
    InvoicingPaymentSettingsAccountView, InvoicingPaymentSettingsTabActivity.OnActionClickListener {

    /**
     * Switches the screen between loading, empty, saving and content states for both the presenter
     * callbacks and the pull-to-refresh handler.
     */
    lateinit var baseContainerView: BaseContainerView

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var accountTitle: TextView

    private lateinit var accountSubtitle: TextView

    private lateinit var accountName: TextView

    private lateinit var accountOwnerLabel: TextView

    private lateinit var accountOwner: TextView

    private lateinit var accountEmailLabel: TextView

    private lateinit var accountEmail: TextView

    private lateinit var accountAccountId: TextView

    private lateinit var accountCurrency: TextView

    private var forceRefresh = false
    private lateinit var action: OnPaymentSettingsAction

    override fun getFriendlyScreenName() = getString(R.string.friendly_screens_invoicing_payment_settings_account)

    /**
     * Fails fast with ClassCastException when the host lacks OnPaymentSettingsAction, because
     * action is lateinit and setActionText and showEmailSentSnackbar depend on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnPaymentSettingsAction) {
            action = context
        } else {
            throw ClassCastException(context.toString() + " must implement OnPaymentSettingsAction.")
        }
    }

    /**
     * Either id is null when arguments are missing. newInstance always sets both under these same
     * keys.
     */
    override fun newPresenter(): InvoicingPaymentSettingsAccountPresenter {
        return InvoicingPaymentSettingsAccountPresenter(
            arguments?.getString("team_id"),
            arguments?.getString("role_id"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_invoicing_payment_settings_account, container, false)
        // The presenter gets its data source here, before any view is bound, so setup must not
        // call back into the view setters.
        presenter.setup(InvoicingPaymentSettingsDataWrapper(
            Injector.obtainAppComponent(requireContext()).appSession()))
        baseContainerView = rootView.findViewById(R.id.baseContainerView_invoicing_payment_settings_account)
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout_invoicing_payment_settings_account_content)
        // The order is loading state, then reload, then clearing the spinner. didUserForceRefresh
        // sees isRefreshing as true only while init runs synchronously inside this listener.
        swipeRefreshLayout.setOnRefreshListener {
            baseContainerView.showLoading()
            presenter?.init()
            swipeRefreshLayout.isRefreshing = false
        }
        // Sets the pull distance, in pixels, that triggers a refresh.
        swipeRefreshLayout.setDistanceToTriggerSync(300)
        accountTitle = rootView.findViewById(R.id.fontTextView_invoicing_payment_settings_account_title)
        accountSubtitle = rootView.findViewById(R.id.fontTextView_invoicing_payment_settings_account_subtitle)
        accountName = rootView.findViewById(R.id.fontTextView_invoicing_payment_settings_account_name)
        accountOwnerLabel = rootView.findViewById(R.id.fontTextView_invoicing_payment_settings_account_owner_label)
        accountOwner = rootView.findViewById(R.id.fontTextView_invoicing_payment_settings_account_owner)
        accountEmailLabel = rootView.findViewById(R.id.fontTextView_invoicing_payment_settings_account_email_label)
        accountEmail = rootView.findViewById(R.id.fontTextView_invoicing_payment_settings_account_email)
        accountAccountId = rootView.findViewById(R.id.fontTextView_invoicing_payment_settings_account_account)
        accountCurrency = rootView.findViewById(R.id.fontTextView_invoicing_payment_settings_account_currency)
        return rootView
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
        // Tells the presenter whether this load was requested by a pull, which is true only while
        // the swipe spinner is still active.
        return swipeRefreshLayout.isRefreshing || forceRefresh
    }

    override fun setAccountName(value: String) {
        accountName.text = value
    }

    override fun setStatusTitle(titleResId: Int?, title: String?) {
        // A resource id takes precedence over the string. If both are null, the title is cleared
        // to null.
        if (titleResId != null) accountTitle.setText(titleResId) else accountTitle.text = title
    }

    override fun setStatusSubtitle(subtitleResId: Int?, subtitle: String?) {
        if (subtitleResId != null) accountSubtitle.setText(subtitleResId) else accountSubtitle.text = subtitle
    }

    /**
     * Resolves text the same way as the title: a resource id first, then the raw string. For
     * example, setActionText(null, null) gives a null text, so the host receives the
     * invoicing_manage_wepay_account string.
     */
    override fun setActionText(valueResId: Int?, value: String?) {
        val text = if (valueResId != null) {
            resources.getString(valueResId)
        } else {
            value
        }
        action.setActionText(text
            ?: getString(R.string.invoicing_manage_wepay_account))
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

    /**
     * The message goes to the host activity, not to a view in this fragment.
     */
    override fun showEmailSentSnackbar(value: String) {
        action.showMessage(value)
    }

    /**
     * Sends a click from the tab activity's listener to the presenter. It does nothing if no
     * presenter exists.
     */
    override fun onActionClicked(value: String) {
        presenter?.onActionClicked(value)
    }

    /**
     * Hides the label together with its value so that no empty caption is left behind.
     */
    override fun hideOnwer() {
        accountOwner.visibility = View.GONE
        accountOwnerLabel.visibility = View.GONE
    }

    override fun hideEmail() {
        accountEmail.visibility = View.GONE
        accountEmailLabel.visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance(teamId: String, roleId: String): Fragment {
            val args = Bundle()
            args.putString("team_id", teamId)
            args.putString("role_id", roleId)
            val fragment = InvoicingPaymentSettingsAccountFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
