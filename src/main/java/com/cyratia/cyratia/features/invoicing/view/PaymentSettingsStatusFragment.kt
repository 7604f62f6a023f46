/*
 * Shows a payment-settings status screen: a message area plus four fixed status rows, each with an
 * image, title and subtitle. PaymentSettingsStatusPresenter fills these rows through the
 * PaymentSettingsStatusView methods. The host activity must implement OnPaymentSettingsAction and
 * owns the action control. The fragment forwards label, enable/disable and message calls to the
 * host, and passes clicks from it back to the presenter through onActionClicked. onAttach must
 * capture the host before any action call, and onCreateView binds every view, so the setters work
 * only after onCreateView has run. Pull-to-refresh re-runs presenter.init.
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
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.features.invoicing.data.PaymentSettingsDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.PaymentSettingsStatusPresenter
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.android.core.SentryLogcatAdapter
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Days
import com.cyratia.cyratia.core.fragments.BaseMVPFragment

@AndroidEntryPoint(BaseMVPFragment::class)
class PaymentSettingsStatusFragment :
    Hilt_PaymentSettingsStatusFragment<PaymentSettingsStatusPresenter>(),
    PaymentSettingsTabActivity.OnActionClickListener,
    PaymentSettingsStatusView {

    /**
     * Injected by Hilt; wrapped in a PaymentSettingsDataWrapper and handed to the presenter in
     * onCreateView.
     */
    @Inject
    lateinit var appSession: AppSession

    /**
     * Set in onAttach to the host activity; every action-related view method delegates to it.
     */
    private lateinit var action: OnPaymentSettingsAction

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var baseContainerView: BaseContainerView

    private lateinit var statusImageOne: ImageView
    private lateinit var statusImageTwo: ImageView
    private lateinit var statusImageThree: ImageView
    private lateinit var statusImageFour: ImageView

    private lateinit var statusTitle: TextView
    private lateinit var statusSubtitle: TextView

    private lateinit var statusTitleOne: TextView
    private lateinit var statusTitleTwo: TextView
    private lateinit var statusTitleThree: TextView
    private lateinit var statusTitleFour: TextView

    private lateinit var statusSubtitleOne: TextView
    private lateinit var statusSubtitleTwo: TextView
    private lateinit var statusSubtitleThree: TextView
    private lateinit var statusSubtitleFour: TextView


    override fun onAttach(context: Context) {
        super.onAttach(context)

        val activity = context
        // Fails fast with ClassCastException when the host activity does not implement
        // OnPaymentSettingsAction, so later action calls cannot hit an unset lateinit.
        if (activity is OnPaymentSettingsAction) {
            action = activity
        } else {
            throw ClassCastException(
                "$context must implement OnPaymentSettingsAction."
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(
            R.layout.fragment_invoicing_payment_settings_status,
            container,
            false
        )

        // Runs on every view creation, before any view below is bound.
        presenter.setup(PaymentSettingsDataWrapper(appSession))

        // UI
        baseContainerView = v.findViewById(R.id.baseContainerView_invoicing_payment_settings_status)

        // set the swipe refresh listener
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout_invoicing_payment_settings_status_content)
        // Shows the loading state, re-runs init, then clears the spinner as soon as init returns.
        // Because of this, didUserForceRefresh reads true only for work init does before
        // returning.
        swipeRefreshLayout.setOnRefreshListener {
            baseContainerView.showLoading()
            presenter?.init()
            swipeRefreshLayout.isRefreshing = false
        }
        // The value is in pixels of pull distance needed to trigger a refresh.
        swipeRefreshLayout.setDistanceToTriggerSync(300)

        statusTitle = v.findViewById(R.id.textView_invoicing_payment_settings_message_area_title)
        statusSubtitle = v.findViewById(R.id.textView_invoicing_payment_settings_message_area_subtitle)

        statusImageOne = v.findViewById(R.id.imageView_invoicing_payment_settings_status_one)
        statusImageTwo = v.findViewById(R.id.imageView_invoicing_payment_settings_status_two)
        statusImageThree = v.findViewById(R.id.imageView_invoicing_payment_settings_status_three)
        statusImageFour = v.findViewById(R.id.imageView_invoicing_payment_settings_status_four)

        statusTitleOne = v.findViewById(R.id.textView_invoicing_payment_settings_status_one_title)
        statusTitleTwo = v.findViewById(R.id.textView_invoicing_payment_settings_status_two_title)
        statusTitleThree = v.findViewById(R.id.textView_invoicing_payment_settings_status_three_title)
        statusTitleFour = v.findViewById(R.id.textView_invoicing_payment_settings_status_four_title)

        statusSubtitleOne = v.findViewById(R.id.textView_invoicing_payment_settings_status_one_subtitle)
        statusSubtitleTwo = v.findViewById(R.id.textView_invoicing_payment_settings_status_two_subtitle)
        statusSubtitleThree = v.findViewById(R.id.textView_invoicing_payment_settings_status_three_subtitle)
        statusSubtitleFour = v.findViewById(R.id.textView_invoicing_payment_settings_status_four_subtitle)
        return v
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
     * Check if the user has requested a forced refresh.
     *
     * @return true if forced refresh has occurred.
     */
    override fun didUserForceRefresh(): Boolean {
        // This is true only inside the refresh listener, before it resets the flag, so a presenter
        // can tell a pull-to-refresh apart from a plain load.
        return swipeRefreshLayout.isRefreshing
    }

    override fun newPresenter(): PaymentSettingsStatusPresenter {
        // These keys match the ones newInstance writes. A fragment created without arguments
        // passes null ids to the presenter.
        val teamId = arguments?.getString("team_id")
        val roleId = arguments?.getString("role_id")

        return PaymentSettingsStatusPresenter(
            teamId = teamId,
            roleId = roleId
        )
    }

    /**
     * The status setters all take resource ids. Row N's image, title and subtitle are changed
     * together.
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

    /**
     * A non-null resource id wins over the string. If both are null, the title text is set to
     * null.
     */
    override fun setStatusTitle(titleResId: Int?, title: String?) {
        titleResId?.let {
            statusTitle.setText(it)
        } ?: run {
            statusTitle.text = title
        }
    }

    override fun setStatusSubtitle(subtitleResId: Int?, subtitle: String?) {
        subtitleResId?.let {
            statusSubtitle.setText(it)
        } ?: run {
            statusSubtitle.text = subtitle
        }
    }

    /**
     * The resource id overrides value. If both are null, the label falls back to the
     * manage-account string. For example, (null, "Resend") shows "Resend", and (id, "x") shows the
     * id's string.
     */
    override fun setActionText(valueResId: Int?, value: String?) {
        var text = value
        valueResId?.let {
            text = resources.getString(it)
        }

        text?.let {
            action.setActionText(it)
        } ?: run {
            action.setActionText(getString(R.string.invoicing_manage_wepay_account))
        }
    }

    override fun enableAction() {
        action.enableAction()
    }

    override fun disableAction() {
        action.disableAction()
    }

    override fun showEmailSentSnackbar() {
        action.showMessage(getString(R.string.invoicing_payment_email_sent))
    }

    /**
     * The click is classified by its label text: the presenter gets true only when the label
     * exactly equals the resend-email string. A label set to any other text, or a change to that
     * resource, makes it false.
     */
    override fun onActionClicked(value: String?) {
        presenter?.onActionClicked(value == getString(R.string.invoicing_payment_settings_status_resend_email))
    }

    /**
     * Returns the default finish-setup subtitle for null, empty or unparseable input. Otherwise it
     * parses the text with Joda's DateTime string constructor and formats the days remaining into
     * the days subtitle.
     */
    override fun getExpiredAtMessage(expiredAt: String?): String {
        val defaultMessage = getString(R.string.invoicing_payment_settings_status_finish_setting_up_subtitle)
        expiredAt?.let {
            if (it.isEmpty()) {
                return defaultMessage
            }

            try {
                val then = DateTime(expiredAt)
                // Counts calendar days between today's local date and the expiry's local date. For
                // example, day 10 to day 13 gives 3. A past expiry gives a negative count.
                val daysUntilExpiration = Days.daysBetween(DateTime.now().toLocalDate(), then.toLocalDate()).days
                return String.format(getString(R.string.invoicing_payment_settings_status_xxx_days_subtitle), daysUntilExpiration)
            } catch (e: Exception) {
                // A parse failure is logged and swallowed so the screen still shows a subtitle.
                SentryLogcatAdapter.e(javaClass.simpleName, "Unable to parse expiredAt date $expiredAt")
                return defaultMessage
            }
        } ?: kotlin.run {
            return defaultMessage
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(teamId: String, roleId: String): Fragment {
            val args: Bundle = Bundle().apply {
                putString("team_id", teamId)
                putString("role_id", roleId)
            }
            return PaymentSettingsStatusFragment().apply { arguments = args }
        }
    }
}
