/*
 * Collects the details needed to request a payment account for a team. newPresenter builds the
 * presenter from the intent extras, and onCreate sets it up with the app session before inflating
 * the layout and binding the six form fields. The save button validates every field and then calls
 * presenter.onSave. From then on the presenter drives the screen through the view interface: the
 * field properties, page texts, action button state, the four status rows and the container's
 * loading, empty, saving and content states.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.utils.Utils
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.core.views.font.FontButton
import com.cyratia.cyratia.core.views.ui.BaseContainerView
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.features.invoicing.data.InvoicingCreateAccountDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingCreateAccountPresenter

/**
 * Form for requesting a WePay payment account for a team. The presenter fills the fields from the
 * current user and team, and on a successful request finishes with RESULT_UPDATED and a message
 * for the caller.
 */
class InvoicingCreateAccountActivity : BaseMVPActivity<InvoicingCreateAccountPresenter>(), InvoicingCreateAccountView {

  companion object {

    /**
     * The "team_id" and "role_id" keys must match the ones newPresenter reads, or the presenter
     * cannot be built.
     */
    @JvmStatic
    fun newIntent(context: Context, teamId: String, roleId: String): Intent {
      return Intent(context, InvoicingCreateAccountActivity::class.java)
          .putExtra("team_id", teamId)
          .putExtra("role_id", roleId)
    }
  }

  private lateinit var baseContainerView: BaseContainerView
  private lateinit var pageTitle: TextView
  private lateinit var pageSubtitle: TextView
  private lateinit var actionButton: FontButton
  private lateinit var firstNameField: ValidationTextInputLayout
  private lateinit var lastNameField: ValidationTextInputLayout
  private lateinit var emailField: ValidationTextInputLayout
  private lateinit var accountNameField: ValidationTextInputLayout
  private lateinit var accountDescriptionField: ValidationTextInputLayout
  private lateinit var currencyField: ValidationTextInputLayout

  /**
   * Reads the extras written by newIntent. A missing team_id or role_id throws.
   */
  override fun newPresenter(): InvoicingCreateAccountPresenter {
    val teamId = intent.getStringExtra("team_id") ?: throw IllegalArgumentException()
    val roleId = intent.getStringExtra("role_id") ?: throw IllegalArgumentException()
    return InvoicingCreateAccountPresenter(teamId, roleId)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Setup runs before setContentView. It must not touch the form or container views yet, because
    // those lateinit properties are unset at this point and reading them would throw.
    presenter.setup(InvoicingCreateAccountDataWrapper(Injector.obtainAppComponent(this).appSession()))

    setContentView(R.layout.activity_invoicing_create_account)

    baseContainerView = findViewById(R.id.baseContainerView_invoicing_create_account)
    pageTitle = findViewById(R.id.fontTextView_create_payment_account_title)
    pageSubtitle = findViewById(R.id.fontTextView_create_payment_account_subtitle)

    // The close icon leaves the screen without validating or saving.
    findViewById<ImageView>(R.id.imageView_close).setOnClickListener { finishView() }

    firstNameField = findViewById(R.id.validationTextInputLayout_create_wepay_account_first_name)
    lastNameField = findViewById(R.id.validationTextInputLayout_create_wepay_account_last_name)
    emailField = findViewById(R.id.validationTextInputLayout_create_wepay_account_email)
    accountNameField = findViewById(R.id.validationTextInputLayout_create_wepay_account_name)
    accountDescriptionField = findViewById(R.id.validationTextInputLayout_create_wepay_account_description)
    currencyField = findViewById(R.id.validationTextInputLayout_create_wepay_account_currency)

    // The presenter turns "USD" into the US country code and any other currency into CA.
    currencyField.setMode(ValidationTextInputLayout.SPINNER_MODE)
    // The spinner offers only these two entries, in this order.
    currencyField.setEntries(arrayOf("USD", "CAD"))

    val fields = listOf(firstNameField, lastNameField, emailField, accountNameField, accountDescriptionField, currencyField)
    // Every field shares the same required-field error text.
    fields.forEach { it.isRequired(true, getString(R.string.invoicing_error_required)) }

    actionButton = findViewById(R.id.fontButton_create_payment_account_action)
    actionButton.setOnClickListener {
      Utils.hideKeyboard(this)
      // Every field is checked, so each empty one shows its error, before the request is sent.
      if (fields.map { it.isValid() }.all { it }) {
        // The presenter is read with a safe call, so a null presenter means nothing is saved even
        // after the form passes validation.
        presenter?.onSave()
      }
    }
  }

  /**
   * Always false, so this screen never reports a user-forced refresh.
   */
  override fun didUserForceRefresh(): Boolean {
    return false
  }

  /**
   * Each form property gets its value from the layout's toString() and sets it through setText.
   * These properties are how the presenter fills the form and reads it back.
   */
  override var email: String
    get() = emailField.toString()
    set(value) {
      emailField.setText(value)
    }

  override var lastName: String
    get() = lastNameField.toString()
    set(value) {
      lastNameField.setText(value)
    }

  override var firstName: String
    get() = firstNameField.toString()
    set(value) {
      firstNameField.setText(value)
    }

  override var accountDescription: String
    get() = accountDescriptionField.toString()
    set(value) {
      accountDescriptionField.setText(value)
    }

  override var accountName: String
    get() = accountNameField.toString()
    set(value) {
      accountNameField.setText(value)
    }

  override var currency: String
    get() = currencyField.toString()
    set(value) {
      currencyField.setText(value)
    }

  override fun setPageTitle(value: String) {
    pageTitle.text = value
  }

  override fun setPageSubtitle(value: String) {
    pageSubtitle.text = value
  }

  override fun setActionText(value: String) {
    actionButton.text = value
  }

  /**
   * Only isEnabled changes here. When the button is enabled, each click still runs the full
   * validation in onCreate.
   */
  override fun enableAction() {
    actionButton.isEnabled = true
  }

  override fun disableAction() {
    actionButton.isEnabled = false
  }

  /**
   * The status page texts and rows are the views of the included payment settings status layout,
   * looked up when they are set.
   */
  override fun setStatusPageTitle(title: Int) {
    findViewById<TextView>(R.id.textView_invoicing_payment_settings_message_area_title).setText(title)
  }

  /**
   * The subtitle resource takes the email as its format argument.
   */
  override fun setStatusPageSubtitle(subtitleResId: Int, email: String) {
    findViewById<TextView>(R.id.textView_invoicing_payment_settings_message_area_subtitle).text = getString(subtitleResId, email)
  }

  /**
   * The four status setters differ only in the row's view ids. The title and subtitle are string
   * resource ids, not text.
   */
  override fun setStatusOne(imageResId: Int, title: Int, subtitle: Int) {
    setStatus(R.id.imageView_invoicing_payment_settings_status_one, R.id.textView_invoicing_payment_settings_status_one_title,
        R.id.textView_invoicing_payment_settings_status_one_subtitle, imageResId, title, subtitle)
  }

  override fun setStatusTwo(imageResId: Int, title: Int, subtitle: Int) {
    setStatus(R.id.imageView_invoicing_payment_settings_status_two, R.id.textView_invoicing_payment_settings_status_two_title,
        R.id.textView_invoicing_payment_settings_status_two_subtitle, imageResId, title, subtitle)
  }

  override fun setStatusThree(imageResId: Int, title: Int, subtitle: Int) {
    setStatus(R.id.imageView_invoicing_payment_settings_status_three, R.id.textView_invoicing_payment_settings_status_three_title,
        R.id.textView_invoicing_payment_settings_status_three_subtitle, imageResId, title, subtitle)
  }

  override fun setStatusFour(imageResId: Int, title: Int, subtitle: Int) {
    setStatus(R.id.imageView_invoicing_payment_settings_status_four, R.id.textView_invoicing_payment_settings_status_four_title,
        R.id.textView_invoicing_payment_settings_status_four_subtitle, imageResId, title, subtitle)
  }

  /**
   * The image, title and subtitle of a status row always change together.
   */
  private fun setStatus(imageId: Int, titleId: Int, subtitleId: Int, imageResId: Int, title: Int, subtitle: Int) {
    // The views are looked up again on each call rather than cached.
    findViewById<ImageView>(imageId).setImageResource(imageResId)
    findViewById<TextView>(titleId).setText(title)
    findViewById<TextView>(subtitleId).setText(subtitle)
  }

  /**
   * Each of these four state calls goes straight to baseContainerView. Calling one before onCreate
   * binds it throws, because it is a lateinit property.
   */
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
}
