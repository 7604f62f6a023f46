/*
 * Renders the create-account screen body from a CreateStripeAccountState: a banner and a
 * scrollable form on Success, a progress spinner while loading, and an error dialog when the state
 * carries a failure. The caller owns the loading flag and the dialog data, and this code both
 * reads and writes them. Loading sets the flag during composition, and a keyed effect clears it on
 * Success or Error. An Error state fills the dialog data, and form edits go to the view model's
 * setFormValue by field index.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.features.invoicing.models.ErrorDialogData
import com.cyratia.cyratia.features.invoicing.state.CreateStripeAccountState
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateStripeAccountViewModel
import com.cyratia.ui.component.Banner
import com.cyratia.ui.theme.Padding

import androidx.compose.foundation.layout.PaddingValues

/**
 * dialogState and isLoading are hoisted so their values survive recomposition here; closeScreen
 * runs only from the dialog's confirm action.
 */
@Composable
internal fun ScreenContent(
    contentPadding: PaddingValues,
    uiState: CreateStripeAccountState,
    dialogState: MutableState<ErrorDialogData>,
    closeScreen: () -> Unit,
    isLoading: MutableState<Boolean>,
    model: InvoicingCreateStripeAccountViewModel,
) {
    Column(
        modifier = Modifier
            .padding(contentPadding)
            .fillMaxSize()
    ) {
        // Handle UI state changes
        when (uiState) {
            is CreateStripeAccountState.Loading -> {
                // The flag stays true until the effect keyed on uiState below sees Success or
                // Error.
                isLoading.value = true
            }

            is CreateStripeAccountState.Error -> {
                // Keying on uiState sets the dialog data once per distinct Error value rather than
                // on every recomposition.
                LaunchedEffect(uiState) {
                    // Setting showDialog to true makes the dialog block below render; the message
                    // may be null, which the dialog replaces with a generic string.
                    dialogState.value = ErrorDialogData(
                        errorMessage = uiState.throwable.message,
                        showDialog = true,
                    )
                }
            }

            is CreateStripeAccountState.Success -> {
                // Informational banner above the form
                Banner(
                    leadingContent = {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = null,
                        )
                    },
                    title = stringResource(R.string.invoicing_create_stripe_account_banner_text),
                )
                // Scrollable form column
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(
                            horizontal = Padding.small,
                            vertical = Padding.medium,
                        )
                        .imePadding(),
                    verticalArrangement = Arrangement.spacedBy(Padding.medium),
                ) {
                    // Form built from the card labels and field entries
                    CreateStripeAccount.StripeFormLayout(
                        uiState.cardLabels,
                        uiState.list,
                        remember(model) {
                            { index: Int, value: String ->
                                model.setFormValue(index, value)
                            }
                        }
                    )
                }
            }
        }
    }
    // Runs after composition whenever uiState changes, clearing the flag the Loading branch set so
    // the spinner disappears; a Loading state leaves the flag untouched.
    LaunchedEffect(uiState) {
        when (uiState) {
            is CreateStripeAccountState.Success -> {
                isLoading.value = false
            }

            is CreateStripeAccountState.Error -> {
                isLoading.value = false
            }

            else -> { /* No op */
            }
        }
    }
    // The dialog stays on screen across recompositions until its confirm action resets showDialog
    // to false.
    if (dialogState.value.showDialog) {
        ErrorDialog(
            title = stringResource(R.string.invoicing_there_was_error),
            message = dialogState.value.errorMessage ?: stringResource(R.string.invoicing_try_again_or_contact),
            onConfirm = remember(closeScreen) {
                {
                    // shouldFinish is read before the next line replaces the data, because the
                    // replacement uses the default value and would lose it.
                    val shouldFinish = dialogState.value.shouldFinish
                    dialogState.value = ErrorDialogData(showDialog = false)
                    // The dialog is hidden first, so if closeScreen is not called the form stays
                    // usable.
                    if (shouldFinish) closeScreen()
                }
            }
        )
    }
    // The spinner box uses the same contentPadding as the column, so it centres within the content
    // area rather than the whole screen.
    if (isLoading.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
