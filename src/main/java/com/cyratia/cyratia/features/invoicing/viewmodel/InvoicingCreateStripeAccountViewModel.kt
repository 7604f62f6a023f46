/*
 * Loads a team's Stripe payment account form, holds the user's entries, checks them, turns
 * sensitive values into Stripe tokens and sends the result back to the team's payment account.
 * Calling initialize reads the team and role ids and starts fetchData. fetchData fills
 * currentFieldsStatus, cardLabels, stripePublishableKey and stripePaymentAccountUrl, and
 * onSubmitClick and submitStage2Data read them later, so submitting only works after a fetch has
 * succeeded. Screen state flows through uiState as Loading, Error or Success. Submit outcomes flow
 * through invoicingStripeCreateAccountEvent as one-shot navigation or error events.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.BankAccountTokenParams
import com.stripe.android.model.Token
import com.cyratia.cyratia.R
import com.cyratia.cyratia.api.models.stripe.StripeStageTwoFieldsResponse
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.livedata.SingleLiveEvent
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.surfingpandas.ArgumentInitializer
import com.cyratia.cyratia.features.invoicing.models.FieldEntryData
import com.cyratia.cyratia.features.invoicing.models.PaymentsApiObject
import com.cyratia.cyratia.features.invoicing.models.PaymentsData
import com.cyratia.cyratia.features.invoicing.models.PaymentsMetadata
import com.cyratia.cyratia.features.invoicing.models.ProcessedFormFieldData
import com.cyratia.cyratia.features.invoicing.models.toRequestBody
import com.cyratia.cyratia.features.invoicing.state.CreateStripeAccountState
import com.cyratia.cyratia.lumberjack.Lumberjack
import java.text.ParseException
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Screen state is rebuilt as a new Success from currentFieldsStatus, cardLabels and the validation
 * toggle after each change, so those three values must stay in step.
 */
@HiltViewModel
class InvoicingCreateStripeAccountViewModel @Inject constructor(
	val appSession: AppSession,
) : ViewModel(),
	ArgumentInitializer {

	/**
	 * Where the screen goes after a successful submit: the identity flow when the stored identity
	 * status is NOT_VERIFIED or REQUIRES_INPUT, otherwise financial review.
	 */
	enum class Navigation {
		StripeIdentityNavigation,
		FinancialReviewNavigation,
	}

	enum class StageTwoInputType(val type: String) {
		TEXT("text"),
		DATE("date"),
	}

	/**
	 * Set only by initialize, so calling teamId() or roleId() before it throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var teamId: String
	private lateinit var roleId: String

	/**
	 * A missing or non-String team_id or role_id makes the cast throw before any fetch starts, and
	 * each call starts a new fetch.
	 */
	override fun initialize(args: Map<String, Any?>) {
		super.initialize(args)
		teamId = args["team_id"] as String
		roleId = args["role_id"] as String

		fetchData()
	}

	// Stripe form field json ids
	companion object {
		/**
		 * These ids are compared with the field names the server sends, and they pick test tags,
		 * validation rules and how each value is prepared for submission.
		 */
		private const val ACCOUNT_NUMBER_JSON_ID = "external_account.account_number"
		private const val INDIVIDUAL_ADDRESS_LINE_1_JSON_ID = "individual.address.line1"
		private const val ROUTING_NUMBER_JSON_ID = "external_account.routing_number"
		/**
		 * Key for the single bank account token, sent in place of separate account and routing
		 * number entries.
		 */
		private const val STRIPE_BANK_ACCOUNT_JSON_ID = "external_account.external_account"
		private const val INDIVIDUAL_NUMBER_JSON_ID = "individual.id_number"
		private const val INDIVIDUAL_CITY_JSON_ID = "individual.address.city"
		private const val INDIVIDUAL_STATE_JSON_ID = "individual.address.state"
		private const val INDIVIDUAL_POSTAL_CODE_JSON_ID = "individual.address.postal_code"
		private const val INDIVIDUAL_DOB_JSON_ID = "individual.dob"
	}

	/**
	 * Flipped on each failed submit, so two failed attempts in a row still produce Success states
	 * that differ in this flag.
	 */
	private var toggleValidationFailureEvent = false

	/**
	 * Resolved on first use, which happens inside the coroutine that initialize starts.
	 */
	internal val teamRepo by lazy {
		appSession.userSession().teamSession().teamRepository
	}

	/**
	 * Filled by fetchData and may stay null, and then a successful submit emits no navigation
	 * event.
	 */
	private var stripeIdentityStatus: StripeIdentityVerification? = null

	/**
	 * Used only when building the bank account token params.
	 */
	private var country = "US"
	private var currencyCode = "USD"

	/**
	 * Set as a side effect of createFormValues, and while it is blank onSubmitClick returns
	 * without tokenizing or sending anything.
	 */
	private var stripePublishableKey = ""

	private var stripePaymentAccountUrl = ""

	/**
	 * Carries one-off outcomes, navigation or submit errors, apart from the persistent uiState.
	 */
	val invoicingStripeCreateAccountEvent = SingleLiveEvent<InvoicingStripeCreateAccountEvents>()

	/**
	 * Starts as Loading until fetchData reports Success or Error.
	 */
	private val _uiState =
		MutableStateFlow<CreateStripeAccountState>(CreateStripeAccountState.Loading)
	val uiState: Flow<CreateStripeAccountState> = _uiState

	/**
	 * Holds one entry per server field, plus an extra entry right after each field marked confirm,
	 * and setFormValue indexes into this list.
	 */
	private var currentFieldsStatus = mutableStateOf(listOf<FieldEntryData>())
	/**
	 * Section titles in display order, emptied and refilled on each fetch, and the same list
	 * instance is handed to every Success state.
	 */
	private var cardLabels = mutableListOf<String>()

	/**
	 * Starts the identity status and account resource requests at once, then waits for both before
	 * asking for the form fields from the URL in the account resource.
	 */
	private fun fetchData() {
		viewModelScope.launch {
			try {
				//Fetch Stripe Status
				val getIdentityStatusAsync = async {
					teamRepo.stripeIdentityStatusResource().firstSuccessOrNullData(true)
				}

				val stripeAccountResourceAsync = async {
					teamRepo.stripeAccountResource.firstSuccessOrNullData()
				}

				stripeIdentityStatus = getIdentityStatusAsync.await()

				val stripeAccountResource = stripeAccountResourceAsync.await()

				// Without an account resource there is no form fields URL or submit URL, so the
				// screen shows an error and stops here.
				if (stripeAccountResource == null) {
					_uiState.value =
						CreateStripeAccountState.Error(Exception("Stripe setup not done"))
					return@launch
				}

				stripePaymentAccountUrl = stripeAccountResource.paymentAccountUrl

				val stripeAccountFormFieldsUrl = stripeAccountResource.paymentAccountFormFieldsUrl

				val stageTwoResponse = teamRepo.getStripeFormFields(stripeAccountFormFieldsUrl)

				// Emptied first so that a repeated fetch does not add the titles twice.
				cardLabels.clear()
				cardLabels.addAll(stageTwoResponse.data.formFields.sortedBy { it.order }
					.map { it.title })

				// createFormValues also stores the publishable key, so this must run before any
				// submit.
				currentFieldsStatus.value = createFormValues(stageTwoResponse)
				_uiState.value = CreateStripeAccountState.Success(
					currentFieldsStatus.value,
					cardLabels,
					toggleValidationFailureEvent,
				)
			} catch (throwable: Throwable) {
				_uiState.value = CreateStripeAccountState.Error(throwable)
			}
		}
	}

	/*
		State per Field
		State per Field Error
	 */
	fun setFormValue(index: Int, value: String) {
		// The index counts confirm entries too, and an index outside the list throws
		// IndexOutOfBoundsException. Error messages are left as they are until the next
		// validation.
		val currentState = currentFieldsStatus.value.toMutableList()
		currentState[index] = currentState[index].copy(fieldValue = value)
		currentFieldsStatus.value = currentState
		_uiState.value = CreateStripeAccountState.Success(
			currentFieldsStatus.value,
			cardLabels,
			toggleValidationFailureEvent,
		)
	}

	/**
	 * Sorts sections by order, then fields within each section, and makes one blank entry per
	 * field. A field marked confirm gets a second entry with isConfirmField set, placed right
	 * after it. Example: an account number with confirm followed by a routing number gives three
	 * entries, in the order account, confirm account, routing.
	 */
	@Suppress("CyclomaticComplexMethod")
	private fun createFormValues(stripeStageTwoResponse: StripeStageTwoFieldsResponse): List<FieldEntryData> {
		val fieldValues = mutableListOf<FieldEntryData>()

		stripePublishableKey = stripeStageTwoResponse.data.stripePublicKey

		stripeStageTwoResponse.data.formFields.sortedBy { it.order }.forEach { formField ->
			formField.fields.sortedBy { it.order }.forEach { field ->
					val placeSpaces = when (field.name) {
						INDIVIDUAL_ADDRESS_LINE_1_JSON_ID -> "invoicing_stripe_create_account_address_line_1"
						INDIVIDUAL_CITY_JSON_ID -> "invoicing_stripe_create_account_city"
						ROUTING_NUMBER_JSON_ID -> "invoicing_stripe_create_account_routing"
						INDIVIDUAL_POSTAL_CODE_JSON_ID -> "invoicing_stripe_create_account_postal"
						INDIVIDUAL_STATE_JSON_ID -> "invoicing_stripe_create_account_state"
						ACCOUNT_NUMBER_JSON_ID -> {
							when (field.confirm) {
								true -> "invoicing_stripe_create_account_confirm_account_no"
								false -> "invoicing_stripe_create_account_account_number"
							}
						}

						INDIVIDUAL_NUMBER_JSON_ID -> "invoicing_stripe_create_account_ssn"
						else -> ""
					}

					fieldValues.add(
						FieldEntryData(
							fieldName = field.name,
							fieldValue = "",
							fieldLabel = field.label,
							fieldIsRequired = field.isRequired,
							isConfirmField = false,
							isSensitive = field.isSensitive,
							errorMessage = "",
							cardLabel = formField.title,
							inputType = field.inputType,
							testTag = placeSpaces
						),
					)

					// The confirm copy must directly follow its primary entry, because
					// validateFormData compares it with the entry at idx - 1.
					if (field.confirm) {
						fieldValues.add(
							FieldEntryData(
								fieldName = field.name,
								fieldValue = "",
								fieldLabel = field.label,
								fieldIsRequired = field.isRequired,
								isConfirmField = true,
								isSensitive = field.isSensitive,
								cardLabel = formField.title,
								inputType = field.inputType,
								errorMessage = ""
							),
						)
					}
				}
		}
		return fieldValues
	}

	@Suppress("CyclomaticComplexMethod")
	private fun validateFormData(context: Context): Boolean {
		// Works on a copy and writes it back once, so each entry ends up with either its new
		// message or an empty one.
		val fieldValues = currentFieldsStatus.value.toMutableList()
		var isFormValid = true

		fieldValues.forEachIndexed { idx, field ->
			val error = when (field.fieldName) {

				INDIVIDUAL_POSTAL_CODE_JSON_ID -> {
					// !isNotBlank() means blank, so a required field fails when it is empty or
					// whitespace only, and the other required checks below follow the same rule.
					if (field.fieldIsRequired && !field.fieldValue.isNotBlank()) {
						context.getString(R.string.invoicing_error_invalid_postal_code)
					} else ""
				}

				INDIVIDUAL_NUMBER_JSON_ID -> {
					if (field.fieldIsRequired && !field.fieldValue.isNotBlank()) {
						context.getString(R.string.invoicing_error_enter_valid, field.fieldLabel)
					} else ""
				}

				INDIVIDUAL_DOB_JSON_ID -> {
					// The date of birth is checked whether or not it is required, so an empty
					// value also fails.
					if (validateDate(field.fieldValue).not()) {
						context.getString(R.string.invoicing_error_invalid_date)
					} else ""
				}

				ROUTING_NUMBER_JSON_ID -> {
					if (field.fieldIsRequired && !field.fieldValue.isNotBlank()) {
						context.getString(R.string.invoicing_need_routing_number)
					} else ""
				}

				ACCOUNT_NUMBER_JSON_ID -> {
					when (field.isConfirmField) {
						true -> {
							// Reads the entry just before this one as the primary account number
							// and compares the raw strings, so "123" and "123 " do not match.
							val previousFieldError = fieldValues[idx - 1]
							if (field.fieldIsRequired && !field.fieldValue.isNotBlank()) {
								context.getString(R.string.invoicing_error_required)
							} else if (previousFieldError.fieldValue != field.fieldValue) {
								context.getString(R.string.invoicing_error_account_number_not_match)
							} else ""
						}

						false -> {
							if (field.fieldIsRequired && !field.fieldValue.isNotBlank()) {
								context.getString(R.string.invoicing_need_account_number)
							} else ""
						}
					}
				}

				INDIVIDUAL_ADDRESS_LINE_1_JSON_ID -> {
					if (field.fieldIsRequired && !field.fieldValue.isNotBlank()) {
						context.getString(R.string.invoicing_error_enter_valid_address)
					} else ""
				}

				INDIVIDUAL_STATE_JSON_ID -> {
					if (field.fieldIsRequired && !field.fieldValue.isNotBlank()) {
						context.getString(R.string.invoicing_error_invalid_state)
					} else ""
				}

				INDIVIDUAL_CITY_JSON_ID -> {
					if (field.fieldIsRequired && !field.fieldValue.isNotBlank()) {
						context.getString(R.string.invoicing_error_invalid_city)
					} else ""
				}

				else -> {
					""
				}
			}

			if (error.isNotBlank()) {
				isFormValid = false
			}

			fieldValues[idx] = field.copy(errorMessage = error)
		}

		// Errors are always written back, so a passing form clears any errors left from an earlier
		// attempt.
		currentFieldsStatus.value = fieldValues
		// When the form fails, onSubmitClick sends the Success state after it flips the toggle, so
		// this branch covers only a passing form.
		if (isFormValid) {
			_uiState.value = CreateStripeAccountState.Success(
				currentFieldsStatus.value,
				cardLabels,
				toggleValidationFailureEvent,
			)
		}

		return isFormValid
	}

	/**
	 * Turns the Stripe callback API into a suspend call. sensitiveInfo wins over
	 * bankAccountTokenParams when both are given. A Stripe failure comes back in the error field
	 * of the result instead of being thrown.
	 */
	private suspend fun getStripeTokenizedData(
		stripe: Stripe,
		label: String,
		jsonId: String,
		sensitiveInfo: String?,
		bankAccountTokenParams: BankAccountTokenParams?,
	): ProcessedFormFieldData = suspendCoroutine { continuation ->
		if (sensitiveInfo != null) {
			stripe.createPiiToken(
				sensitiveInfo,
				callback = object : ApiResultCallback<Token> {
					override fun onSuccess(token: Token) {
						continuation.resume(
							ProcessedFormFieldData(
								data = token,
								label = label,
								jsonId = jsonId,
								error = null,
							),
						)
					}

					override fun onError(e: Exception) {
						continuation.resume(
							ProcessedFormFieldData(
								data = null,
								label = label,
								jsonId = jsonId,
								error = e,
							),
						)
					}
				},
			)
		} else if (bankAccountTokenParams != null) {
			stripe.createBankAccountToken(bankAccountTokenParams, callback = object :
				ApiResultCallback<Token> {
				override fun onSuccess(token: Token) {
					continuation.resume(
						ProcessedFormFieldData(
							data = token,
							label = label,
							jsonId = jsonId,
							error = null,
						),
					)
				}

				override fun onError(e: Exception) {
					continuation.resume(
						ProcessedFormFieldData(
							data = null,
							label = label,
							jsonId = jsonId,
							error = e,
						),
					)
				}
			})
		}
	}

	/**
	 * Tokenizes the account and routing numbers together into one result under
	 * STRIPE_BANK_ACCOUNT_JSON_ID, giving zero or one result.
	 */
	private suspend fun getProcessedBankAccountFieldData(
		stripe: Stripe,
		bankFields: List<FieldEntryData>,
	): List<ProcessedFormFieldData> {
		if (bankFields.isEmpty()) {
			return emptyList()
		}

		val processedFields = mutableListOf<ProcessedFormFieldData>()

		// Sort out required bits (not fetching confirms because theres no use for them)
		val accountNumber =
			bankFields.find { it.fieldName == ACCOUNT_NUMBER_JSON_ID }?.fieldValue
		val routingNumber =
			bankFields.find { it.fieldName == ROUTING_NUMBER_JSON_ID }?.fieldValue

		// Both entries must exist, and a form with only one of them sends no bank account data.
		if (accountNumber != null && routingNumber != null) {
			processedFields.add(
				getStripeTokenizedData(
					stripe = stripe,
					label = "Bank Account",
					jsonId = STRIPE_BANK_ACCOUNT_JSON_ID,
					sensitiveInfo = null,
					bankAccountTokenParams = BankAccountTokenParams(
						country,
						currencyCode,
						accountNumber,
						null,
						null,
						routingNumber,
					),
				),
			)
		}

		return processedFields
	}

	/**
	 * Each value gets its own PII token, and the requests run one after another because map calls
	 * the suspend function in order.
	 */
	private suspend fun getProcessedSensitiveFieldData(
		stripe: Stripe,
		sensitiveFields: List<FieldEntryData>,
	): List<ProcessedFormFieldData> {
		return sensitiveFields.map {
			getStripeTokenizedData(
				stripe = stripe,
				label = it.fieldLabel,
				jsonId = it.fieldName,
				sensitiveInfo = it.fieldValue,
				bankAccountTokenParams = null,
			)
		}
	}

	/**
	 * Passes raw values through as data, with no token and no error.
	 */
	private fun getProcessedNonSensitiveData(nonSensitiveFields: List<FieldEntryData>): List<ProcessedFormFieldData> {
		return nonSensitiveFields.map { field ->
			ProcessedFormFieldData(
				data = field.fieldValue,
				label = field.fieldLabel,
				jsonId = field.fieldName,
			)
		}
	}

	/**
	 * Entry point for the individual to submit their data to Stripe
	 * 1. Validate form for completeness
	 * 2. Convert PII data to tokens
	 * 3. Batch fetch tokens with their associated field json id
	 * 4. If there are errors we bubble those up to the error
	 * 5. If all are successful the batched map is converted into the stage two request
	 * 6. Network request submitted
	 */
	fun onSubmitClick(context: Context) {
		viewModelScope.launch {
			//Client Side Validation
			val isValidForm = validateFormData(context)
			// A blank key with a valid form returns without any state change or event, while a
			// failing form also flips the toggle and shows the new error messages.
			if (stripePublishableKey.isBlank() || !isValidForm) {
				if (!isValidForm) {
					toggleValidationFailureEvent = toggleValidationFailureEvent.not()
					_uiState.value = CreateStripeAccountState.Success(
						currentFieldsStatus.value,
						cardLabels,
						toggleValidationFailureEvent,
					)
				}
				return@launch
			}

			// A new Stripe client is built for each submit from the key stored at fetch time.
			val stripe = Stripe(context, stripePublishableKey)

			// Process user input into values
			val processedBankAccountFields = getProcessedBankAccountFieldData(
				stripe = stripe,
				bankFields = currentFieldsStatus.value.filter {
					// Only the primary bank entries are passed on, and their confirm copies are
					// left out.
					it.isConfirmField.not() && it.fieldName in listOf(
						ACCOUNT_NUMBER_JSON_ID,
						ROUTING_NUMBER_JSON_ID,
					)
				},
			)

			val processedSensitiveFields = getProcessedSensitiveFieldData(
				stripe = stripe,
				sensitiveFields = currentFieldsStatus.value.filter {
					// Bank numbers are left out because they are already tokenized above, and
					// confirm copies and entries with a blank name are dropped too.
					it.isSensitive
				}.filter { it.fieldName != ACCOUNT_NUMBER_JSON_ID }.filter { it.fieldName != ROUTING_NUMBER_JSON_ID }
					.filter { it.isConfirmField.not() }.filter { it.fieldName.isNotBlank() },
			)

			val processedNonSensitiveFields = getProcessedNonSensitiveData(
				nonSensitiveFields = currentFieldsStatus.value.filter {
					// Confirm copies of non-sensitive fields pass this filter. They share the
					// primary's json id, so the later associateBy keeps the copy's value.
					it.isSensitive.not()
				}.filter { it.fieldValue.isNotEmpty() },
			)

			// Start processing fields
			val processedFields =
				processedBankAccountFields + processedSensitiveFields + processedNonSensitiveFields
			// Filter invalid data out
			val validatedFields = processedFields.filter { it.isValid() }

			// Later entries with the same json id replace earlier ones
			val groupedData = validatedFields.associateBy { it.jsonId }

			// Only if there is fields
			if (groupedData.isNotEmpty()) {
				//Only process the error check if there was an attempt to process + group others
				val invalidFields = groupedData.values.filter { it.error != null }
				// Stripe tokenization failures end up here. Their messages are joined with blank
				// lines into one error event, and nothing is sent.
				if (invalidFields.isNotEmpty()) {
					// We have invalid fields do something with them
					val errorHandler =
						invalidFields.map { it.error?.message }.joinToString("\n\n")
					invoicingStripeCreateAccountEvent.value =
						InvoicingStripeCreateAccountEvents.ErrorSubmittingFormFields(errorHandler)
					return@launch
				}
			}

			val processedData = groupedData.mapValues {
				it.value.getDataAsString()
			}

			// The map of json id to string value becomes the attributes of a payment_account
			// request, with metadata flagging it as form field data.
			val params = PaymentsData(
				attributes = processedData,
				type = "payment_account",
			)

			val meta = PaymentsMetadata(
				formFields = true,
			)

			val paymentsBody = PaymentsApiObject(params, meta)

			// Starts its own coroutine, so onSubmitClick finishes before the request completes.
			submitStage2Data(paymentsBody)
		}
	}

	/**
	 * Sends the data with a PUT to the account URL saved during fetch, then picks the next screen
	 * from the identity status read at fetch time.
	 */
	private fun submitStage2Data(paymentsSubmissionData: PaymentsApiObject) {
		viewModelScope.launch {
			try {
				teamRepo.putStripePaymentAccount(
					stripePaymentAccountUrl,
					paymentsSubmissionData.toRequestBody(),
				)

				stripeIdentityStatus?.status?.let { status ->
					when (status) {
						"NOT_VERIFIED", "REQUIRES_INPUT" -> invoicingStripeCreateAccountEvent.value =
							InvoicingStripeCreateAccountEvents.Navigate(
								Navigation.StripeIdentityNavigation,
							)

						else -> invoicingStripeCreateAccountEvent.value =
							InvoicingStripeCreateAccountEvents.Navigate(
								Navigation.FinancialReviewNavigation,
							)
					}
				}
			} catch (throwable: Throwable) {
				// Any failure is shown to the user, with a default message when the throwable has
				// none, and is also logged.
				invoicingStripeCreateAccountEvent.value =
					InvoicingStripeCreateAccountEvents.ErrorSubmittingFormFields(
						throwable.message ?: "Error submitting data",
					)
				Lumberjack().log(
					msg = "Error submitting stripe form data",
					e = throwable,
					tag = "InvoicingCreateStripeAccountViewModel",
				)
			}
		}
	}

	/**
	 * Strict yyyy-MM-dd parsing: non-lenient mode rejects "2023-02-30" but accepts "2023-02-28",
	 * and "15/01/2023" fails the pattern.
	 */
	private fun validateDate(date: String): Boolean {
		val format = SimpleDateFormat("yyyy-MM-dd")
		format.isLenient = false
		return try {
			format.parse(date)
			true
		} catch (e: ParseException) {
			false
		}
	}

	/**
	 * Expose the ids read by initialize.
	 */
	fun teamId() = teamId
	fun roleId() = roleId
}
