/*
 * Builds the invoice-creation screen in Compose, keeping each form value and its error text in
 * remembered state and handing those states to the top bar and body composables. A picker started
 * through the activity-result launcher returns selected IDs, which are stored on the view model
 * and turned into the text of the recipients field. validateInputs checks title, recipients,
 * amount and due date, reports each failure through its callback and returns false if any check
 * failed. It reads validators that Screen assigns during composition, so Screen must have composed
 * before validateInputs is called.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import com.cyratia.shared.validators.NonBlankStringValidator
import com.cyratia.shared.validators.Validator
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.effect.NoInternetSnackbarEffect
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateInvoiceViewModel
import com.cyratia.ui.component.DiscardChangesDialog

object CreateInvoice {

    /**
     * Held on the object rather than per screen, so every composition of Screen overwrites both
     * validators with ones carrying the current locale's error strings.
     */
    private lateinit var recipientValidator: Validator
    private lateinit var titleValidator: Validator

    /**
     * closeScreen receives false when the discard dialog is confirmed; the top bar gets it as
     * well, along with every form value and error setter.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Screen(closeScreen: (Boolean) -> Unit) {
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        // Scoped to the nearest ViewModelStoreOwner, so it outlives recompositions and
        // configuration changes, unlike the remember-based form state below.
        val createInvoiceViewModel = viewModel<InvoicingCreateInvoiceViewModel>()
        val snackBarHostState = remember { SnackbarHostState() }
        var showMissingInternetSnackBar by remember { mutableStateOf(false) }
        val uiState by createInvoiceViewModel.uiState.collectAsState()
        // The trailing lambda clears the flag that the top bar sets through its setter.
        NoInternetSnackbarEffect(snackBarHostState, showMissingInternetSnackBar) {
            showMissingInternetSnackBar = false
        }

        // Only set these once the screen can get the strings resource.
        recipientValidator = NonBlankStringValidator(stringResource(id = R.string.invoicing_create_recipients_required_error))
        titleValidator = NonBlankStringValidator(stringResource(id = R.string.invoicing_create_title_required_error))

        // Values entered by the user, set by the values in the text fields.
        val recipientsState = remember { mutableStateOf("") }
        var recipients by recipientsState
        val titleState = remember { mutableStateOf("") }
        var title by titleState
        // Can be null.
        val dueDateState = remember { mutableStateOf<Long?>(null) }
        var dueDate: Long? by dueDateState
        // Starts true and reaches the top bar as a plain value read on each recomposition.
        val shouldNotifyRecipients = remember { mutableStateOf(true) }
        val dueAmountState = remember { mutableStateOf("") }
        var dueAmount by dueAmountState
        val descriptionState = remember { mutableStateOf("") }
        var description by descriptionState

        // The error strings that are set.
        val recipientsErrorState = remember { mutableStateOf("") }
        var recipientsError by recipientsErrorState
        val titleErrorState = remember { mutableStateOf("") }
        var titleError by titleErrorState
        val amountErrorState = remember { mutableStateOf("") }
        var amountError by amountErrorState
        val dueDateErrorState = remember { mutableStateOf("") }
        var dueDateError by dueDateErrorState

        // Dialogs.
        var showDiscardDialog by remember { mutableStateOf(false) }
        var isEditable by remember { mutableStateOf(true) }

        // Results are handled only for RESULT_OK with non-null data, so a cancelled picker leaves
        // recipients and the view model unchanged.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        // The result does not always carry "selected_ids".
                        if (data.hasExtra("selected_ids")) {
                            // getStringArrayListExtra can still return null here, which the null
                            // check below guards against.
                            val selectedIds = data.getStringArrayListExtra("selected_ids")

                            // If these active IDs are not the same as the previous IDs, update the array lists.
                            if (selectedIds != null && createInvoiceViewModel.selectedIds != data) {
                                createInvoiceViewModel.selectedIds = selectedIds
                                // Set the display recipients string that the user will see.
                                val displayRecipients = createInvoiceViewModel.createRecipientLine().getText(context)
                                // The error is cleared only for a non-blank line; a blank line
                                // still replaces recipients but keeps any existing error.
                                if (displayRecipients.isNotBlank()) recipientsError = ""
                                recipients = displayRecipients
                            }
                        }
                    }
                }
            }
        )

        // Dismissing only hides the dialog; confirming closes the screen with false and then hides
        // it.
        if (showDiscardDialog) {
            DiscardChangesDialog(
                onDismiss = { showDiscardDialog = false },
                onConfirm = {
                    closeScreen(false)
                    showDiscardDialog = false
                }
            )
        }
        // testTagsAsResourceId exposes Compose test tags as resource IDs to UI automation tools.
        Scaffold(
            modifier = Modifier.semantics { testTagsAsResourceId = true },
            topBar = {
                ScreenTopBar(
                    uiState,
                    context,
                    createInvoiceViewModel,
                    closeScreen,
                    { showDiscardDialog = it },
                    recipients,
                    { recipientsError = it },
                    title,
                    { titleError = it },
                    dueAmount,
                    { amountError = it },
                    dueDate,
                    { dueDateError = it },
                    isEditable,
                    { isEditable = it },
                    description,
                    { showMissingInternetSnackBar = it },
                    notifyRecipients = shouldNotifyRecipients.value,
                )
            },
            snackbarHost = {
                ScreenSnackbarHost(snackBarHostState)
            },
            content = { contentPadding ->
                CreateInvoiceScreenContent(
                    contentPadding,
                    uiState,
                    recipientsErrorState,
                    amountErrorState,
                    dueDateErrorState,
                    titleErrorState,
                    titleState,
                    recipientsState,
                    dueAmountState,
                    descriptionState,
                    dueDateState,
                    shouldNotifyRecipients,
                    createInvoiceViewModel,
                    launcher,
                    context,
                    focusManager,
                )
            }
        )
    }

    /**
     * Returns true if inputs are valid, false if not.
     */
    fun validateInputs(
        context: Context,
        viewModel: InvoicingCreateInvoiceViewModel,
        recipients: String,
        onRecipientError: (String) -> Unit,
        title: String,
        onTitleError: (String) -> Unit,
        dueAmount: String,
        onAmountError: (String) -> Unit,
        dueDate: Long?,
        onDueDateError: (String) -> Unit
    ) : Boolean {
        // All four checks run even after one fails, so every invalid field gets its error in one
        // pass; for example, a blank title and a null due date both fire their callbacks and the
        // method returns false.
        var isValid = true
        if (!titleValidator.isValid(title)) {
            onTitleError(titleValidator.getError())
            isValid = false
        }

        if (!recipientValidator.isValid(recipients)) {
            onRecipientError(recipientValidator.getError())
            isValid = false
        }
        // A null result means the amount passed; otherwise its message is resolved to text with
        // the given context.
        val amountError = viewModel.amountValidationError(dueAmount)
        if (amountError != null) {
            onAmountError(amountError.message.getText(context))
            isValid = false
        }
        // Only a missing date is rejected; no range or past-date check is made here.
        if (dueDate == null) {
            onDueDateError(context.getString(R.string.invoicing_create_due_date_required_error))
            isValid = false
        }
        return isValid
    }
}
