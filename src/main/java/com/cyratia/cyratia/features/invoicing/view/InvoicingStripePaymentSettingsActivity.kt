/*
 * Builds a Stripe account-settings form at runtime from the fields response passed to
 * setupStageTwoStripeForm, then validates it and hands the filled fields to the presenter. Each
 * section in the response becomes a card, and each field becomes a text or date input. Every input
 * is recorded in listOfFormFields, which the submit path and the error callbacks read back by
 * field name. onCreate sets up the presenter and base views first. setupStageTwoStripeForm must
 * run before any submit, because it stores the publishable key and attaches the toolbar menu
 * listener. The show* callbacks hide the progress overlay that submitFormFields turned on.
 */
package com.cyratia.cyratia.features.invoicing.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import com.stripe.android.Stripe
import com.cyratia.cyratia.api.models.stripe.Field
import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse
import com.cyratia.core.activities.BaseMVPActivity
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.utils.Utils
import com.cyratia.core.utils.setMaxLength
import com.cyratia.cyratia.core.views.ui.CardHeader
import com.cyratia.core.views.ui.DateOfBirthPicker
import com.cyratia.core.views.ui.ValidationTextInputLayout
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.di.Injector
import com.cyratia.cyratia.features.invoicing.data.InvoicingStripePaymentSettingsDataWrapper
import com.cyratia.cyratia.features.invoicing.presenter.InvoicingStripePaymentSettingsPresenter
import java.text.ParseException
import java.text.SimpleDateFormat

class InvoicingStripePaymentSettingsActivity : BaseMVPActivity<InvoicingStripePaymentSettingsPresenter>(),
    InvoicingStripePaymentSettingsView {

    /**
     * Supplies the presenter instance that BaseMVPActivity keeps behind the presenter property.
     */
    override fun newPresenter(): InvoicingStripePaymentSettingsPresenter = InvoicingStripePaymentSettingsPresenter()

    override fun showPiiError() {
        progressBarRoot.visibility = View.GONE
        // Fields are matched by Field.name. Only the first match gets the message. If the form has
        // no id-number field, the only visible effect is the hidden overlay.
        val ssnForm = listOfFormFields.filter { formField -> formField.field.name == INDIVIDUAL_NUMBER_JSON_ID }
        (ssnForm.firstOrNull()?.view as? ValidationTextInputLayout)?.setError("Error with Social Number")
    }

    override fun showErrorGettingFormFields() {
        progressBarRoot.visibility = View.GONE
        // This dialog cannot be cancelled by back or an outside touch, and OK finishes the
        // activity. The user cannot stay on a screen whose form was never built.
        val builder = AlertDialog.Builder(this)
            .setTitle(getString(R.string.invoicing_there_was_error))
            .setMessage(getString(R.string.invoicing_try_again_or_contact))
            .setPositiveButton(getString(R.string.global_ok)) { _, _ ->
                finish()
            }
            .setCancelable(false)
            .create()
        builder.setCanceledOnTouchOutside(false)
        builder.show()
    }

    override fun showBankInfoError() {
        progressBarRoot.visibility = View.GONE
        // Both bank fields get the same message. Confirm copies carry a ".confirmView" name
        // suffix, so they never match here and keep their own state.
        val bankAccountForm = listOfFormFields.filter { formField ->
            formField.field.name == ROUTING_NUMBER_JSON_ID || formField.field.name == ACCOUNT_NUMBER_JSON_ID
        }

        for (formField in bankAccountForm) {
            (formField.view as? ValidationTextInputLayout)?.setError(
                getString(R.string.invoicing_error_with_bank_account)
            )
        }

    }

    override fun showErrorSubmittingFormFields(errorMessage: String?) {
        progressBarRoot.visibility = View.GONE
        // A null message from the caller falls back to the generic "try again" text. Here OK only
        // dismisses the dialog, so the form stays editable.
        val finalMessage = errorMessage ?: getString(R.string.invoicing_try_again_or_contact)
        val builder = AlertDialog.Builder(this)
            .setTitle(
                getString(R.string.invoicing_there_was_error)
            )
            .setMessage(
                finalMessage
            )
            .setPositiveButton(getString(R.string.global_ok), null)
            .show()
        builder.setCanceledOnTouchOutside(false)
        builder.show()
    }
    override fun didUserForceRefresh(): Boolean = false

    override fun setTitle(title: String?) {}

    /**
     * The activity is not finished, so back from the review screen returns to this form.
     */
    override fun navigateToFinancialReview() {
        startActivity(
            Intent(
                Intent(this, InvoicingStripeFinancialReviewActivity::class.java)
            )
        )
    }

    /**
     * Assigned only in setupStageTwoStripeForm. Reading it earlier throws
     * UninitializedPropertyAccessException, which is why submit is only wired up after the form is
     * built.
     */
    private lateinit var stripePublishableKey: String

    private lateinit var rootLinearLayout: LinearLayout

    private lateinit var progressBarRoot: FrameLayout

    private lateinit var toolbar: Toolbar

    /**
     * Holds one entry per input, in the order the inputs were added to the screen. Confirm inputs
     * get their own entries right after their source field. The list is emptied by clearViews and
     * given whole to the presenter on submit.
     */
    private val listOfFormFields: ArrayList<FormField> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.setup(
            InvoicingStripePaymentSettingsDataWrapper(Injector.obtainAppComponent(this).appSession())
        )
        setContentView(R.layout.activity_invoicing_stripe_payment_settings_dynamic)
        rootLinearLayout = findViewById(R.id.linearLayout_create_stripe_connect_account)
        progressBarRoot = findViewById(R.id.progress_bar_root)
        toolbar = findViewById(R.id.toolbar_create_stripe_connect_account)
        // The menu item has no click listener until setupStageTwoStripeForm attaches one, so
        // tapping it before the form loads does nothing.
        toolbar.inflateMenu(R.menu.menu_create)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.setScreenName(getString(R.string.friendly_screens_invoicing_financial_settings))
    }

    override fun onBackPressed() {
        Analytics.logEvent("Invoicing", "Stripe Cancel Financial Settings")
        super.onBackPressed()
    }

    /**
     * Creates a new Stripe client on each submit, using the key from the latest form response.
     * Nothing reaches the presenter unless every field passes verifyFormSubmission. The overlay
     * stays up until one of the show* callbacks hides it.
     */
    private fun submitFormFields() {
        val stripe = Stripe(this, stripePublishableKey)
        if (verifyFormSubmission()) {
            Analytics.logEvent("Invoicing", "Stripe Save Financial Settings")
            Utils.hideKeyboard(this)
            progressBarRoot.visibility = View.VISIBLE
            presenter.onSubmitClicked(stripe, listOfFormFields)
        }
    }

    override fun setupStageTwoStripeForm(stripeStageTwoResponse: StripeStageTwoFieldsResponse) {
        // Clearing first lets the form be rebuilt from a new response without duplicate cards or
        // stale list entries.
        clearViews()
        toolbar.setOnMenuItemClickListener {
            submitFormFields()
            true
        }
        progressBarRoot.visibility = View.GONE
        val country = stripeStageTwoResponse.data.account.country
        this.stripePublishableKey = stripeStageTwoResponse.data.stripePublicKey
        // Sections, and fields within a section, are shown in ascending order. sortedBy is stable,
        // so entries with equal order keep their response order.
        stripeStageTwoResponse.data.formFields.sortedBy { formFieldSection ->
            formFieldSection.order
        }.forEach { formFieldSection ->

            val fieldLayout = LinearLayout(this@InvoicingStripePaymentSettingsActivity).apply {
                orientation = LinearLayout.VERTICAL
            }
            rootLinearLayout.addView(createCardSection(formFieldSection.title, fieldLayout))

            formFieldSection.fields.sortedBy { fields ->
                fields.order
            }.forEach { field ->
                val finalLabel = field.label

                // valueOf matches the upper-cased string against constant names, so "text" becomes
                // TEXT. Any other inputType throws IllegalArgumentException and stops the build.
                when (StageTwoInputType.valueOf(field.inputType.uppercase())) {
                    StageTwoInputType.TEXT -> {

                        val textFieldLayout = makeTextField(
                            field.label,
                            field.isRequired,
                            field.isSensitive
                        )

                        // Adds 16dp of horizontal padding, converted to pixels, so text fields
                        // line up inside the card.
                        val fieldPadding = Utils.dpToPx(16)
                        textFieldLayout.setPadding(fieldPadding, 0, fieldPadding, 0)

                        customizeFormFields(
                            field,
                            textFieldLayout,
                            country
                        )
                        fieldLayout.addView(textFieldLayout)
                        listOfFormFields.add(FormField(textFieldLayout, field, finalLabel))

                        // A confirm field adds a second input, and each input gets a validator
                        // that compares both texts. The original input's error is a single space,
                        // so it is flagged without repeating the mismatch message shown under the
                        // confirm input.
                        if (field.confirm) {
                            val textFieldConfirmLayout = makeTextField(
                                field.label + " (Confirm)",
                                field.isRequired,
                                field.isSensitive
                            )

                            textFieldConfirmLayout.setPadding(
                                fieldPadding,
                                0,
                                fieldPadding,
                                0
                            )

                            textFieldConfirmLayout.addValidation(object : ValidationTextInputLayout.Validator {
                                override fun getError(): String {
                                    return "Oh dear! ${field.label}s don't match"
                                }

                                override fun isValid(text: CharSequence): Boolean {
                                    val textFieldLayoutString = textFieldLayout.editText?.text.toString()
                                    val textFieldConfirmLayoutString = textFieldConfirmLayout.editText?.text.toString()
                                    return textFieldLayoutString == textFieldConfirmLayoutString
                                }
                            })

                            textFieldLayout.addValidation(object : ValidationTextInputLayout.Validator {
                                override fun getError(): String {
                                    return " "
                                }

                                override fun isValid(text: CharSequence): Boolean {
                                    val textFieldLayoutString = textFieldLayout.editText?.text.toString()
                                    val textFieldConfirmLayoutString = textFieldConfirmLayout.editText?.text.toString()
                                    return textFieldLayoutString == textFieldConfirmLayoutString
                                }
                            })

                            // The copy sets confirm to false and suffixes the name and label. Name
                            // lookups in the error callbacks and customizeFormFields therefore
                            // reach only the original. customizeFormFields is not applied to the
                            // copy.
                            listOfFormFields.add(FormField(textFieldConfirmLayout, field.copy(confirm = false, label = field.label + " (Confirm)", name = field.name + ".confirmView"), field.label + " (Confirm)"))
                            fieldLayout.addView(textFieldConfirmLayout)
                        }
                    }

                    StageTwoInputType.DATE -> {
                        // Date fields skip customizeFormFields. They are checked only by
                        // validateDate during verifyFormSubmission.
                        val dateOfBirthPickerLayout = makeDateField()
                        fieldLayout.addView(dateOfBirthPickerLayout)
                        listOfFormFields.add(FormField(dateOfBirthPickerLayout, field, finalLabel))
                    }
                }
            }
        }
    }

    private fun changeFormFieldInputToNumbers(validationTextInputLayout: ValidationTextInputLayout) {
        validationTextInputLayout.editText?.apply {
            inputType = InputType.TYPE_CLASS_DATETIME
        }
    }

    /**
     * The ContextThemeWrapper applies DefaultTextInputLayout's style to the layout built in code.
     * Required fields get the generic "required" message, which customizeFormFields may later
     * replace. Sensitive fields are marked only through the SENSITIVE_DATA tag. IME_ACTION_NEXT
     * moves focus to the next input instead of closing the keyboard.
     */
    private fun makeTextField(
        textHint: String,
        isRequired: Boolean,
        isSensitive: Boolean
    ): ValidationTextInputLayout {
        val textFieldLayout = ValidationTextInputLayout(
            ContextThemeWrapper(
                this@InvoicingStripePaymentSettingsActivity,
                R.style.DefaultTextInputLayout
            ),
            null
        )
        if (isRequired) {
            textFieldLayout.isRequired(
                isRequired,
                getString(R.string.required)
            )
        }

        if (isSensitive) {
            textFieldLayout.tag = SENSITIVE_DATA
        }

        textFieldLayout.hint = textHint
        textFieldLayout.editText?.setSingleLine()
        textFieldLayout.editText?.imeOptions = EditorInfo.IME_ACTION_NEXT

        return textFieldLayout
    }

    private fun makeDateField(): DateOfBirthPicker {
        return DateOfBirthPicker(
            context = this@InvoicingStripePaymentSettingsActivity
        )
    }

    /**
     * Picks the required-field error text by Stripe field name. The date-of-birth field and
     * unknown names get an empty message. The branches also add field-specific behaviour: routing
     * number turns on error display, and state limits input to 2 characters.
     */
    private fun customizeFormFields(field: Field, validationTextInputLayout: ValidationTextInputLayout, country: String) {
        val errorMessage = when (field.name) {
            INDIVIDUAL_NUMBER_JSON_ID -> getString(R.string.invoicing_error_enter_valid, field.label)
            INDIVIDUAL_DOB_JSON_ID -> ""
            ROUTING_NUMBER_JSON_ID -> getString(R.string.invoicing_need_routing_number).apply {
                validationTextInputLayout.isErrorEnabled = true
            }
            ACCOUNT_NUMBER_JSON_ID -> getString(R.string.invoicing_need_account_number)
            INDIVIDUAL_POSTAL_CODE_JSON_ID -> getString(R.string.invoicing_error_invalid_postal_code)
            INDIVIDUAL_ADDRESS_LINE_1_JSON_ID -> getString(R.string.invoicing_error_enter_valid_address)
            INDIVIDUAL_STATE_JSON_ID -> {
                getString(R.string.invoicing_error_invalid_state).apply {
                    validationTextInputLayout.editText?.setMaxLength(2)
                }
            }
            INDIVIDUAL_CITY_JSON_ID -> getString(R.string.invoicing_error_invalid_city)
            else -> ""
        }
        validationTextInputLayout.setRequiredError(errorMessage)
    }

    /**
     * The header goes into the field layout before any field, so it stays at the top of the card
     * as fields are appended.
     */
    private fun createCardSection(
        sectionTitle: String,
        linearLayoutForCard: LinearLayout
    ): CardView {
        val cardView = createCardView()
        val cardHeader = createCardHeader(sectionTitle)
        linearLayoutForCard.addView(cardHeader)
        cardView.addView(linearLayoutForCard)
        return cardView
    }

    private fun createCardView(): CardView {
        val cardView = CardView(this@InvoicingStripePaymentSettingsActivity)
        // CardView takes radius and elevation in pixels, so these are 9px, not 9dp.
        cardView.radius = 9f
        cardView.cardElevation = 9f

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The same small-padding margin is set on all four sides, which separates stacked cards in
        // the root layout.
        val margin = resources.getDimensionPixelSize(R.dimen.padding_small)
        layoutParams.setMargins(margin, margin, margin, margin)
        cardView.layoutParams = layoutParams
        return cardView
    }

    private fun createCardHeader(title: String): CardHeader {
        return CardHeader(this@InvoicingStripePaymentSettingsActivity).apply {
            setHeadline(title)
        }
    }

    /**
     * Removes both the views and their list entries together, so the list never refers to inputs
     * that are no longer shown.
     */
    private fun clearViews() {
        rootLinearLayout.removeAllViews()
        listOfFormFields.clear()
    }

    /**
     * Checks every entry without stopping at the first failure, so all invalid inputs show their
     * errors at once. Date pickers have their error cleared when valid, which removes errors from
     * an earlier attempt.
     */
    private fun verifyFormSubmission(): Boolean {
        var isValidFields = true

        for (i in listOfFormFields.indices) {
            val formField = listOfFormFields[i]
            when (val formLayout = formField.view) {
                is ValidationTextInputLayout -> {
                    val isValid = formLayout.isValid()
                    if (!isValid) {
                        isValidFields = false
                    }
                }
                is DateOfBirthPicker -> {
                    val doBPicker = formLayout
                    val dateString = doBPicker.getDate()
                    val isValid = validateDate(dateString)
                    if (isValid) {
                        doBPicker.clearInvalidError()
                    } else {
                        isValidFields = false
                        doBPicker.showInvalidDateError()
                    }
                }
            }

        }

        return isValidFields
    }

    /**
     * Parses strictly as year-month-day. With isLenient off, a thirteenth month or a thirty-first
     * day in a thirty-day month is rejected instead of rolling over. DateFormat.parse(String) does
     * not need to consume the whole string, so trailing text after a valid date still passes.
     */
    fun validateDate(date: String): Boolean {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        simpleDateFormat.isLenient = false

        return try {
            simpleDateFormat.parse(date)
            true
        } catch (ex: ParseException) {
            false
        }
    }

    /**
     * Uses the example number to format input as it is typed. The separator is a space if the
     * example has one, otherwise a hyphen. Examples with neither get no formatting at all. Input
     * is capped at the example's length.
     */
    private fun setupSSNEditTextIfNecessary(editText: EditText, exampleSSN: String) {
        val specialChar: String
        when {
            exampleSSN.contains(" ") -> {
                specialChar = " "
            }
            exampleSSN.contains("-") -> {
                specialChar = "-"
            }
            else -> {
                return
            }
        }

        editText.setMaxLength(exampleSSN.length)

        // Only the first and last separator positions are kept. For a pattern such as XXX-XX-XXXX
        // these are 3 and 6, and the max length is 11.
        val specialCharLocations = java.util.ArrayList<Int>()
        specialCharLocations.add(exampleSSN.indexOfFirst { char ->
            specialChar[0] == char
        })
        specialCharLocations.add(exampleSSN.indexOfLast { char ->
            specialChar[0] == char
        })

        editText.addTextChangedListener(
            object : TextWatcher {

                private var spaceDeleted = false

                // count == 1 means one character is being replaced or removed. The flag records
                // whether the last character is the separator, so deleting it is not undone by
                // re-adding it.
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    if (count == 1) {
                        spaceDeleted = specialChar == s.subSequence(s.length - 1, s.length).toString()
                    }
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // The listener is removed while setText runs, which would otherwise call
                    // afterTextChanged again and recurse.
                    editText.removeTextChangedListener(this)
                    val cursorPosition = editText.selectionStart
                    val formattedText = formatText(s)
                    editText.setText(formattedText)
                    // The cursor moves forward by however many characters formatText added. With
                    // the pattern above, typing the third character gives length 3, a hyphen is
                    // appended, and the cursor shifts by 1 to land after it.
                    editText.setSelection(cursorPosition + (formattedText.length - s.length))
                    if (spaceDeleted == true) {
                        spaceDeleted = false
                    }
                    editText.addTextChangedListener(this)
                }

                private fun formatText(text: CharSequence): String {
                    val builder = StringBuilder()
                    // A separator is appended only when the new length equals a separator position
                    // and the change was not a separator deletion. Deleting the hyphen at length 4
                    // leaves length 3, and the flag stops it from being put straight back.
                    if (specialCharLocations.contains(text.length)) {
                        if (spaceDeleted == false) {
                            builder.append("$text$specialChar")
                        } else {
                            builder.append(text)
                        }
                    } else {
                        builder.append(text)
                    }
                    return builder.toString()
                }
            }
        )
    }

    /**
     * valueOf in setupStageTwoStripeForm matches these constant names, not the type strings.
     */
    @Suppress("EnumNaming")
    enum class StageTwoInputType(val type: String) {
        TEXT("text"),
        DATE("date")
    }

    companion object {
        /**
         * Dotted Stripe field paths compared with Field.name to choose error messages and
         * field-specific behaviour.
         */
        const val ROUTING_NUMBER_JSON_ID = "external_account.routing_number"
        const val ACCOUNT_NUMBER_JSON_ID = "external_account.account_number"
        const val INDIVIDUAL_POSTAL_CODE_JSON_ID = "individual.address.postal_code"
        const val INDIVIDUAL_ADDRESS_LINE_1_JSON_ID = "individual.address.line1"
        const val INDIVIDUAL_STATE_JSON_ID = "individual.address.state"
        const val INDIVIDUAL_CITY_JSON_ID = "individual.address.city"
        const val INDIVIDUAL_NUMBER_JSON_ID = "individual.id_number"
        const val INDIVIDUAL_DOB_JSON_ID = "individual.dob"
        /**
         * View tag that makeTextField sets on inputs whose Field is marked sensitive.
         */
        const val SENSITIVE_DATA = "SENSITIVE"
    }
}
