/*
 * Runs the screen for creating an invoice: it collects the title, recipients, amount due, due
 * date, description and notify choice in form fields, while a presenter decides when to load,
 * save, ask for recipients or confirm a discard. The presenter is built from serialized parameters
 * in the launching intent and drives the form through the view interface's getters, setters and
 * show methods. Recipient picking is a round trip to another activity whose chosen ids are held
 * until onResume and then handed to the presenter. Network error events during notification
 * sending are turned into a one-time retry dialog, and form text is carried across recreation
 * through the saved-state bundle.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.Toolbar
import com.cyratia.core.activities.ValidateableActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.events.BadRequestEvent
import com.cyratia.core.events.NotFoundEvent
import com.cyratia.core.events.TimeOutEvent
import com.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.data.InvoicingCreateInvoiceDataWrapper
import com.cyratia.cyratia.features.invoicing.models.InvoicingCreateInvoiceParameters
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingCreateInvoicePresenter
import org.joda.time.DateTime

class InvoicingCreateInvoiceActivity : ValidateableActivity<InvoicingCreateInvoicePresenter>(), InvoicingCreateInvoiceView {

  companion object {

    /**
     * Request code passed to startViewForResult and matched again in onActivityResult, so only
     * results from the recipient picker are read.
     */
    private const val REQUEST_SELECT_RECIPIENTS = 999
    const val ARG_PARAMETERS = "create_invoice_parameters"

    @JvmStatic
    fun newBundle(teamId: String, roleId: String): Bundle {
      val bundle = Bundle()
      bundle.putSerializable(ARG_PARAMETERS, InvoicingCreateInvoiceParameters(teamId, roleId))
      return bundle
    }
  }

  private lateinit var toolbar: Toolbar
  private lateinit var baseContainerView: BaseContainerView
  private lateinit var invoiceTitle: ValidationTextInputLayout
  private lateinit var invoiceRecipients: ValidationTextInputLayout
  private lateinit var invoiceAmountDue: ValidationTextInputLayout
  private lateinit var invoiceDueDate: ValidationTextInputLayout
  private lateinit var invoiceDescription: ValidationTextInputLayout
  private lateinit var invoiceNotifyRecipients: AppCompatCheckBox
  /**
   * Set in onActivityResult and cleared in onResume, so new recipient ids reach the presenter
   * once, after the activity is back in front.
   */
  private var recipientsUpdated = false
  /**
   * Limits the retry dialog to once per activity instance; later error events go to the base class
   * handlers.
   */
  private var hasShownErrorDialog = false
  private var selectedIds = ArrayList<String>()

  override fun didUserForceRefresh(): Boolean {
    return false
  }

  override fun newPresenter(): InvoicingCreateInvoicePresenter {
    // The launching intent must carry ARG_PARAMETERS: the cast fails on a missing extra and the
    // activity cannot build its presenter.
    val parameters = intent.getSerializableExtra(ARG_PARAMETERS)
            as InvoicingCreateInvoiceParameters

    return InvoicingCreateInvoicePresenter(
            parameters.teamId,
            parameters.roleId,
            parameters.title,
            parameters.description,
            parameters.amountDue,
            parameters.dueDate, parameters.memberIds)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The presenter gets its data wrapper, built from the app session, before any view is
    // inflated.
    presenter.setup(InvoicingCreateInvoiceDataWrapper(Injector.obtainAppComponent(this).appSession()))

    setContentView(R.layout.activity_invoicing_create)

    baseContainerView = findViewById (R.id.baseContainerView_invoicing_create)

    toolbar = findViewById(R.id.toolbar_invoicing_create)
    toolbar.setTitle(R.string.invoicing_create_title)
    toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)

    toolbar.setNavigationOnClickListener {
      // The presenter uses the changed flag to choose between closing and asking for a discard
      // confirmation.
      presenter?.onCloseClicked(hasChanged())
    }

    toolbar.inflateMenu(R.menu.menu_create)

    // Every menu item is handled alike: the keyboard is hidden, and a save only starts when the
    // form validates and something differs from the start; the listener always returns true, which
    // marks the click as consumed.
    toolbar.setOnMenuItemClickListener { menuItem ->
      Utils.hideKeyboard(this)

      if (isValid()) {
        if (hasChanged()) {
          presenter?.onSave()
        }
      }

      return@setOnMenuItemClickListener true
    }

    invoiceRecipients = findViewById(R.id.validationTextInputLayout_invoicing_create_recipients)
    // Tapping the recipients field opens no keyboard entry here; the presenter answers by calling
    // startViewForSelectingRecipients with its current ids.
    invoiceRecipients.editText?.setOnClickListener {
      presenter?.onRecipientsClicked()
    }

    invoiceTitle = findViewById(R.id.validationTextInputLayout_invoicing_create_title)
    invoiceAmountDue = findViewById(R.id.validationTextInputLayout_invoicing_create_amount_due)
    invoiceDueDate = findViewById(R.id.validationTextInputLayout_invoicing_create_due_date)
    // The presenter reads the due date on save, so the form asks for one first.
    invoiceDueDate.isRequired(true, getString(R.string.invoicing_create_due_date_required_error))
    invoiceDescription = findViewById(R.id.validationTextInputLayout_invoicing_create_description)
    invoiceNotifyRecipients = findViewById(R.id.checkBox_invoicing_create_notify_recipients)

    invoiceDescription.editText!!.minLines = 3
    // Hides the keyboard when the multi-line description loses focus.
    invoiceDescription.editText!!.setOnFocusChangeListener { view, hasFocus ->
      if (!hasFocus) {
        Utils.hideKeyboard(this, view)
      }
    }

  }

  override var recipients: String
    get() = invoiceRecipients.toString()
    set(value) {
    invoiceRecipients.setText(value)
  }

  override fun getInvoiceTitle(encode: Boolean): String {
    return if (encode) {
      invoiceTitle.toEncodedString()
    } else {
      invoiceTitle.toString()
    }
  }

  override var amountDue: String
    get() = invoiceAmountDue.toString()
    set(value) {
    invoiceAmountDue.setText(value)
  }

  override var dueDate: String
    get() = invoiceDueDate.toString()
    set(value) {
    invoiceDueDate.setText(value)
  }

  override fun getInvoiceDescription(encode: Boolean): String {
    return if (encode) {
      invoiceDescription.toEncodedString()
    } else {
      invoiceDescription.toString()
    }
  }

  override var notifyRecipients: Boolean
    get() = invoiceNotifyRecipients.isChecked
    set(value) {
    invoiceNotifyRecipients.isChecked = value;
  }

  override fun setInvoiceTitle(value: String) {
    invoiceTitle.setText(value)
  }

  override fun setInvoiceDescription(value: String) {
    invoiceDescription.setText(value)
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

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Results with another request code, a cancel, or no intent are ignored, as is an intent
    // without the selected_ids extra.
    if (requestCode == REQUEST_SELECT_RECIPIENTS && resultCode == Activity.RESULT_OK && data != null) {
      data.let {
        if (it.hasExtra("selected_ids")) {
          // Copied into a new list, which then waits in selectedIds until onResume passes it on.
          selectedIds = ArrayList(it.getStringArrayListExtra("selected_ids"))
          recipientsUpdated = true
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()

    Analytics.setScreenName("Invoicing Stripe New Invoice")

    if (recipientsUpdated) {
      presenter?.updateRecipientIds(selectedIds)
      recipientsUpdated = false
      // After the presenter has the ids, the list is emptied, so a later save of instance state
      // only carries ids that have not yet been delivered.
      selectedIds.clear()
    }
  }

  override fun startViewForSelectingRecipients(teamId: String, roleId: String, selectedIds: ArrayList<String>) {
    startViewForResult(
            InvoicingSelectRecipientsActivity::class.java,
            InvoicingSelectRecipientsActivity.newBundle(teamId, roleId, selectedIds),
            REQUEST_SELECT_RECIPIENTS)
  }

  override fun showConfirmDiscardDialog() {
    confirmDiscardDialog()
  }

  override val view: View
    get() = baseContainerView

  override fun setMinDate() {
    // The earliest selectable due date is the moment this runs, not the start of the day.
    invoiceDueDate.setMinDate(DateTime.now())
  }

  override fun setAmountDueError(resId: Int) {
    invoiceAmountDue.error = getString(resId)
    invoiceAmountDue.isErrorEnabled = true
  }

  override fun handleTimeOutEvent(event: TimeOutEvent) {
    // The dialog only replaces the base handling while the presenter reports it is sending
    // notifications, and only the first time; the two handlers below use the same test and share
    // the flag.
    if (presenter?.isSendingNotifications() == true && !hasShownErrorDialog) {
      hasShownErrorDialog = true
      showErrorDialog()
    } else {
      super.handleTimeOutEvent(event)
    }
  }

  override fun handleNotFoundEvent(event: NotFoundEvent) {
    if (presenter?.isSendingNotifications() == true && !hasShownErrorDialog) {
      hasShownErrorDialog = true
      showErrorDialog()
    } else {
      super.handleNotFoundEvent(event)
    }
  }

  override fun handleBadRequestEvent(event: BadRequestEvent) {
    if (presenter?.isSendingNotifications() == true && !hasShownErrorDialog) {
      hasShownErrorDialog = true
      showErrorDialog()
    } else {
      super.handleBadRequestEvent(event)
    }
  }

  private fun showErrorDialog() {
    // Retry dismisses the dialog and asks the presenter to send notifications again; the negative
    // button dismisses and finishes the activity, leaving the resend for later.
    val builder = AlertDialog.Builder(this)
      .setTitle(R.string.invoicing_create_count_not_send_invoice_title)
      .setMessage(R.string.invoicing_create_count_not_send_invoice_message)
      .setPositiveButton(R.string.invoicing_create_retry) { dialog, _ ->
        dialog.dismiss()
        presenter?.retryNotifyingRecipients()
      }

    builder.setNegativeButton(R.string.invoicing_create_resend_later,
      DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
        finish()
      })

    val dialog = builder.create()
    dialog.show()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // The unencoded title and description are stored because restoring passes them back to the
    // setters, which would otherwise show the encoded text in the fields.
    outState.putString("title", getInvoiceTitle(false))
    outState.putString("description", getInvoiceDescription(false))
    // Key names here must match the ones read in onRestoreInstanceState, for example the amount
    // due is stored under money and the recipient text under recipientLine.
    outState.putString("money", amountDue)
    outState.putString("dueDate", dueDate)
    outState.putString("recipientLine", recipients)
    outState.putStringArrayList("selectedIds", selectedIds)
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle) {
    super.onRestoreInstanceState(savedInstanceState)

    // Each field is only restored when its key holds a non-null string, so a missing value leaves
    // whatever the field already shows.
    savedInstanceState.getString("title")?.let {
      setInvoiceTitle(it)
    }
    savedInstanceState.getString("description")?.let {
      setInvoiceDescription(it)
    }
    savedInstanceState.getString("money")?.let {
      amountDue = it
    }
    savedInstanceState.getString("dueDate")?.let {
      dueDate = it
    }
    savedInstanceState.getString("recipientLine")?.let {
      recipients = it
    }
    savedInstanceState.getStringArrayList("selectedIds")?.let {
      // Replaces the list with the restored one without setting recipientsUpdated, so onResume
      // does not send it to the presenter.
      selectedIds = it
    }
  }
}
