/*
 * Renders the invoicing list screen from a ListTabState snapshot and sends every user action back
 * to ListTabViewModel, so the composables here hold no state of their own. ListTabScreenContent
 * wraps everything in a Scaffold whose body is a ListTabPagerContent instance, and draws a dialog
 * on top when invoice creation is not allowed. The body picks one of three views in order: a
 * spinner while loading, an error with retry, or the main column with tab segments, the
 * account-status banner and either a deposit-account prompt, a fragment pager or an upsell.
 * Switching tabs tells the view model and also scrolls the shared pagerState on pagerScope. A
 * tap-absorbing spinner covers the body while the web view URL is loading.
 */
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
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.cyratia.ui.component.CustomSegmentedButton
import com.cyratia.ui.theme.Spacing
import com.cyratia.ui.theme.TSColors
import kotlinx.coroutines.launch

/**
 * The caller owns all state, launchers and fragments; this function only reads uiState and
 * forwards the rest, so it redraws whenever the caller passes a new uiState.
 */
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
    // The content slot builds a ListTabPagerContent and calls it at once with the Scaffold's inner
    // padding, so the body is laid out below the top bar rather than under it.
    Scaffold(
        modifier = Modifier.semantics {
            // Exposes every testTag below as a resource id, so test tools outside Compose can find
            // the tags set in this screen.
            testTagsAsResourceId = true
        },
        topBar = { ListTabAppBar(uiState, viewModel, onClose) },
        snackbarHost = { SnackBarHostContent(snackBarHostState.value) },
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
            )(it)
        }
    )
    // Drawn after the Scaffold, so it sits above the whole screen; every way of closing it,
    // including a tap outside, calls dismissCreateInvoiceDialog.
    if (uiState.showCreateInvoiceNotAllowedDialog) {
        // The title switches to the rejected wording only for Rejected; every other state,
        // including null, uses the general dialog title.
        AlertDialog(
            onDismissRequest = { viewModel.dismissCreateInvoiceDialog() },
            confirmButton = {
                if (uiState.ableToStartStripeOnboarding &&
                    uiState.stripeAccountSetupState != AccountSetupState.Rejected
                ) {
                    // This button exists only when onboarding may start and the account is not
                    // Rejected; for example, ableToStartStripeOnboarding true with Rejected leaves
                    // only the close button. Its click closes the dialog first, then requests the
                    // web view URL.
                    TextButton(
                        onClick = {
                            viewModel.dismissCreateInvoiceDialog()
                            viewModel.getStripeWebViewUrl()
                        },
                        modifier = Modifier.testTag("invoicing_create_invoice_not_allowed_dialog_confirm_button")
                    ) {
                        ListTabConfirmText()
                    }
                }
            },
            modifier = Modifier.testTag("invoicing_create_invoice_not_allowed_dialog"),
            dismissButton = {
                TextButton(
                    onClick = { viewModel.dismissCreateInvoiceDialog() },
                    modifier = Modifier.testTag("invoicing_create_invoice_not_allowed_dialog_dismiss_button")
                ) {
                    ListTabCloseText()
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
            text = { StripeSetupDescription(uiState) }
        )
    }
}

/**
 * Holds every dependency as a constructor field so the Scaffold content slot can call it with
 * nothing but padding; a new instance is made on each recomposition of ListTabScreenContent, so it
 * keeps no state between frames.
 */
internal class ListTabPagerContent(
    private val uiState: ListTabState,
    private val interactionSource: MutableInteractionSource,
    private val viewModel: ListTabViewModel,
    private val stripeIdentityActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val pagerState: PagerState,
    private val newActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val pagerScope: CoroutineScope,
    private val memberFragment: Fragment,
    private val batchFragment: Fragment,
    private val fragmentState: MutableState<Fragment?>,
) {
    /**
     * As an operator invoke, an instance is called like a function, which is how the Scaffold slot
     * passes its PaddingValues.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // The Box stacks its children in order: the chosen branch first, then the optional loading
        // overlay at the end, which is therefore drawn on top.
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
        ) {
            // Branches are checked in order, so isLoading wins over hasGetDataError; with both
            // true, only the spinner is shown.
            when {
                uiState.isLoading -> {
                    Box(modifier = Modifier.fillMaxSize()) {
                        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                    }
                }

                // Reached only when not loading; the Retry button calls refreshData, and the state
                // that call produces decides which branch draws next.
                uiState.hasGetDataError -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Spacing.spacing6),
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.stripe_setup_error_title),
                                style = MaterialTheme.typography.titleLarge,
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(Spacing.spacing2))
                            Text(
                                text = stringResource(R.string.stripe_setup_error_description),
                                style = MaterialTheme.typography.bodyLarge.copy(
                                    color = TSColors.neutralTextMedium
                                ),
                                textAlign = TextAlign.Center,
                            )
                            Spacer(modifier = Modifier.height(Spacing.spacing2))
                            TextButton(
                                onClick = { viewModel.refreshData() },
                                content = { Text("Retry") }
                            )
                        }
                    }
                }

                else -> {
                    Column(
                        modifier = Modifier.padding(Spacing.spacing2),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Segmented button (only show when we have invoices)
                        if (uiState.stripeAccountSetupState != null && uiState.hasInvoices) {
                            // Besides invoices, the row also needs a non-null setup state, the
                            // same condition under which the pager below is shown, so segments
                            // never appear without pages to switch.
                            val labels = listOf(
                                stringResource(R.string.friendly_screens_invoicing_member_list),
                                stringResource(R.string.friendly_screens_invoicing_batches_list),
                            )

                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                // Highlighting follows uiState.selectedTab, not pagerState, so a
                                // swipe moves the highlight only if selectedTab changes; a value
                                // other than 0 or 1 checks neither segment.
                                val isFirstSelected = uiState.selectedTab == 0
                                val isSecondSelected = uiState.selectedTab == 1

                                // Positional arguments: flag, segment index, segment count
                                CustomSegmentedButton(
                                    checked = isFirstSelected,
                                    onCheckedChange = {
                                        if (it) {
                                            // Acts only when the segment becomes checked; the view
                                            // model is updated first, then the pager scroll, a
                                            // suspend call, runs as a coroutine on pagerScope
                                            // because a click callback cannot suspend.
                                            viewModel.selectTab(0)
                                            pagerScope.launch {
                                                pagerState.animateScrollToPage(0)
                                            }
                                        }
                                    },
                                    true,
                                    0,
                                    2,
                                    modifier = Modifier.weight(1f),
                                ) {
                                    // Segment 0 and pager page 0 are the member list, while
                                    // segment 1 and page 1 are the batches list. The label order
                                    // must match the page indices.
                                    Text(labels[0])
                                }

                                CustomSegmentedButton(
                                    checked = isSecondSelected,
                                    onCheckedChange = {
                                        if (it) {
                                            // Mirrors segment 0 for index 1, the batches page.
                                            viewModel.selectTab(1)
                                            pagerScope.launch {
                                                pagerState.animateScrollToPage(1)
                                            }
                                        }
                                    },
                                    true,
                                    1,
                                    2,
                                    modifier = Modifier.weight(1f),
                                ) {
                                    Text(labels[1])
                                }
                            }
                        }

                        // The banner grid is interactable when onboarding may start or the account
                        // is already Approved; for example, ableToStartStripeOnboarding false with
                        // Approved still gives true.
                        val ableToStartStripeOnboarding =
                            uiState.ableToStartStripeOnboarding || uiState.stripeAccountSetupState == AccountSetupState.Approved
                        // The banner shows account status only when there are invoices; what its
                        // click does depends on the current setup state, handled in onClick below.
                        ListTab.StripeAccountSetupStateBanner(
                            stripeState = uiState.stripeAccountSetupState,
                            getStripeAccountStatusResponse = uiState.stripeIdentityVerification,
                            showStripeAccountStatusBanner = uiState.hasInvoices,
                            isStripeGridInteractable = ableToStartStripeOnboarding,
                            forceShowScheduleCTA = uiState.hasDismissedStripeSuccessBanner,
                            isTeamOwner = uiState.isTeamOwnerOrCommissioner,
                            onClick = {
                                // Request the Stripe webview URL or handle dismissal
                                when (uiState.stripeAccountSetupState) {
                                    // These three states need more account setup, so a click
                                    // requests the web view URL; any state not listed, including
                                    // null, makes the click do nothing.
                                    AccountSetupState.InformationRequired,
                                    AccountSetupState.Rejected,
                                    AccountSetupState.RestrictedSoon,
                                        -> {
                                        // Request the Stripe webview URL
                                        viewModel.getStripeWebViewUrl()
                                    }

                                    // Approved with invoices either opens identity verification or
                                    // dismisses the success banner; without invoices it always
                                    // dismisses.
                                    AccountSetupState.Approved -> {
                                        // Only handle identity verification navigation if we actually have invoices.
                                        if (uiState.hasInvoices) {
                                            // Check the verification status and navigate accordingly
                                            val status = uiState.stripeIdentityVerification?.status
                                            // A missing verification response gives a null status,
                                            // which matches neither value and so dismisses the
                                            // banner instead of navigating.
                                            if (status == "NOT_VERIFIED" || status == "REQUIRES_INPUT") {
                                                // Opens identity verification through
                                                // stripeIdentityActivityLauncher; its result goes to
                                                // the callback that launcher was registered with.
                                                ListTab.navigateToStripeIdentity(
                                                    launcher = stripeIdentityActivityLauncher,
                                                    context = context,
                                                    viewModel = viewModel
                                                )
                                            } else {
                                                viewModel.setHasDismissedStripeSuccessBanner()
                                            }
                                        } else {
                                            // No invoices => just dismiss banner and do not navigate to identity verification
                                            viewModel.setHasDismissedStripeSuccessBanner()
                                        }
                                    }

                                    else -> {
                                    }
                                }
                            }
                        )
                        // A null setup state shows the pending deposit account prompt in place of
                        // both the pager and the upsell.
                        when (uiState.stripeAccountSetupState) {
                            null -> {
                                Icon(
                                    painter = painterResource(R.drawable.ic_account_balance_rounded_48),
                                    contentDescription = "Account balance icon",
                                    modifier = Modifier.padding(top = Spacing.spacing4),
                                    tint = MaterialTheme.colorScheme.tertiary
                                )
                                Spacer(modifier = Modifier.height(Spacing.spacing3))
                                Text(
                                    text = stringResource(R.string.stripe_setup_deposit_account_pending_title),
                                    style = MaterialTheme.typography.titleLarge,
                                    textAlign = TextAlign.Center,
                                )
                                Spacer(modifier = Modifier.height(Spacing.spacing2))
                                Text(
                                    text = stringResource(R.string.stripe_setup_deposit_account_pending_description),
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        color = TSColors.neutralTextMedium
                                    ),
                                    textAlign = TextAlign.Center,
                                )
                                // The create button appears only when ableToCreateDepositAccount
                                // is set, and it makes the same getStripeWebViewUrl request as the
                                // banner and the dialog.
                                if (uiState.ableToCreateDepositAccount) {
                                    Spacer(modifier = Modifier.height(Spacing.spacing2))
                                    Button(onClick = {
                                        viewModel.getStripeWebViewUrl()
                                    }) {
                                        Text("Create Deposit Account")
                                    }
                                }
                            }

                            else -> {
                                // With a known setup state, invoices decide between the tabbed
                                // pager and the upsell.
                                if (uiState.hasInvoices) {
                                    // Page count and current page come from the caller's
                                    // pagerState, the same state the segment buttons scroll.
                                    HorizontalPager(
                                        modifier = Modifier.testTag("invoicing_list_pager"),
                                        state = pagerState
                                    ) {
                                        // Each page hosts one fragment; PagerFragmentContent maps
                                        // page numbers to fragments.
                                        PagerFragmentContent(
                                            page = it,
                                            memberFragment = memberFragment,
                                            batchFragment = batchFragment,
                                            fragmentState = fragmentState
                                        )
                                    }
                                } else {
                                    // The upsell's main action calls createInvoice, and its terms
                                    // link opens a browser page through newActivityLauncher.
                                    ListTab.StripeUpsell(
                                        onCtaClick = { viewModel.createInvoice() },
                                        onTermsClick = {
                                            ListTab.navigateToBrowser(
                                                newActivityLauncher,
                                                "https://www.legal.example/terms-app"
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Drawn last in the Box, so it covers whichever branch is showing; the empty clickable
            // with no indication swallows taps without a ripple, so nothing underneath reacts
            // while the URL loads.
            if (uiState.isLoadingStripeWebViewUrl) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null, // Remove ripple effect
                        ) { }
                ) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }
}
