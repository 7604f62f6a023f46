/*
 * Shows the details of one invoice payment and lets the user record a refund against it.
 * newPresenter reads the invoice and payment ids from the intent and builds the presenter from
 * them. onCreate gives that presenter a data wrapper over the app session, then binds every view.
 * The presenter fills the screen through the InvoicingPaymentDetailView callbacks: loading, empty
 * and content states, header, summary, details, transactions and the optional refund action. The
 * refund dialog checks the amount and notes, then calls presenter.refundPayment, and
 * onRefundCompleted reloads the screen with forceRefresh raised only while presenter.init() runs.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.extensions.isConnected
import com.cyratia.cyratia.core.models.snapi.InvoicePaymentTransaction
import com.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.font.FontEditText
import com.cyratia.core.views.font.FontTextView
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.adapters.InvoicingPaymentTransactionsAdapter
import com.cyratia.cyratia.features.invoicing.data.InvoicingInvoicePaymentDetailDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingPaymentDetailPresenter

import java.math.BigDecimal

class InvoicingPaymentDetailActivity : BaseMVPActivity<InvoicingPaymentDetailPresenter>(), InvoicingPaymentDetailView {
    companion object {
        /**
         * Builds the extras this screen needs. newPresenter reads the same "invoice_id" and
         * "invoice_payment_id" keys, so both places must use the same key strings.
         */
        @JvmStatic
        fun newBundle(invoiceId: String, invoicePaymentId: String): Bundle {
            val b = Bundle()
            b.putString("invoice_id", invoiceId)
            b.putString("invoice_payment_id", invoicePaymentId)
            return b
        }
    }

    /**
     * The refund method passed to presenter.refundPayment. The dialog maps the checked radio
     * button to one of these values and uses CASH when no other value matches.
     */
    enum class PaymentType {
        CASH, CHECK, CARD
    }

    private lateinit var invoiceId: String
    /**
     * Set in newPresenter and read again when a refund is submitted, so it must be filled before
     * the dialog can be used.
     */
    internal lateinit var invoicePaymentId: String
    /**
     * True only during the presenter.init() call inside onRefundCompleted, and reported to the
     * presenter through didUserForceRefresh.
     */
    private var forceRefresh = false

    private lateinit var baseContainerView: BaseContainerView
    private lateinit var toolbar: Toolbar
    private lateinit var status: TextView
    private lateinit var paymentProviderNameValue: TextView
    private lateinit var detailSectionSeparatorLine: View
    private lateinit var detailSectionHeaderText: TextView
    private lateinit var detail: TextView
    private lateinit var paymentId: TextView
    private lateinit var netCollected: TextView
    private lateinit var processingFee: TextView
    private lateinit var total: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var refundLine: View
    private lateinit var refundPaymentAction: TextView
    private lateinit var refundHelpLink: FontTextView
    private lateinit var refundLineHelpLink: View
    private lateinit var refundHelpIconText: FontTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = Injector.obtainAppComponent(this)
        // The presenter gets its data source here, before setContentView and before any view field
        // is bound.
        presenter.setup(InvoicingInvoicePaymentDetailDataWrapper(appComponent.appSession()))

        setContentView(R.layout.activity_invoicing_payment_detail)

        baseContainerView = findViewById(R.id.baseContainerView_invoicing_payment_detail)

        toolbar = findViewById(R.id.toolbar_invoicing_payment_detail)
        toolbar.setNavigationOnClickListener { finishView() }
        toolbar.setTitle(resources.getString(R.string.invoicing_invoice_payment_detail_title))

        status = findViewById(R.id.fontTextView_invoicing_payment_detail_status)

        paymentProviderNameValue = findViewById(R.id.fontTextView_invoicing_payment_detail_payment_provider_name_value)

        detailSectionSeparatorLine = findViewById(R.id.view_line_separator_summary_details)

        detailSectionHeaderText = findViewById(R.id.fontTextView_invoicing_payment_detail_details)

        detail = findViewById(R.id.fontTextView_invoicing_payment_detail_payment_provider_detail)

        paymentId = findViewById(R.id.fontTextView_invoicing_payment_detail_payment_id)

        netCollected = findViewById(R.id.fontTextView_invoicing_payment_detail_net_collected)

        processingFee = findViewById(R.id.fontTextView_invoicing_payment_detail_processing_fee)

        total = findViewById(R.id.fontTextView_invoicing_payment_detail_total)

        val layoutManager = LinearLayoutManager(this)

        recyclerView = findViewById(R.id.recyclerView_invoicing_payment_detail)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setNestedScrollingEnabled(false)

        refundLine = findViewById(R.id.view_line_separator_transactions_refund)

        refundPaymentAction = findViewById(R.id.fontTextView_invoicing_payment_detail_refund)

        refundHelpLink = findViewById(R.id.featureTextView_invoicing_payment_detail_refund_help_link)

        refundLineHelpLink = findViewById(R.id.view_line_separator_transactions_refund_help_link_line)

        refundHelpIconText = findViewById(R.id.button_invoicing_payment_detail_question_mark)
        // The help icon is drawn from a single character set as this view's text.
        refundHelpIconText.text = "\uf1f6"

        Analytics.setScreenName("Invoicing Payment Details")
    }

    /**
     * Reads both ids from the intent extras that newBundle writes and stores them in the fields.
     * If either extra is missing, an IllegalArgumentException with no message is thrown, so this
     * screen cannot start without both ids.
     */
    override fun newPresenter(): InvoicingPaymentDetailPresenter? {
        val intent = intent
        val i = intent.getStringExtra("invoice_id")
            ?: throw IllegalArgumentException()
        invoiceId = i
        val id = intent.getStringExtra("invoice_payment_id")
            ?: throw IllegalArgumentException()
        invoicePaymentId = id

        return InvoicingPaymentDetailPresenter(invoiceId, invoicePaymentId)
    }

    /**
     * Returns false except while onRefundCompleted is reloading.
     */
    override fun didUserForceRefresh(): Boolean {
        return forceRefresh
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
     * Status and provider name are capitalized before display, so "paid" shows as "Paid". A null
     * value leaves that text view empty.
     */
    override fun setHeader(status: String?, initialPaymentProviderName: String?, paymentId: String?) {
        this.status.text = status?.capitalize()

        this.paymentProviderNameValue.text = initialPaymentProviderName?.capitalize()

        this.paymentId.text = paymentId
    }

    override fun setSummary(netCollected: String?, processingFee: String?, total: String?) {
        this.netCollected.text = netCollected

        this.processingFee.text = processingFee

        this.total.text = total
    }

    override fun setDetails(detail: String?) {
        this.detail.text = detail
    }

    /**
     * Each call builds a new adapter over a mutable copy of the list, replacing any earlier one.
     */
    override fun setTransactions(invoicePaymentTransactions: List<InvoicePaymentTransaction>) {
        recyclerView.adapter = InvoicingPaymentTransactionsAdapter(this, invoicePaymentTransactions.toMutableList())
    }

    /**
     * Hides the separator, the header and the detail text together, so the section never shows
     * partly.
     */
    override fun hideDetail() {
        detailSectionSeparatorLine.visibility = View.GONE

        detailSectionHeaderText.visibility = View.GONE

        detail.visibility = View.GONE
    }

    /**
     * Reveals the refund row and its help link. The click handler checks connectivity at click
     * time. When offline, it shows a snackbar with an OK action and keeps the screen open.
     * totalCollected and isRefundableOnline are captured in the listener, so calling this again
     * replaces the listener with the new values.
     */
    override fun showRefundAction(totalCollected: BigDecimal, isRefundableOnline: Boolean) {
        refundLine.visibility = View.VISIBLE

        refundPaymentAction.visibility = View.VISIBLE

        refundPaymentAction.setOnClickListener {
            if (isConnected()) {
                showRefundDialog(totalCollected, isRefundableOnline)
            } else {
                showInternetError(false)
            }
        }
        // help link
        refundLineHelpLink.visibility = View.VISIBLE

        refundHelpIconText.visibility = View.VISIBLE

        refundHelpLink.visibility = View.VISIBLE

        // Opens the help address held in a string resource with an ACTION_VIEW intent, through
        // startView.
        refundHelpLink.setOnClickListener {
            val url = getString(R.string.invoicing_payments_refund_help_link)
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startView(i)
        }
    }

    /**
     * Builds a new dialog on each call. The positive button gets a null listener here and its real
     * handler in the show listener. That handler dismisses only on valid input, so a failed check
     * leaves the dialog open with its errors.
     */
    private fun showRefundDialog(totalCollected: BigDecimal, isRefundableOnline: Boolean) {
        val context = this
        val inflater = LayoutInflater.from(context)
        val promptsView = inflater.inflate(R.layout.dialog_invoicing_invoice_refund_payment, null)
        val amount = promptsView.findViewById<View>(R.id.validationTextInputLayout_invoicing_invoice_refund_payment_amount) as FontEditText
        val amountLayout = promptsView.findViewById<View>(R.id.textInputLayout_invoicing_invoice_refund_payment_amount) as TextInputLayout
        val notes = promptsView.findViewById<View>(R.id.validationTextInputLayout_invoicing_invoice_refund_payment_notes) as FontEditText
        val notesLayout = promptsView.findViewById<View>(R.id.textInputLayout_invoicing_invoice_refund_payment_notes) as TextInputLayout
        val paymentTypeGroup = promptsView.findViewById<View>(R.id.radioGroup_invoicing_invoice_refund_payment) as RadioGroup
        val paymentTypeCashButton = promptsView.findViewById<View>(R.id.radioButton_invoicing_invoice_refund_payment_cash) as AppCompatRadioButton
        val paymentTypeCardButton = promptsView.findViewById<View>(R.id.radioButton_invoicing_invoice_refund_payment_card) as AppCompatRadioButton
        val paymentTypeCheckButton = promptsView.findViewById<View>(R.id.radioButton_invoicing_invoice_refund_payment_check) as AppCompatRadioButton
        // Create a builder for the alert dialog box
        val builder = AlertDialog.Builder(context)
                .setTitle(R.string.invoicing_invoice_payment_refund_dialog_title)
                .setView(promptsView)
                .setPositiveButton(getString(R.string.global_save).uppercase(), null)
                .setNegativeButton(getString(R.string.global_cancel).uppercase(), DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
        val dialog = builder.create()

        // This sets the selected state, not the checked one. If the group reports no checked
        // button, the submit step still falls back to CASH.
        paymentTypeCashButton.isSelected = true

        // Card refunds are offered only when the payment can be refunded online. Choosing card
        // fills in and locks the full amount, so with totalCollected 125.50 the field reads
        // "125.50" and the button reads "REFUND". Otherwise the card option is hidden, leaving
        // cash and check.
        if (isRefundableOnline) {
            paymentTypeCardButton.setOnClickListener {
                // fill in the full collected amount and lock it
                amount.setText(totalCollected.toString())
                amount.disableInput()
                // change button text to REFUND
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).text = "REFUND"
            }
        } else {
            paymentTypeCardButton.visibility = View.GONE
        }

        // Shared by cash and check. It undoes the card choice by unlocking the amount and
        // restoring the "SAVE" label.
        val offlinePaymentButtonOnClick = View.OnClickListener {
            // let the amount be edited again
            amount.enableInput()
            // change button text to SAVE
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).text = "SAVE"
        }

        paymentTypeCashButton.setOnClickListener(offlinePaymentButtonOnClick)
        paymentTypeCheckButton.setOnClickListener(offlinePaymentButtonOnClick)

        // The positive button is wired here because the dialog's buttons are reached through
        // getButton once the dialog is showing.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(View.OnClickListener {
                // Collects every failed check, so the amount and notes errors can show at the same
                // time before anything is submitted.
                var abortProcess = false

                // validate amount
                amountLayout.isErrorEnabled = false
                // A blank or whitespace-only amount gets the required message and skips parsing.
                if (amount.text.toString().trim().length == 0) {
                    amountLayout.error = getString(R.string.invoicing_invoice_payment_dialog_amount_required_message)
                    amountLayout.isErrorEnabled = true
                    abortProcess = true
                } else {
                    try {
                        val amountStr = amount.text.toString().trim { it <= ' ' }
                        val amountBigDecimal = BigDecimal(amountStr)
                        // A zero or negative amount is rejected, and so is an amount above the
                        // collected total. With totalCollected 100, "100.01" makes compareTo
                        // return 1 and fails, while "100" passes.
                        if (amountBigDecimal.compareTo(BigDecimal.ZERO) <= 0) {
                            amountLayout.error = getString(R.string.invoicing_invoice_payment_dialog_amount_invalid_message)
                            amountLayout.isErrorEnabled = true
                            abortProcess = true
                        }
                        if (amountBigDecimal.compareTo(totalCollected) == 1) {
                            amountLayout.error = getString(R.string.invoicing_invoice_payment_dialog_refund_greater_collected_invalid_message)
                            amountLayout.isErrorEnabled = true
                            abortProcess = true
                        }
                    } catch (e: NumberFormatException) {
                        // Text that BigDecimal cannot parse, such as "abc", shows the same message
                        // as a missing amount.
                        amountLayout.error = getString(R.string.invoicing_invoice_payment_dialog_amount_required_message)
                        amountLayout.isErrorEnabled = true
                        abortProcess = true
                    }
                }

                // validate notes
                if (notes.text.toString().trim().length > 0 && notes.text.toString().length > 255) {
                    // Notes are optional: empty notes pass, and only notes longer than 255
                    // characters block saving.
                    notesLayout.error = getString(R.string.invoicing_invoice_payment_dialog_notes_invalid_message)
                    notesLayout.isErrorEnabled = true
                    abortProcess = true
                }

                // On success, the dialog closes before the request is sent. The amount goes out as
                // the raw field text, and the notes are passed through Utils.toEncodedString.
                if (abortProcess == false) {
                    // get payment type
                    val paymentType = when (paymentTypeGroup.checkedRadioButtonId) {
                        // Card and check map directly. Every other id, including no checked
                        // button, becomes CASH.
                        R.id.radioButton_invoicing_invoice_refund_payment_card -> PaymentType.CARD
                        R.id.radioButton_invoicing_invoice_refund_payment_check -> PaymentType.CHECK
                        else -> PaymentType.CASH
                    }

                    // close dialog
                    dialog.dismiss()

                    // submit call to server for refund
                    presenter?.refundPayment(invoicePaymentId, amount.text.toString(), Utils.toEncodedString(notes.text.toString()), paymentType)
                }
            })

        }

        // Show the alert dialog box
        dialog.show()
    }

    /**
     * Raises forceRefresh around presenter.init() so the presenter sees it through
     * didUserForceRefresh during that call. It is cleared right after init returns.
     */
    override fun onRefundCompleted() {
        forceRefresh = true
        presenter?.init()
        forceRefresh = false
    }

    /**
     * The snackbar stays until acted on. With closeScreen true its Close action ends the screen,
     * and otherwise OK only dismisses it; the refund click passes false.
     */
    override fun showInternetError(closeScreen: Boolean) {
        val sb = Snackbar.make(baseContainerView, R.string.check_internet, Snackbar.LENGTH_INDEFINITE)
        if (closeScreen) {
            sb.setAction(getString(R.string.global_close)) { finishView() }.show()
        } else {
            sb.setAction(getString(R.string.global_ok)) { sb.dismiss() }.show()
        }
    }
}
