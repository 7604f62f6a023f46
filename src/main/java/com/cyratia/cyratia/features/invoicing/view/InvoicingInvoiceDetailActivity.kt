/*
 * Shows the detail of one invoice and lets the user record a payment, cancel, resend or share it.
 * The activity is the passive view of an MVP pair: the presenter is built in newPresenter from the
 * arguments written by newBundle, and it pushes formatted strings, visibility and header data back
 * through the InvoicingInvoiceDetailView methods. The payment dialog validates input locally, then
 * hands it to presenter.savePayment, and onSaveCompleted reloads the data with a forced refresh.
 * InvoicePayment events observed while resumed open the payment detail screen, and an
 * RESULT_UPDATED from there is passed on to this screen's caller. App bar scrolling switches the
 * collapsed header on and off.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.clans.fab.FloatingActionButton
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.extensions.isConnected
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.font.FontEditText
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.adapters.InvoicingInvoicePaymentAdapter
import com.cyratia.cyratia.features.invoicing.data.InvoicingInvoiceDetailDataWrapper
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingInvoiceDetailPresenter
import com.cyratia.cyratia.features.invoicing.ui.InvoicingHeaderCollapsedView
import com.cyratia.cyratia.features.invoicing.ui.InvoicingHeaderExpandedView
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class InvoicingInvoiceDetailActivity : BaseMVPActivity<InvoicingInvoiceDetailPresenter>(), InvoicingInvoiceDetailView, AppBarLayout.OnOffsetChangedListener {

    companion object {

        /**
         * Request codes passed to startViewForResult; onActivityResult uses them to tell results
         * apart.
         */
        private const val REQUEST_RESEND_INVOICE = 201
        private const val REQUEST_PAYMENT_DETAILS = 205

        /**
         * Builds the [Bundle] of arguments for this screen.
         *
         * @param batchInvoiceId the ID of the invoice batch
         * @param invoiceId the ID of the invoice to view
         *
         * @return the [Bundle] holding the arguments
         */
        @JvmStatic
        fun newBundle(teamId: String, roleId: String, batchInvoiceId: String, invoiceId: String): Bundle {
            // These keys must match the ones newPresenter reads back from the intent, where any
            // missing key throws IllegalArgumentException.
            return Bundle().apply {
                putString("team_id", teamId)
                putString("role_id", roleId)
                putString("invoice_id", invoiceId)
                putString("batch_invoice_id", batchInvoiceId)
            }
        }

    }

    /**
     * True while the collapsed header is hidden. It starts false, so the first offset callback
     * below full collapse hides the header and sets it to true.
     */
    private var isHideToolbarView: Boolean = false
    /**
     * Assigned at the end of onCreate. Only the toolbar click listener reads it, and that listener
     * can only run after onCreate has returned.
     */
    private lateinit var batchInfo: InvoicingBatchInfoBottomSheet

    // region Views
    private val headerViewCollapsed: InvoicingHeaderCollapsedView by lazy { findViewById<InvoicingHeaderCollapsedView>(R.id.include_invoicing_invoice_detail_header_view_collapsed) }
    /**
     * Like the other views in this region, this is resolved by findViewById on first access, so
     * none of them may be read before setContentView in onCreate.
     */
    private val headerViewExpanded: InvoicingHeaderExpandedView by lazy { findViewById<InvoicingHeaderExpandedView>(R.id.include_invoicing_invoice_detail_header_view_expanded) }
    private val baseContainerView: BaseContainerView by lazy { findViewById<BaseContainerView>(R.id.baseContainerView_invoicing_invoice_detail) }
    private val toolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar_invoicing_invoice_detail) }
    private val appBarLayout: AppBarLayout by lazy { findViewById<AppBarLayout>(R.id.appBarLayout_invoicing_invoice_detail) }
    private val statusLabel: TextView by lazy { findViewById<TextView>(R.id.fontTextView_invoicing_invoice_detail_status_label) }
    private val balance: TextView by lazy { findViewById<TextView>(R.id.fontTextView_invoicing_invoice_detail_balance) }
    private val subTotal: TextView by lazy { findViewById<TextView>(R.id.fontTextView_invoicing_invoice_detail_subtotal) }
    private val processingFee: TextView by lazy { findViewById<TextView>(R.id.fontTextView_invoicing_invoice_detail_processing_fee) }
    private val payments: TextView by lazy { findViewById<TextView>(R.id.fontTextView_invoicing_invoice_detail_payments) }
    private val total: TextView by lazy { findViewById<TextView>(R.id.fontTextView_invoicing_invoice_detail_total) }
    private val transactionHeader: TextView by lazy { findViewById<TextView>(R.id.fontTextView_invoicing_invoice_detail_transactions_header) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView_invoicing_invoice_detail) }
    private val makePaymentFab: FloatingActionButton by lazy { findViewById<FloatingActionButton>(R.id.floatingActionButton_invoicing_invoice_detail_make_payment) }
    // endregion

    // region Activity Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.setup(InvoicingInvoiceDetailDataWrapper(Injector.obtainAppComponent(this).appSession()))

        setContentView(R.layout.activity_invoicing_invoice_detail)

        // The menu is inflated straight into the toolbar instead of through the options-menu
        // callbacks. hideCancelMenuOption and showCancelMenuOption depend on it being there to
        // find the cancel item.
        toolbar.inflateMenu(R.menu.menu_invoicing_invoice_detail)
        toolbar.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.action_cancel_invoice -> onCancelInvoicesClicked()
                R.id.action_resend_invoice -> onResendInvoiceClicked()
                R.id.action_share -> onShareClicked()
                // The overflow item does nothing itself; any other item id falls through to the
                // batch info sheet.
                R.id.action_more -> { }
                else -> {
                    batchInfo.show(supportFragmentManager, "Batch Info")
                    // The sheet's content is set 100 ms later on the main thread. show() commits a
                    // fragment transaction that has not built the sheet's view yet when it
                    // returns.
                    Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { batchInfo.setView(presenter?.batchInvoice) }
                }
            }
            // Returning true marks every item as handled, the ignored overflow item included.
            true
        }

        toolbar.setNavigationOnClickListener { finish() }

        appBarLayout.addOnOffsetChangedListener(this)

        // Reading each lazy property here makes it run its findViewById lookup now, right after
        // setContentView.
        statusLabel
        balance
        subTotal
        processingFee
        payments
        total

        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false

        makePaymentFab.setOnClickListener(View.OnClickListener {
            // When offline, the snackbar gets an OK action that only dismisses it, so the screen
            // stays open and no dialog appears.
            if (!isConnected()) { // No Internet

                showInternetError(false)

            } else { // Has connection

                val view = LayoutInflater.from(this).inflate(R.layout.dialog_invoicing_invoice_apply_payment, null)
                val amount = view.findViewById<FontEditText>(R.id.validationTextInputLayout_invoicing_invoice_apply_payment_amount)
                val amountParent = view.findViewById<TextInputLayout>(R.id.textInputLayout_invoicing_invoice_apply_payment_amount)
                val notes = view.findViewById<FontEditText>(R.id.validationTextInputLayout_invoicing_invoice_apply_payment_notes)
                val notesParent = view.findViewById<TextInputLayout>(R.id.textInputLayout_invoicing_invoice_apply_payment_notes)
                val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup_invoicing_invoice_apply_payment)
                val cash = view.findViewById<AppCompatRadioButton>(R.id.radioButton_invoicing_invoice_apply_payment_cash)

                // The positive button is given a null listener here and a real one in the show
                // listener. A listener set directly on the button stops AlertDialog from
                // dismissing itself, so the dialog can stay open and show validation errors.
                val dialog = AlertDialog.Builder(this)
                    .setTitle(R.string.invoicing_invoice_payment_dialog_title)
                    .setView(view)
                    .setPositiveButton(getString(R.string.global_save).uppercase(), null)
                    .setNegativeButton(getString(R.string.global_cancel).uppercase()) { dialog, _ -> dialog.dismiss() }
                    .create()

                // Cash is preselected, so the cash flag passed to savePayment is true unless the
                // user picks another option.
                cash.isChecked = true

                dialog.setOnShowListener {
                    // The dialog's buttons exist only once it is shown, which is why the listener
                    // is attached in setOnShowListener.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {

                        // On Save

                        var containsError = false
                        // The amount error is cleared at the start of every save attempt, so a
                        // corrected amount no longer shows the old message.
                        amountParent.isErrorEnabled = false

                        // Whitespace-only input counts as empty and gets the "required" message.
                        if (amount.text.toString().trim().isEmpty()) {
                            amountParent.error = getString(R.string.invoicing_invoice_payment_dialog_amount_required_message)
                            amountParent.isErrorEnabled = true
                            containsError = true
                        } else {
                            try {
                                // compareTo ignores scale, so "0", "0.00" and "-0" all count as
                                // zero; equals would treat "0.00" as non-zero. Negative amounts
                                // are refused as well.
                                val isZeroOrLess = BigDecimal(amount.text.toString().trim { it <= ' ' }).compareTo(BigDecimal.ZERO) <= 0

                                if (isZeroOrLess) {
                                    amountParent.error = getString(R.string.invoicing_invoice_payment_dialog_amount_invalid_message)
                                    amountParent.isErrorEnabled = true
                                    containsError = true
                                }
                            } catch (exception: NumberFormatException) {
                                amountParent.error = getString(R.string.invoicing_invoice_payment_dialog_amount_required_message)
                                amountParent.isErrorEnabled = true
                                containsError = true
                            }
                        }

                        // Notes are optional. Only non-blank notes are checked, and the length
                        // check counts the untrimmed text, so 256 characters including spaces
                        // fail.
                        if (notes.text.toString().trim().isNotEmpty()) {
                            if (notes.text.toString().length > 255) {
                                notesParent.error = getString(R.string.invoicing_invoice_payment_dialog_notes_invalid_message)
                                notesParent.isErrorEnabled = true
                                containsError = true
                            }
                        }

                        // Every check runs before this point, so the amount and notes errors can
                        // show together. The payment is sent only when no error was found.
                        if (!containsError) {
                            dialog.dismiss()
                            // The amount goes to the presenter as typed, without trimming; only
                            // the notes are passed through Utils.toEncodedString.
                            presenter?.savePayment(amount.text.toString(), Utils.toEncodedString(notes.text.toString()), radioGroup.checkedRadioButtonId == R.id.radioButton_invoicing_invoice_apply_payment_cash)
                        }

                    }
                }

                dialog.show()

            }
        })

        batchInfo = InvoicingBatchInfoBottomSheet.newInstance()
    }

    override fun newPresenter(): InvoicingInvoiceDetailPresenter {
        // Besides building the presenter, this sets the lateinit id fields that the menu actions
        // read later. A missing extra throws IllegalArgumentException with no message.
        teamId = intent.getStringExtra("team_id") ?: throw IllegalArgumentException()
        roleId = intent.getStringExtra("role_id") ?: throw IllegalArgumentException()
        invoiceId = intent.getStringExtra("invoice_id") ?: throw IllegalArgumentException()
        batchInvoiceId = intent.getStringExtra("batch_invoice_id") ?: throw IllegalArgumentException()
        return InvoicingInvoiceDetailPresenter(teamId, roleId, batchInvoiceId, invoiceId)
    }

    override fun onResume() {
        super.onResume()
        Analytics.setScreenName("Invoicing Invoice Detail")

        // Each InvoicePayment event opens the payment detail screen for that payment's invoiceId
        // and id, under REQUEST_PAYMENT_DETAILS so its result comes back to onActivityResult.
        observeEvent(InvoicePayment::class.java).subscribe {
            val bundle = InvoicingPaymentDetailActivity.newBundle(it.invoiceId, it.id)
            startViewForResult(InvoicingPaymentDetailActivity::class.java, bundle, REQUEST_PAYMENT_DETAILS)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code RESULT_UPDATED from payment details is passed on to this screen's caller unchanged;
        // other results are ignored.
        if (REQUEST_PAYMENT_DETAILS == requestCode && BaseMVPActivity.RESULT_UPDATED == resultCode) {
            setViewResult(BaseMVPActivity.RESULT_UPDATED)
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Gives the fraction of the app bar scrolled away. For example, an offset of -300 with a
        // range of 300 gives 1 (fully collapsed) and -150 gives 0.5. With a range of 0 the result
        // is NaN or infinity, which matches neither branch, so nothing changes.
        val seekPosition = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange.toFloat()
        // The flag makes each branch act only on a transition. The collapsed header appears once
        // on reaching full collapse and is hidden once on leaving it, not on every offset
        // callback.
        if (seekPosition == 1f && isHideToolbarView) {
            headerViewCollapsed.visibility = View.VISIBLE
            isHideToolbarView = !isHideToolbarView
        } else if (seekPosition < 1f && isHideToolbarView.not()) {
            headerViewCollapsed.visibility = View.GONE
            isHideToolbarView = !isHideToolbarView
        }
    }
    // endregion

    // region InvoicingInvoiceDetailView Methods
    override fun didUserForceRefresh(): Boolean {
        // This is true only while onSaveCompleted is running presenter.init(); any other read
        // returns false.
        return forceRefresh
    }

    override fun configureTransactionLog(invoicePayments: List<InvoicePayment>) {
        // A new adapter is built from a mutable copy of the list on each call, replacing any
        // previous one.
        val adapter = InvoicingInvoicePaymentAdapter(this, invoicePayments.toMutableList())
        recyclerView.adapter = adapter
    }

    override fun bindToCollapsedHeader(value: String) {
        headerViewCollapsed.bindTo(value)
    }

    override fun bindToExpandedHeader(progressBarColorResId: Int, title: String, subTitle: String, progress: Int, openTitle: String, openAmount: String, paidTitle: String, paidAmount: String) {
        headerViewExpanded.bindTo(progressBarColorResId, title, subTitle, progress, openTitle, openAmount, paidTitle, paidAmount)
    }

    override fun hideCancelMenuOption() {
        // Relies on the menu inflated in onCreate; findItem looks the cancel item up by id each
        // time.
        toolbar.menu.findItem(R.id.action_cancel_invoice).isVisible = false
    }

    override fun showCancelMenuOption() {
        toolbar.menu.findItem(R.id.action_cancel_invoice).isVisible = true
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

    override fun setSubtotal(value: String?) {
        subTotal.text = value
    }

    override fun setProcessingFee(value: String?) {
        processingFee.text = value
    }

    override fun setPayments(value: String?) {
        payments.text = value
    }

    override fun setTotal(value: String?) {
        total.text = value
    }

    override fun setBalance(value: String?) {
        balance.text = value
    }

    override fun setStatusLabel(value: String?, resId: Int, textColorResId: Int) {
        statusLabel.text = value
        statusLabel.setBackgroundResource(resId)
        // A textColorResId of 0 or less keeps the current text colour, while the background
        // resource is always replaced.
        if (textColorResId > 0) {
            statusLabel.setTextColor(ContextCompat.getColor(this, textColorResId))
        }
    }

    override fun hideStatusLabel() {
        statusLabel.visibility = View.GONE
    }

    override fun showStatusLabel() {
        statusLabel.visibility = View.VISIBLE
    }

    override fun hideTransactionLog() {
        recyclerView.visibility = View.GONE
        transactionHeader.visibility = View.GONE
    }

    override fun showTransactionLog() {
        recyclerView.visibility = View.VISIBLE
        transactionHeader.visibility = View.VISIBLE
    }

    override fun showFab() {
        makePaymentFab.visibility = View.VISIBLE
    }

    override fun hideFab() {
        makePaymentFab.visibility = View.GONE
    }

    override fun showInternetError(closeScreen: Boolean) {
        // The snackbar is indefinite, so it stays until its action is tapped. With closeScreen the
        // action finishes the screen; otherwise it only dismisses the snackbar.
        val snackbar = Snackbar.make(baseContainerView, R.string.check_internet, Snackbar.LENGTH_INDEFINITE)
        if (closeScreen) {
            snackbar.setAction(getString(R.string.global_close)) { finishView() }.show()
        } else {
            snackbar.setAction(getString(R.string.global_ok)) { snackbar.dismiss() }.show()
        }
    }

    override fun onSaveCompleted() {
        // forceRefresh is true only for the duration of the synchronous init() call and is reset
        // right after it.
        forceRefresh = true
        presenter?.init()
        forceRefresh = false
    }
    // endregion

    // region Menu Actions
    internal fun onCancelInvoicesClicked() {
        // Asks for confirmation first; only the positive button cancels this screen's invoiceId
        // through the presenter.
        AlertDialog.Builder(this)
            .setTitle(R.string.invoicing_cancel_invoice_invoices_dialog_title)
            .setMessage(R.string.invoicing_cancel_invoice_invoices_dialog_message)
            .setPositiveButton(R.string.invoicing_cancel_invoice_invoices_dialog_cancel_invoice) { dialog, _ ->
                dialog.dismiss()
                presenter?.cancelInvoice(invoiceId)
            }
            .setNegativeButton(R.string.invoicing_cancel_invoice_invoices_dialog_go_back) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    internal fun onResendInvoiceClicked() {
        // Falls back to an empty member id when there is no presenter or it returns null.
        // Resending is handed to InvoicingActionatorActivity for the whole batch.
        val memberId = presenter?.getMemberId() ?: ""
        startViewForResult(InvoicingActionatorActivity::class.java, InvoicingActionatorActivity.newBundle(teamId, roleId, InvoicingAction.ResendInvoice(batchInvoiceId, memberId)), REQUEST_RESEND_INVOICE)
    }

    internal fun onShareClicked() {
        Analytics.logEvent("Invoicing", "Share Invoice")
        // Offers the payment URL from the presenter as plain text through the system chooser,
        // titled with the share string.
        startActivity(Intent.createChooser(Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, presenter?.getPaymentUrl())
        }, getString(R.string.invoicing_share_payment_invoice)))
    }
    // endregion

    // region Local Properties
    private var forceRefresh: Boolean = false
    private lateinit var teamId: String
    private lateinit var roleId: String
    private lateinit var invoiceId: String
    private lateinit var batchInvoiceId: String
    // endregion

}
