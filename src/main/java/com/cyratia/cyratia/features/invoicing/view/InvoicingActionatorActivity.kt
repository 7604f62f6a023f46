/*
 * Screen for an invoicing action (resend one invoice, resend a batch, or add recipients), with
 * recipients, subject and message fields driven by InvoicingActionatorPresenter. The intent extras
 * build the presenter, and the activity forwards clicks to it. The presenter reads and fills the
 * fields through the InvoicingActionatorView methods. Picking recipients starts
 * InvoicingSelectRecipientsActivity for a result. onActivityResult stores the returned ids, and
 * onResume passes them to the presenter.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.cyratia.core.activities.ValidateableActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.utils.Utils
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.data.InvoicingActionatorDataWrapper
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingActionatorPresenter

class InvoicingActionatorActivity : ValidateableActivity<InvoicingActionatorPresenter>(),
    InvoicingActionatorView {
  /**
   * Fills teamId, roleId and invoicingAction from the extras written by newBundle, so those keys
   * must match.
   */
  override fun newPresenter(): InvoicingActionatorPresenter {
    // A missing team_id or role_id extra throws here instead of building a presenter with no ids.
    teamId = intent.getStringExtra("team_id") ?: throw IllegalArgumentException()
    roleId = intent.getStringExtra("role_id") ?: throw IllegalArgumentException()
    // The cast throws if the extra is absent or is not an InvoicingAction.
    invoicingAction = intent.getSerializableExtra("invoicing_action") as InvoicingAction
    return InvoicingActionatorPresenter(teamId, roleId, invoicingAction)
  }

  private lateinit var teamId: String
  private lateinit var roleId: String
  private lateinit var invoicingAction: InvoicingAction
  private lateinit var baseContainerView: BaseContainerView
  private lateinit var toolbar: Toolbar
  private lateinit var recipients: ValidationTextInputLayout
  private lateinit var subject: ValidationTextInputLayout
  private lateinit var message: ValidationTextInputLayout
  /**
   * selectedIds and recipientsUpdated carry a recipient selection from onActivityResult to
   * onResume, where the presenter gets it.
   */
  private var selectedIds: ArrayList<String> = ArrayList()
  private var recipientsUpdated: Boolean = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The presenter is set up with the app session before the layout is inflated.
    presenter.setup(
        InvoicingActionatorDataWrapper(Injector.obtainAppComponent(this).appSession())
    )

    setContentView(R.layout.activity_invoicing_actionator)

    baseContainerView = findViewById(R.id.baseContainerView_invoicing_actionator)
    toolbar = findViewById(R.id.toolbar_invoicing_actionator)
    toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
    toolbar.setNavigationOnClickListener {
      // hasChanged is passed so the presenter can decide whether to ask before discarding.
      presenter?.onCloseClicked(hasChanged())
    }
    toolbar.inflateMenu(R.menu.menu_create)
    toolbar.setOnMenuItemClickListener {
      Utils.hideKeyboard(this)
      // Saving goes ahead only when the form validates and something differs. The click is always
      // consumed by returning true.
      if (isValid() && hasChanged()) {
        presenter?.onSave()
      }
      return@setOnMenuItemClickListener true
    }

    recipients =
      findViewById(R.id.validationTextInputLayout_invoicing_actionator_recipients)
    recipients.editText?.setOnClickListener {
      // A tap on the recipients text opens the recipient picker through the presenter rather than
      // editing the text directly.
      presenter?.onRecipientsClicked()
    }
    subject =
      findViewById(R.id.validationTextInputLayout_invoicing_actionator_subject)
    message =
      findViewById(R.id.validationTextInputLayout_invoicing_actionator_message)
    message.editText?.let {
      it.minLines = 3
    }
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result for REQUEST_SELECT_RECIPIENTS that carries selected_ids is accepted.
    // Cancelled or unrelated results leave the pending state untouched.
    if (
        requestCode == REQUEST_SELECT_RECIPIENTS &&
        resultCode == Activity.RESULT_OK &&
        data != null &&
        data.hasExtra("selected_ids")
    ) {
      selectedIds = ArrayList(data.getStringArrayListExtra("selected_ids"))
      recipientsUpdated = true
    }
  }

  override fun onResume() {
    super.onResume()
    // The analytics screen name follows the action type. No name is set for any other
    // InvoicingAction subtype.
    if (invoicingAction is InvoicingAction.ResendInvoice) {
      Analytics.setScreenName("Invoicing Resend Invoice")
    } else if (invoicingAction is InvoicingAction.ResendBatchInvoices) {
      Analytics.setScreenName("Invoicing Resend Batch Invoices")
    } else if (invoicingAction is InvoicingAction.AddRecipients) {
      Analytics.setScreenName("Invoicing Add Recipients")
    }

    // The pending selection is sent once and then reset, so a later resume does not resend it.
    if (recipientsUpdated) {
      presenter?.updateRecipientIds(selectedIds)
      recipientsUpdated = false
      selectedIds.clear()
    }
  }

  override fun didUserForceRefresh(): Boolean {
    return false
  }

  override fun showConfirmDiscardDialog() {
    confirmDiscardDialog()
  }

  override fun getView(): View {
    return baseContainerView
  }

  override fun getRecipients(): String {
    return recipients.toString()
  }

  override fun getSubject(encode: Boolean): String {
    // encode picks the field's encoded form over its plain string form.
    return if (encode) subject.toEncodedString() else subject.toString()
  }

  override fun getMessage(encode: Boolean): String {
    return if (encode) message.toEncodedString() else message.toString()
  }

  override fun setRecipients(value: String) {
    recipients.setText(value)
  }

  override fun setSubject(value: String) {
    subject.setText(value)
  }

  override fun setMessage(value: String) {
    message.setText(value)
  }

  override fun setPageTitle(value: String) {
    toolbar.title = value
  }

  override fun hideRecipients() {
    recipients.visibility = View.GONE
  }

  override fun showRecipients() {
    recipients.visibility = View.VISIBLE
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

  override fun startViewForSelectingRecipients(
    teamId: String,
    roleId: String,
    selectedIds: ArrayList<String>,
    invoicingAction: InvoicingAction
  ) {
    this.startViewForResult(
        InvoicingSelectRecipientsActivity::class.java,
        InvoicingSelectRecipientsActivity.newBundle(
            teamId,
            roleId,
            selectedIds,
            invoicingAction
        ),
        REQUEST_SELECT_RECIPIENTS
    )
  }

  companion object {

    /**
     * The same code is used to start the picker and to match its result in onActivityResult.
     */
    private const val REQUEST_SELECT_RECIPIENTS = 999

    @JvmStatic
    fun newBundle(
      teamId: String,
      roleId: String,
      invoicingAction: InvoicingAction
    ): Bundle {
      return Bundle().apply {
        putString("team_id", teamId)
        putString("role_id", roleId)
        putSerializable("invoicing_action", invoicingAction)
      }
    }
  }
}
