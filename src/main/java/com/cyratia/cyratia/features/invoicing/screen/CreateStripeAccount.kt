/*
 * Hosts the Stripe account form. Screen collects the view model's uiState, starting from Loading,
 * and observes its one-shot events; a LaunchedEffect keyed on the event turns Navigate into one of
 * the two callbacks and a submit error into an error dialog, and both cases clear the loading
 * flag. The dialog and loading holders are passed to ScreenContent, which renders from them.
 * StripeFormLayout builds the field cards for that content.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.models.ErrorDialogData
import com.cyratia.cyratia.features.invoicing.state.CreateStripeAccountState
import com.cyratia.cyratia.features.invoicing.models.FieldEntryData
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateStripeAccountViewModel
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingStripeCreateAccountEvents
import com.cyratia.ui.component.CloseableAppBar

/**
 * The Stripe deposit-account form (stage two fields). Save submits the form; once submitted the
 * view model says where to go next: identity verification or the financial review.
 */
object CreateStripeAccount {

    @Composable
    fun Screen(
        onClose: () -> Unit,
        onStartIdentityVerification: () -> Unit,
        onStartFinancialReview: () -> Unit,
    ) {
        val context = LocalContext.current
        val model = viewModel<InvoicingCreateStripeAccountViewModel>()
        val uiState by model.uiState.collectAsState(initial = CreateStripeAccountState.Loading)
        // Null until the view model posts its first event. The effect below restarts only when
        // this value changes, so an event equal to the previous one does not run it again.
        val event by model.invoicingStripeCreateAccountEvent.observeAsState()
        // Both holders survive recomposition and are shared with ScreenContent; in this function
        // only the event effect writes to them.
        val dialogState = remember { mutableStateOf(ErrorDialogData()) }
        // Starts true, so the form shows as loading until the first event. In this function, only
        // an event sets it to false.
        val isLoading = remember { mutableStateOf(true) }

        LaunchedEffect(event) {
            when (val current = event) {
                is InvoicingStripeCreateAccountEvents.Navigate -> {
                    isLoading.value = false
                    // Only StripeIdentityNavigation leads to identity verification; every other
                    // Navigation value goes to the financial review.
                    when (current.navigation) {
                        InvoicingCreateStripeAccountViewModel.Navigation.StripeIdentityNavigation ->
                            onStartIdentityVerification()
                        else -> onStartFinancialReview()
                    }
                }
                is InvoicingStripeCreateAccountEvents.ErrorSubmittingFormFields -> {
                    isLoading.value = false
                    dialogState.value = ErrorDialogData(errorMessage = current.errorMessage, showDialog = true)
                }
                // No event has been posted yet, so nothing changes.
                null -> Unit
            }
        }

        Scaffold(
            topBar = {
                Column {
                    CloseableAppBar(
                        title = stringResource(R.string.stripe_setup_deposit_account_pending_title),
                        onClose = onClose,
                    )
                    // Save appears only once the form has loaded successfully. While the state is
                    // Loading or any other case, there is nothing to submit.
                    if (uiState is CreateStripeAccountState.Success) {
                        // Submission runs in the view model and answers through the event observed
                        // above, not through a return value.
                        TextButton(onClick = { model.onSubmitClick(context) }) {
                            Text(stringResource(R.string.global_save))
                        }
                    }
                }
            },
        ) { contentPadding ->
            ScreenContent(contentPadding, uiState, dialogState, onClose, isLoading, model)
        }
    }

    /** One card per label; each card lists the fields filed under that label. */
    @Composable
    fun StripeFormLayout(
        cardLabels: List<String>,
        fields: List<FieldEntryData>,
        updateValue: (Int, String) -> Unit,
    ) {
        val focusManager = LocalFocusManager.current
        // The focus manager is read once and handed to every card. With no labels, the column is
        // empty.
        Column {
            // Each card receives the full field list along with its label, and StripeFormContent
            // picks the fields for that label.
            cardLabels.forEach { label ->
                StripeFormContent(label, fields, focusManager, updateValue)
            }
        }
    }
}
