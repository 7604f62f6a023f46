/*
 * Shows an invoicing form for picking recipients and entering a subject and message, and reports
 * its outcome through closeScreen. Screen keeps the form text, the per-field error text and the
 * dialog flags in remembered state. It passes those holders to the top bar and content builders,
 * so every part reads and writes the same values. A picker started through an activity-result
 * launcher fills the recipients field from the view model. validateInputs uses the validators that
 * Screen assigns, so Screen must compose before validateInputs is called.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.app.Activity
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.shared.validators.NonBlankStringValidator
import com.cyratia.shared.validators.Validator
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.effect.NoInternetSnackbarEffect
import com.cyratia.cyratia.features.invoicing.viewmodel.ActionatorViewModel

object Actionator {
    /**
     * These lateinit fields belong to a singleton object, so every Screen shares them, and
     * validateInputs throws UninitializedPropertyAccessException if it runs before Screen has
     * assigned them.
     */
    private lateinit var recipientValidator: Validator
    private lateinit var subjectValidator: Validator
    private lateinit var messageValidator: Validator

    @Composable
    fun Screen(closeScreen: (Boolean) -> Unit) {
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        val viewModel: ActionatorViewModel = viewModel()
        val snackbarHostState = remember { SnackbarHostState() }
        val pendingNoInternetError = remember { mutableStateOf(false) }

        // Track the pending error and show via NoInternetSnackbarEffect
        NoInternetSnackbarEffect(
            hostState = snackbarHostState,
            forceShow = pendingNoInternetError.value,
            onDismiss = { pendingNoInternetError.value = false }
        )

        // The validators are rebuilt on every recomposition so that their error text comes from
        // the string resources currently in effect.
        recipientValidator = NonBlankStringValidator(stringResource(id = R.string.invoicing_recipient_required))
        subjectValidator = NonBlankStringValidator(stringResource(id = R.string.invoicing_subject_required))
        messageValidator = NonBlankStringValidator(stringResource(id = R.string.invoicing_message_required))

        // remember keeps these values across recompositions but not across a configuration change
        // that recreates the activity.
        val recipients = remember { mutableStateOf("") }
        val subject = remember { mutableStateOf("") }
        val message = remember { mutableStateOf("") }

        // An empty string means the field has no error to show.
        val recipientError = remember { mutableStateOf("") }
        val subjectError = remember { mutableStateOf("") }
        val messageError = remember { mutableStateOf("") }

        val showErrorDialog = remember { mutableStateOf(false) }
        // Global dialog state
        val showFailureDialog = remember { mutableStateOf(false) }
        // Recipient selection handling
        val launcher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), remember(viewModel, context) {
                { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val data = result.data
                        // Only a RESULT_OK result that carries the selected_ids extra changes the
                        // form, so a cancelled pick leaves the fields as they were.
                        if (data?.hasExtra("selected_ids") == true) {
                            data.getStringArrayListExtra("selected_ids")
                                ?.let { selected ->
                                    var result = viewModel.updateRecipients(selected)
                                    // A non-blank result clears any earlier recipient error, while
                                    // a blank result leaves it unchanged.
                                    if (result.isNotBlank()) recipientError.value = ""
                                    // The view model asks for a localized "N people" label instead of a name list
                                    if (result == INVOICING_RESOURCE_STRING) {
                                        // For example, with three recipient ids the field gets
                                        // format_people filled with "3" instead of the sentinel
                                        // text.
                                        result = context.getString(R.string.format_people, viewModel.recipientIds().size.toString())
                                    }
                                    recipients.value = result
                                }
                        }
                    }
                }
            })

        val uiState = viewModel.screenStateLiveData.observeAsState()

        uiState.value?.apply {
            // Keyed on saved, this effect runs again only when saved changes, and when it is true
            // it shows one toast and closes with true.
            LaunchedEffect(saved) {
                if (saved) {
                    Toast.makeText(context, context.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show()
                    closeScreen(true)
                }
            }
            // The flag is set during composition and is not reset here, so the dialog stays
            // requested until other code clears showErrorDialog.
            if (error != null) {
                showErrorDialog.value = true
            }
            // The same state holders go to the top bar and to the content, so edits in one are
            // seen by the other.
            Scaffold(
                modifier = Modifier
                    .fillMaxSize()
                    .semantics { testTagsAsResourceId = true },
                topBar = ActionatorScreenTopBar(viewModel, uiState.value!!, context, showFailureDialog, recipients, recipientError, subject, subjectError, message, messageError, pendingNoInternetError),
                snackbarHost = ActionatorScreenSnackbarHost(snackbarHostState),
                content = ActionatorScreenContent(viewModel, closeScreen, uiState.value!!, showErrorDialog, showFailureDialog, recipientError, context, launcher, focusManager, recipients, subject, subjectError, message, messageError)
            )
        }
    }

    /**
     * Validates the form and passes each failing field's error text to its callback. It returns
     * true only when every field that was checked passes.
     */
    fun validateInputs(recipientEnabled: Boolean, recipients: String, onRecipientError: (String)->Unit, subject: String, onSubjectError: (String)->Unit, message: String, onMessageError: (String)->Unit): Boolean {
        var isValid = true
        // When recipientEnabled is false the recipients text is not checked and cannot make the
        // form invalid.
        if (recipientEnabled) {
            if (!recipientValidator.isValid(recipients)) {
                onRecipientError(recipientValidator.getError())
                isValid = false
            }
        }
        // The checks do not stop at the first failure. With valid recipients but a blank subject
        // and message, two callbacks fire and the method returns false.
        if (!subjectValidator.isValid(subject)) {
            onSubjectError(subjectValidator.getError())
            isValid = false
        }
        if (!messageValidator.isValid(message)) {
            onMessageError(messageValidator.getError())
            isValid = false
        }
        return isValid
    }

    /**
     * This sentinel is compared with the value that updateRecipients returns, and a match makes
     * the launcher show a localized count.
     */
    private const val INVOICING_RESOURCE_STRING: String = "fetch from resource"
}
