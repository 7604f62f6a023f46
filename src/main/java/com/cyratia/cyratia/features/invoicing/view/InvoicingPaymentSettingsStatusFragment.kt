/*
 * Drives a payment settings status screen from a presenter. onAttach keeps the host as the action
 * target, and onCreateView sets up the presenter and binds the views. The presenter then pushes
 * four status rows, the header text and the action state back through the view methods. The action
 * button belongs to the host: its text, enabled state and messages go out through action, and its
 * clicks come back in through onActionClicked. newPresenter reads the team_id and role_id that
 * newInstance stores in the arguments.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyratia.core.fragments.BaseMVPFragment
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.data.InvoicingPaymentSettingsDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingPaymentSettingsStatusPresenter

class InvoicingPaymentSettingsStatusFragment : BaseMVPFragment<InvoicingPaymentSettingsStatusPresenter>(),
    InvoicingPaymentSettingsStatusView, InvoicingPaymentSettingsTabActivity.OnActionClickListener {

    lateinit var baseContainerView: BaseContainerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private lateinit var statusTitle: TextView
    private lateinit var statusSubtitle: TextView

    lateinit var recyclerView: RecyclerView

    private lateinit var statusImageOne: ImageView
    private lateinit var statusImageTwo: ImageView
    private lateinit var statusImageThree: ImageView
    private lateinit var statusImageFour: ImageView

    private lateinit var statusTitleOne: TextView
    private lateinit var statusTitleTwo: TextView
    private lateinit var statusTitleThree: TextView
    private lateinit var statusTitleFour: TextView

    private lateinit var statusSubtitleOne: TextView
    private lateinit var statusSubtitleTwo: TextView
    private lateinit var statusSubtitleThree: TextView
    private lateinit var statusSubtitleFour: TextView

    /**
     * Assigned only in onAttach, so every method that forwards to it needs the fragment attached
     * to a host that implements OnPaymentSettingsAction.
     */
    private lateinit var action: OnPaymentSettingsAction

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the interface fails at attach time with ClassCastException, not later at
        // the first forwarded call.
        if (context is OnPaymentSettingsAction) {
            action = context
        } else {
            throw ClassCastException("$context must implement OnPaymentSettingsAction.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_invoicing_payment_settings_status, container, false)

        // Runs on every onCreateView, before any view is bound, with a data wrapper built from the
        // app session.
        presenter.setup(InvoicingPaymentSettingsDataWrapper(Injector.obtainAppComponent(requireContext()).appSession()))
        baseContainerView = view.findViewById(R.id.baseContainerView_invoicing_payment_settings_status)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_invoicing_payment_settings_status_content)
        // SwipeRefreshLayout is already refreshing when it calls this listener. isRefreshing is
        // reset only after init returns, so didUserForceRefresh reads true only during that init
        // call.
        swipeRefreshLayout.setOnRefreshListener {
            baseContainerView.showLoading()
            presenter?.init()
            swipeRefreshLayout.isRefreshing = false
        }
        // The value is in pixels, so a pull must travel 300 px before a refresh starts.
        swipeRefreshLayout.setDistanceToTriggerSync(300)

        statusTitle = view.findViewById(R.id.textView_invoicing_payment_settings_message_area_title)
        statusSubtitle = view.findViewById(R.id.textView_invoicing_payment_settings_message_area_subtitle)

        statusImageOne = view.findViewById(R.id.imageView_invoicing_payment_settings_status_one)
        statusImageTwo = view.findViewById(R.id.imageView_invoicing_payment_settings_status_two)
        statusImageThree = view.findViewById(R.id.imageView_invoicing_payment_settings_status_three)
        statusImageFour = view.findViewById(R.id.imageView_invoicing_payment_settings_status_four)

        statusTitleOne = view.findViewById(R.id.textView_invoicing_payment_settings_status_one_title)
        statusTitleTwo = view.findViewById(R.id.textView_invoicing_payment_settings_status_two_title)
        statusTitleThree = view.findViewById(R.id.textView_invoicing_payment_settings_status_three_title)
        statusTitleFour = view.findViewById(R.id.textView_invoicing_payment_settings_status_four_title)

        statusSubtitleOne = view.findViewById(R.id.textView_invoicing_payment_settings_status_one_subtitle)
        statusSubtitleTwo = view.findViewById(R.id.textView_invoicing_payment_settings_status_two_subtitle)
        statusSubtitleThree = view.findViewById(R.id.textView_invoicing_payment_settings_status_three_subtitle)
        statusSubtitleFour = view.findViewById(R.id.textView_invoicing_payment_settings_status_four_subtitle)


        return view
    }

    override fun getFriendlyScreenName(): String {
        return getString(R.string.friendly_screens_invoicing_payment_settings_status)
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

    /**
     * This is true only while the refresh listener is running. A refresh started by the presenter
     * itself reads false.
     */
    override fun didUserForceRefresh(): Boolean {
        return swipeRefreshLayout.isRefreshing
    }

    /**
     * Missing arguments give null team and role ids, which are passed to the presenter unchanged.
     */
    override fun newPresenter(): InvoicingPaymentSettingsStatusPresenter {
        val teamId = arguments?.getString("team_id")
        val roleId = arguments?.getString("role_id")
        return  InvoicingPaymentSettingsStatusPresenter(teamId, roleId)
    }

    /**
     * All three arguments are resource IDs, so the presenter cannot pass raw strings for the
     * status rows.
     */
    override fun setStatusOne(imageResId: Int, title: Int, subtitle: Int) {
        statusImageOne.setImageResource(imageResId)
        statusTitleOne.setText(title)
        statusSubtitleOne.setText(subtitle)
    }

    override fun setStatusTwo(imageResId: Int, title: Int, subtitle: Int) {
        statusImageTwo.setImageResource(imageResId)
        statusTitleTwo.setText(title)
        statusSubtitleTwo.setText(subtitle)
    }

    override fun setStatusThree(imageResId: Int, title: Int, subtitle: Int) {
        statusImageThree.setImageResource(imageResId)
        statusTitleThree.setText(title)
        statusSubtitleThree.setText(subtitle)
    }

    override fun setStatusFour(imageResId: Int, title: Int, subtitle: Int) {
        statusImageFour.setImageResource(imageResId)
        statusTitleFour.setText(title)
        statusSubtitleFour.setText(subtitle)
    }

    override fun setStatusTitle(titleResId: Int?, title: String?) {
        // `let` returns Unit, which is non-null, so the raw string is used only when titleResId is
        // null. With both arguments null, the text is set to null.
        titleResId?.let { statusTitle.setText(titleResId) } ?: statusTitle.setText(title)
    }

    override fun setStatusSubtitle(subtitleResId: Int?, subtitle: String?) {
        subtitleResId?.let { statusSubtitle.setText(subtitleResId) } ?: statusSubtitle.setText(subtitle)
    }

    /**
     * The resource ID wins over the raw value, and the fixed string is used only when both are
     * null. For example, (id, "x") shows the resource text, (null, "x") shows "x", and (null,
     * null) shows the fallback.
     */
    override fun setActionText(valueResId: Int?, value: String?) {
        var newValue: String? = value
        valueResId?.let { newValue = resources.getString(it) }
        newValue = newValue ?: getString(R.string.invoicing_manage_wepay_account)
        action.setActionText(newValue)
    }

    override fun enableAction() {
        action.enableAction()
    }

    override fun disableAction() {
        action.disableAction()
    }

    /**
     * The message is shown by the host through showMessage, not by this fragment.
     */
    override fun showEmailSentSnackbar(value: String) {
        action.showMessage(value)
    }

    /**
     * The host calls this when its action is tapped, and the value is forwarded to the presenter
     * unchanged.
     */
    override fun onActionClicked(value: String) {
        presenter?.onActionClicked(value)
    }

    companion object {

        /**
         * This is the only shown path that sets team_id and role_id. A fragment created any other
         * way hands null ids to the presenter.
         */
        @JvmStatic
        fun newInstance(teamId: String, roleId: String): Fragment {
            val args = Bundle()
            args.putString("team_id", teamId)
            args.putString("role_id", roleId)
            val fragment = InvoicingPaymentSettingsStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
