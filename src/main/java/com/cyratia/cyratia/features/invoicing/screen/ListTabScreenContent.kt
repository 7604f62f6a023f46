package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.Fragment
import com.cyratia.shared.model.teams.AccountSetupState
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.state.ListTabState
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ListTabScreenContent(
    uiState: ListTabState,
    viewModel: ListTabViewModel,
    onClose: () -> Unit,
    snackBarHostState: MutableState<SnackbarHostState>,
    interactionSource: MutableInteractionSource,
    stripeIdentityActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    pagerState: PagerState,
    newActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    pagerScope: CoroutineScope,
    memberFragment: Fragment,
    batchFragment: Fragment,
    fragmentState: MutableState<Fragment?>,
) {
    Scaffold(
        modifier = Modifier.semantics {
            // Exposes testTag values as resource ids so UI automation outside Compose can find the
            // tagged nodes.
            testTagsAsResourceId = true
        },
        topBar = { ListTabTopBar(uiState, viewModel, onClose) },
        snackbarHost = { ListTabSnackbarHost(snackBarHostState) },
        floatingActionButton = { ListTabFloatingActionButton(uiState, viewModel) },
        content = {
            ListTabPagerContent(
                uiState,
                interactionSource,
                viewModel,
                stripeIdentityActivityLauncher,
                context,
                pagerState,
                newActivityLauncher,
                pagerScope,
                memberFragment, batchFragment, fragmentState
            )
        }
    )
    // Drawn after the Scaffold so it sits above it. It shows only while the state flag is set, and
    // the dismiss button, the confirm button and an outside dismissal all clear the flag through
    // the view model. A Rejected account gets the rejected-banner title instead of the regular
    // dialog title.
    if (uiState.showCreateInvoiceNotAllowedDialog) {
        AlertDialog(
            onDismissRequest = { viewModel.dismissCreateInvoiceDialog() },
            confirmButton = {
                if (uiState.ableToStartStripeOnboarding &&
                    uiState.stripeAccountSetupState != AccountSetupState.Rejected
                ) {
                    // Confirm appears only when onboarding can start and the account is not
                    // Rejected. Otherwise the dialog offers dismiss alone. On click, the dialog is
                    // dismissed before the Stripe web view URL is requested.
                    TextButton(
                        onClick = {
                            viewModel.dismissCreateInvoiceDialog()
                            viewModel.getStripeWebViewUrl()
                        },
                        modifier = Modifier.testTag("invoicing_create_invoice_not_allowed_dialog_confirm_button")
                    ) {
                        ListTabConfirmLabel()
                    }
                }
            },
            modifier = Modifier.testTag("invoicing_create_invoice_not_allowed_dialog"),
            dismissButton = {
                TextButton(
                    onClick = { viewModel.dismissCreateInvoiceDialog() },
                    modifier = Modifier.testTag("invoicing_create_invoice_not_allowed_dialog_dismiss_button")
                ) {
                    ListTabDismissLabel()
                }
            },
            title = {
                Text(
                    stringResource(
                        if (uiState.stripeAccountSetupState == AccountSetupState.Rejected)
                            R.string.stripe_banner_rejected_title
                        else
                            R.string.stripe_dialog_title
                    )
                )
            },
            text = { ListTabDialogText(uiState) }
        )
    }
}
