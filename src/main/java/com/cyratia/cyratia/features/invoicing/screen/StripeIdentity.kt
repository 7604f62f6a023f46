/*
 * Shows the identity-verification step of invoicing setup as a Compose screen that draws one of
 * four panels from the view model's state and, from the pending panel, opens the Stripe Identity
 * verification sheet. Screen collects the view model's uiState, maps it through toUiState and
 * picks a panel from its subtype. The pending panel's button goes through onClick, which checks
 * connectivity and the session status, then through launchStripeIdentity, which asks the view
 * model for ephemeral session data and presents the sheet. The no-internet flag is shared state:
 * Screen owns it, and both helper functions set it when offline. Each way out of the screen shown
 * here calls onBack with a Boolean for the caller.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.stripe.android.identity.IdentityVerificationSheet
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.CloseTopAppBar
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.base.compose.component.GenericLoading
import com.cyratia.cyratia.base.compose.effect.NoInternetSnackbarEffect
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import com.cyratia.cyratia.features.invoicing.state.StripeIdentityUiState
import com.cyratia.cyratia.features.invoicing.state.toUiState
import com.cyratia.cyratia.features.invoicing.viewmodel.StripeIdentityViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.ui.component.Banner
import com.cyratia.ui.model.BannerSentiment
import com.cyratia.ui.theme.Padding
import com.cyratia.ui.theme.TSColors

/**
 * Groups the screen with its private helpers and holds no fields, so all state lives in Compose
 * remember slots and in the view model.
 */
object StripeIdentity {

    /**
     * The sheet is passed in rather than built here, and only launchStripeIdentity uses it. onBack
     * gets true from the success button or when no new session is needed, false from the close
     * button or the dialog, and shouldCleanUp from the failed state.
     */
    @Composable
    fun Screen(
        identityVerificationSheet: IdentityVerificationSheet,
        onBack: (Boolean) -> Unit
    ) {
        val context = LocalContext.current
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
        // recompositions reuse it and its loading flag survives them.
        val viewModel: StripeIdentityViewModel = viewModel()
        // collectAsState recomposes on each emission, and toUiState runs again on every
        // recomposition, so the when below always reads the latest mapped state.
        val state = viewModel.uiState.collectAsState().value.toUiState()
        // Remembered so that the same host keeps its queued snackbars across recompositions.
        val snackbarHostState = remember {
            SnackbarHostState()
        }
        // Passed by reference as MutableState to onClick and launchStripeIdentity, which set it to
        // true when offline. onDismiss resets it, so a later offline tap can raise it again.
        val showNoInternetSnackbar = remember { mutableStateOf(false) }
        NoInternetSnackbarEffect(
            hostState = snackbarHostState,
            forceShow = showNoInternetSnackbar.value,
            onDismiss = { showNoInternetSnackbar.value = false }
        )

        // An empty or blank string means no dialog, and any non-blank message shows ErrorDialog.
        val showFailureDialog = remember { mutableStateOf("") }
        if (showFailureDialog.value.isNotBlank()) {
            ErrorDialog(
                message = showFailureDialog.value,
                onConfirm = {
                    showFailureDialog.value = ""
                    onBack(false)
                }
            )
        }

        // testTagsAsResourceId exposes the testTag values below, such as
        // invoicing_stripe_identity_success_button, as resource ids for UI test tooling. The
        // snackbar host is lifted 120dp from the bottom.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .semantics { testTagsAsResourceId = true },
            topBar = {
                CloseTopAppBar(onBack = { onBack(false) })
            },
            snackbarHost = {
                SnackbarHost(
                    snackbarHostState,
                    Modifier.padding(bottom = 120.dp),
                    snackbar = { Snackbar(it) }
                )
            },
            content = { padding ->
                when (state) {
                    is StripeIdentityUiState.Loading -> {
                        // GenericLoading takes the Scaffold padding directly, while the other
                        // panels apply it through a wrapping Column.
                        GenericLoading(padding)
                    }

                    is StripeIdentityUiState.StripeIdentityVerified -> {
                        Column(modifier = Modifier.padding(padding)) {
                            // The success button always reports true to the caller.
                            SuccessContent(
                                onClick = { onBack(true) }
                            )
                        }
                    }

                    is StripeIdentityUiState.StripeIdentityFailed -> {
                        Column(modifier = Modifier.padding(padding)) {
                            // The caller receives state.shouldCleanUp, so the failed state decides
                            // whether cleanup follows, not this screen.
                            ErrorContent(
                                errorMessage = state.errorMessage,
                                onClick = {
                                    onBack(state.shouldCleanUp)
                                }
                            )
                        }
                    }

                    is StripeIdentityUiState.StripeBankAccountVerified -> {
                        Column(modifier = Modifier.padding(padding)) {
                            // The button hands state.stripeIdentity to onClick, and its status
                            // decides between launching the sheet and leaving.
                            PendingContent(
                                onClick = {
                                    onClick(
                                        context = context,
                                        viewModel = viewModel,
                                        onBack = onBack,
                                        identityVerificationSheet = identityVerificationSheet,
                                        showNoInternetSnackbar = showNoInternetSnackbar,
                                        stripeIdentityVerification = state.stripeIdentity
                                    )
                                }
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Guards the start of a session on connectivity and status. For example, status
     * "REQUIRES_INPUT" while online sets loading and launches the sheet. Status "VERIFIED", or any
     * other string, calls onBack(true) without launching. When offline, only the snackbar flag is
     * raised, whatever the status. The comparison is exact and case-sensitive, so "not_verified"
     * falls into else.
     */
    private fun onClick(
        context: Context,
        viewModel: StripeIdentityViewModel,
        onBack: (Boolean) -> Unit,
        identityVerificationSheet: IdentityVerificationSheet,
        showNoInternetSnackbar: MutableState<Boolean>,
        stripeIdentityVerification: StripeIdentityVerification
    ) {
        context.doAfterConnectivityCheck(
            connectedAction = {
                when (stripeIdentityVerification.status) {
                    "NOT_VERIFIED" -> {
                        // Loading is set before the launch. launchStripeIdentity clears it only on
                        // its failure paths, so after a successful present it stays true.
                        viewModel.updateStripeIdentityLoadingStatus(isLoading = true)
                        launchStripeIdentity(
                            context = context,
                            viewModel = viewModel,
                            identityVerificationSheet = identityVerificationSheet,
                            showNoInternetSnackbar = showNoInternetSnackbar
                        )
                    }

                    "REQUIRES_INPUT" -> {
                        // Same path as NOT_VERIFIED: both statuses start a fresh ephemeral request
                        // and present the sheet.
                        viewModel.updateStripeIdentityLoadingStatus(isLoading = true)
                        launchStripeIdentity(
                            context = context,
                            viewModel = viewModel,
                            identityVerificationSheet = identityVerificationSheet,
                            showNoInternetSnackbar = showNoInternetSnackbar
                        )
                    }

                    else -> {
                        // A blank or unknown status also lands here and is treated as needing no
                        // verification.
                        onBack(true)
                    }
                }
            },
            notConnectedAction = {
                showNoInternetSnackbar.value = true
            }
        )
    }

    /**
     * Runs its own connectivity check, separate from the one in onClick.
     * getStripeIdentityEphemeral reports either data through onComplete or an error through
     * onError. Every failure path, whether the request fails or present throws, logs the same
     * message, clears loading and shows the same toast.
     */
    private fun launchStripeIdentity(
        context: Context,
        viewModel: StripeIdentityViewModel,
        identityVerificationSheet: IdentityVerificationSheet,
        showNoInternetSnackbar: MutableState<Boolean>
    ) {
        context.doAfterConnectivityCheck(
            connectedAction = {
                viewModel.getStripeIdentityEphemeral(
                    onComplete = { data ->
                        try {
                            // present takes the session id and ephemeral key secret from the
                            // fetched data. Any Throwable it throws is caught here, so the failure
                            // is logged and shown as a toast rather than propagating out of the
                            // callback.
                            identityVerificationSheet.present(
                                data.verificationSessionId,
                                data.ephemeralKeySecret
                            )
                        } catch (exception: Throwable) {
                            Lumberjack().log("Error presenting verification sheet", exception)
                            // Clearing loading undoes the flag onClick set, so a failed present
                            // does not leave the screen marked as loading.
                            viewModel.updateStripeIdentityLoadingStatus(isLoading = false)
                            // The resource-id overload of makeText resolves the string from the
                            // given context.
                            Toast.makeText(
                                context,
                                R.string.invoicing_identity_unable_to_present_sheet,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                    onError = {
                        Lumberjack().log("Error presenting verification sheet", it)
                        viewModel.updateStripeIdentityLoadingStatus(isLoading = false)
                        Toast.makeText(
                            context,
                            R.string.invoicing_identity_unable_to_present_sheet,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            },
            notConnectedAction = {
                showNoInternetSnackbar.value = true
            }
        )
    }

    @Composable
    private fun SuccessContent(onClick: () -> Unit) {
        // Centers every child and spaces them by Padding.mediumLarge. The content is a title, a
        // green check icon, two notes, then a full-width button that runs onClick.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Padding.medium),
            verticalArrangement = Arrangement.spacedBy(Padding.mediumLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.invoicing_identity_submit_all_set),
                style = MaterialTheme.typography.titleLarge
            )

            // A null contentDescription keeps this icon out of accessibility output, since the
            // title next to it carries the meaning.
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_circle_40),
                contentDescription = null,
                tint = TSColors.green50
            )

            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.invoicing_identity_submit_thank_note),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.invoicing_identity_submit_update_note),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // Screen's semantics block exposes this testTag as a resource id, so UI tests can find
            // the button by it.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("invoicing_stripe_identity_success_button"),
                onClick = onClick,
                content = {
                    Text(text = stringResource(id = R.string.invoicing_identity_success_button))
                }
            )
        }
    }

    @Composable
    private fun ErrorContent(
        errorMessage: String,
        onClick: () -> Unit
    ) {
        // Same layout as SuccessContent, but with a red report icon and the caller's message
        // between two fixed notes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Padding.medium),
            verticalArrangement = Arrangement.spacedBy(Padding.mediumLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_report_40),
                contentDescription = null,
                tint = TSColors.red40
            )

            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.invoicing_identity_error_note),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // errorMessage is shown exactly as passed, and an empty string just renders an empty
            // line in the spaced column.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = errorMessage,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.invoicing_identity_error_fund_note),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            // Screen wires this onClick to onBack(state.shouldCleanUp).
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("invoicing_stripe_identity_error_button"),
                onClick = onClick,
                content = {
                    Text(text = stringResource(id = R.string.invoicing_identity_error_button))
                }
            )
        }
    }

    @Composable
    private fun PendingContent(onClick: () -> Unit) {
        // Only bottom padding is set here, so the Banner spans the full width. The texts and the
        // button add horizontal Padding.medium one by one.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = Padding.medium),
            verticalArrangement = Arrangement.spacedBy(Padding.mediumLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A neutral banner with a check icon confirms that the bank account step is done
            // before identity proof is requested.
            Banner(
                sentiment = BannerSentiment.Neutral,
                leadingContent = {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_circle_24),
                        contentDescription = null
                    )
                },
                title = stringResource(id = R.string.invoicing_bank_account_added_title)
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = Padding.medium)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.invoicing_identity_start_bank_account),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = Padding.medium)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.invoicing_identity_start_id_proof),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge
            )

            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_id_card),
                contentDescription = null
            )

            // This button is the only route in the file into onClick, and from there into
            // launchStripeIdentity.
            Button(
                modifier = Modifier
                    .padding(horizontal = Padding.medium)
                    .fillMaxWidth()
                    .testTag("invoicing_stripe_identity_pending_button"),
                onClick = onClick,
                content = {
                    Text(text = stringResource(id = R.string.invoicing_identity_start_button))
                }
            )
        }
    }
}
