/*
 * Hosts the invoicing list tab. Screen gets a ListTabViewModel and reads its uiState. It turns
 * one-shot navigation and error events into activity launches or a toast, then passes the state,
 * launchers and fragments to ListTabScreenContent inside AppTheme. Returning activities report
 * through two launchers that ask the view model to refresh in different ways. The Stripe
 * composables draw an upsell and a status banner whose text, sentiment and icon come from the
 * account setup state, the identity verification status and ownership flags, while the navigate
 * helpers only build intents and launch them through the launcher the caller supplies.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.shared.model.teams.AccountSetupState
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.UpSell
import com.cyratia.cyratia.base.compose.effect.NoInternetSnackbarEffect
import com.cyratia.cyratia.base.compose.effect.event.EventEffect
import com.cyratia.cyratia.base.compose.effect.event.NavigationEventEffect
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.core.models.snapi.StripeIdentityVerification
import com.cyratia.cyratia.features.invoicing.models.InvoicingUpsellRowModel
import com.cyratia.cyratia.features.invoicing.view.BatchesListFragment
import com.cyratia.cyratia.features.invoicing.view.CreateInvoiceActivity
import com.cyratia.cyratia.features.invoicing.view.MembersListFragment
import com.cyratia.cyratia.features.invoicing.view.StripeIdentityActivity
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModel
import com.cyratia.cyratia.features.webview.WebViewViewBindingActivity
import com.cyratia.ui.component.Banner
import com.cyratia.ui.model.BannerSentiment
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Spacing

object ListTab {
    private const val CYRATIA_TERMS_CONDITIONS = "https://www.rosterhub.example/terms-app"

    @Composable
    fun Screen(onClose: () -> Unit) {
        val context = LocalContext.current
        val viewModel = viewModel<ListTabViewModel>()
        // collectAsState recomposes Screen on each new uiState emission, and .value takes the
        // snapshot that the effects and the content below all read in this pass.
        val uiState = viewModel.uiState.collectAsState().value

        // The SnackbarHostState is remembered so the same instance survives recomposition. The
        // content receives this wrapper, not a fresh host.
        val snackbarHostState = remember { mutableStateOf(SnackbarHostState()) }
        // Starts false. The lambda given to NoInternetSnackbarEffect sets it back to false, so a
        // later change to true is seen as new.
        val displayNoInternetError = remember { mutableStateOf(false) }
        NoInternetSnackbarEffect(snackbarHostState.value, displayNoInternetError.value) {
            displayNoInternetError.value = false
        }

        val interactionSource = remember { MutableInteractionSource() }

        // The pager always has exactly two pages. The count is a lambda, so it is read by the
        // pager state rather than fixed at creation.
        val pagerState = rememberPagerState(pageCount = { 2 })
        val scope = rememberCoroutineScope()
        // Both fragments are built in Screen's body with the same team and role ids from the view
        // model and handed to the content, which decides where they are shown.
        val membersListFragment = MembersListFragment.newInstance(viewModel.teamId(), viewModel.roleId())
        val batchesListFragment = BatchesListFragment.newInstance(viewModel.teamId(), viewModel.roleId())

        // Owned here and passed down so the content can switch the displayed fragment. It starts
        // with no fragment and keeps its value across recompositions.
        val displayFragment = remember { mutableStateOf<Fragment?>(null) }

        // stringResource only works during composition, so the message is resolved here and
        // captured by the toast action below.
        val genericErrorMessage = stringResource(R.string.global_error_sorry_something_went_wrong)

        val createInvoiceContract = ActivityResultContracts.StartActivityForResult()
        // Refreshes only when the started activity returns RESULT_UPDATED or RESULT_OK. A
        // cancelled or other result leaves the current data in place.
        val createInvoiceLauncher =
            rememberLauncherForActivityResult(contract = createInvoiceContract) { result ->
                if (result.resultCode == BaseMVPActivity.RESULT_UPDATED ||
                    result.resultCode == Activity.RESULT_OK
                ) {
                    viewModel.refreshData()
                }
            }
        val stripeConnectContract = ActivityResultContracts.StartActivityForResult()
        // Unlike the launcher above, this one ignores the result code and always calls refreshData
        // with true. Any return from the started activity, including a cancel, triggers that
        // refresh.
        val stripeConnectLauncher =
            rememberLauncherForActivityResult(contract = stripeConnectContract) { _ ->
                viewModel.refreshData(true)
            }

        // Each event is paired with its consume call on the view model as onConsumed, and the
        // action launches CreateInvoiceActivity through the invoice launcher.
        NavigationEventEffect(
            event = uiState.navigateToCreateInvoice,
            onConsumed = { viewModel.consumeNavigateToCreateInvoice() },
            action = { navigateToCreateInvoice(createInvoiceLauncher, context, viewModel) },
        )
        // The Stripe setup web view is launched with createInvoiceLauncher, not
        // stripeConnectLauncher. Returning from it therefore refreshes only on result code RESULT_UPDATED or
        // RESULT_OK, and calls refreshData without the true flag.
        NavigationEventEffect(
            event = uiState.navigateToStripeSetup,
            onConsumed = { viewModel.consumeNavigateToStripeSetup() },
            action = { setup ->
                navigateToStripeWebView(createInvoiceLauncher, context, setup.stripeSetupUrl, setup.returnUrl, setup.stripeWhiteList)
            },
        )
        // When displayStripeSetupUrlError carries an event, the generic error message resolved
        // above is shown as a long toast, and the event is consumed through the view model.
        EventEffect(
            event = uiState.displayStripeSetupUrlError,
            onConsumed = { viewModel.consumeDisplayStripeSetupUrlError() },
            action = {
                Toast.makeText(context, genericErrorMessage, Toast.LENGTH_LONG).show()
            },
        )

        AppTheme {
            // Both launchers go down, so the content chooses which refresh rule applies:
            // createInvoiceLauncher refreshes on success codes only, while stripeConnectLauncher
            // refreshes on any return.
            ListTabScreenContent(
                uiState,
                viewModel,
                onClose,
                snackbarHostState,
                interactionSource,
                stripeConnectLauncher,
                context,
                pagerState,
                createInvoiceLauncher,
                scope,
                membersListFragment,
                batchesListFragment,
                displayFragment
            )
        }
    }

    @Composable
    internal fun StripeUpsell(
        onCtaClick: () -> Unit,
        onTermsClick: () -> Unit,
    ) {
        // Three rows, each pairing a header and body string with an icon, shown in list order.
        // Their strings are re-read on each composition.
        val upsellRows = listOf(
            InvoicingUpsellRowModel(
                title = stringResource(R.string.invoicing_upsell_header_1),
                description = stringResource(R.string.invoicing_stripe_upsell_body_1),
                icon = R.drawable.icon1_payment_upsell
            ),
            InvoicingUpsellRowModel(
                title = stringResource(R.string.invoicing_upsell_header_2),
                description = stringResource(R.string.invoicing_upsell_body_2),
                icon = R.drawable.icon2_payment_upsell
            ),
            InvoicingUpsellRowModel(
                title = stringResource(R.string.invoicing_stripe_upsell_header_3),
                description = stringResource(R.string.invoicing_upsell_body_3),
                icon = R.drawable.icon3_payment_upsell
            )
        )
        // The CTA tap is forwarded to onCtaClick. The terms block with card icons and pricing goes
        // in through the content slot, so its click reaches onTermsClick.
        UpSell(
            title = stringResource(R.string.invoicing_upsell_title),
            subtitle = stringResource(R.string.invoicing_stripe_upsell_subtitle),
            headerImage = R.drawable.header_payment_upsell,
            upsellRows = upsellRows,
            actionPrimary = stringResource(R.string.invoicing_stripe_upsell_cta_button),
            onPrimaryAction = { onCtaClick() },
            content = { StripeUpsellTerms(onTermsClick) }
        )
    }

    @Composable
    internal fun StripeUpsellTerms(onTermsClick: () -> Unit) {
        // Lays out, centred in a full-width column: a row of four card brand icons spaced by
        // spacing1, a spacing2 gap, the fee text, then the terms link.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing.spacing1),
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painterResource(id = R.drawable.icon_payment_visa),
                    contentDescription = "visa card icon"
                )
                Image(
                    painterResource(id = R.drawable.icon_payment_mastercard),
                    contentDescription = "master card icon"
                )
                Image(
                    painterResource(id = R.drawable.icon_payment_amex),
                    contentDescription = "amex card icon"
                )
                Image(
                    painterResource(id = R.drawable.icon_payment_discover),
                    contentDescription = "discover card icon"
                )
            }

            Spacer(modifier = Modifier.height(Spacing.spacing2))
            Text(
                text = stringResource(R.string.upsell_fee_pricing),
                style = MaterialTheme.typography.bodyMedium
            )

            // clickable comes before padding in the chain, so the bottom spacing2 padding lies
            // inside the tappable area of the link.
            Text(
                text = stringResource(R.string.terms_and_conditions),
                modifier = Modifier
                    .clickable { onTermsClick() }
                    .padding(bottom = Spacing.spacing2),
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = MaterialTheme.colorScheme.primary
                )
            )
        }
    }

    /**
     * Draws nothing unless a title is chosen. Without the optional arguments, isTeamOwner is false
     * and the click is a no-op.
     */
    @Composable
    internal fun StripeAccountSetupStateBanner(
        stripeState: AccountSetupState?,
        getStripeAccountStatusResponse: StripeIdentityVerification?,
        showStripeAccountStatusBanner: Boolean,
        isStripeGridInteractable: Boolean,
        forceShowScheduleCTA: Boolean,
        isTeamOwner:Boolean = false,
        onClick: () -> Unit = {}
    ) {
        // Null when no verification response is given. A null status then falls to the else
        // branches below, which pick no identity text.
        val identityVerificationStatus = getStripeAccountStatusResponse?.status
        // Title rule. Rejected gives the rejected title. InformationRequired and UnderReview share
        // the pending title. RestrictedSoon is owners only, and any other state or a null state
        // gives no title.
        fun getBannerTitle(): Int? {
            when (stripeState) {
                AccountSetupState.Rejected -> {
                    return R.string.stripe_banner_rejected_title
                }

                AccountSetupState.InformationRequired,
                AccountSetupState.UnderReview -> {
                    return R.string.stripe_banner_pending_title
                }

                AccountSetupState.Approved -> {
                    // With forceShowScheduleCTA set, an approved account gets no approved title,
                    // so only an identity title can still make the banner appear.
                    val approvedTitle = if (forceShowScheduleCTA) null else R.string.stripe_banner_approved_title
                    // Identity titles apply only when both showStripeAccountStatusBanner and
                    // isTeamOwner are true. Only the status strings "NOT_VERIFIED" and
                    // "REQUIRES_INPUT" map to a title.
                    val identityStateTitle:Int? = if (showStripeAccountStatusBanner && isTeamOwner) {
                        when (identityVerificationStatus) {
                            "NOT_VERIFIED" -> R.string.invoicing_identity_activate_payouts
                            "REQUIRES_INPUT" -> R.string.invoicing_identity_error_title
                            else -> null
                        }
                    } else null
                    // An identity title wins over the approved title. Example: Approved,
                    // forceShowScheduleCTA true, owner, banner flag on, status "VERIFIED" gives
                    // null, so no banner is drawn.
                    return identityStateTitle ?: approvedTitle
                }
                AccountSetupState.RestrictedSoon -> {
                    return if (isTeamOwner) R.string.stripe_banner_pending_title else null
                }
                else -> return null
            }
        }

        // Caption rule. Rejected, InformationRequired and RestrictedSoon give owners their own
        // description, while non-owners get the under-review description. UnderReview always gets
        // its caption.
        fun getBannerDescription(): Int? {
            return when (stripeState) {
                AccountSetupState.Rejected -> if (isTeamOwner) {R.string.stripe_dialog_rejected_team_owners_description} else {R.string.stripe_dialog_under_review_description}
                AccountSetupState.InformationRequired -> if (isTeamOwner) {R.string.stripe_dialog_information_required_description} else {R.string.stripe_dialog_under_review_description}
                AccountSetupState.UnderReview -> R.string.stripe_banner_under_review_caption
                // Only an identity problem gives an approved account a caption. Otherwise it is
                // null and the banner shows its title alone.
                AccountSetupState.Approved -> {
                    val identityDescription = if (showStripeAccountStatusBanner && isTeamOwner) {
                        when (identityVerificationStatus) {
                            "NOT_VERIFIED" -> R.string.invoicing_identity_activate_payout_message
                            "REQUIRES_INPUT" -> R.string.invoicing_identity_error_subtitle
                            else -> null
                        }
                    } else null
                    identityDescription
                }
                AccountSetupState.RestrictedSoon -> if (isTeamOwner) {R.string.stripe_dialog_information_required_description} else {R.string.stripe_dialog_under_review_description}
                else -> null
            }
        }

        // Both are worked out every time, but the caption is only used when a title exists, since
        // a missing title suppresses the whole banner.
        val bannerTitle = getBannerTitle()
        val bannerDesc = getBannerDescription()
        if (bannerTitle != null) {
            // Approved shows a close icon and every other state a right arrow. The icon appears
            // only when the banner is interactable.
            val startIcon = if (stripeState == AccountSetupState.Approved) Icons.Rounded.Close else Icons.AutoMirrored.Rounded.KeyboardArrowRight
            // Example: Rejected is Error. Approved with owner, banner flag and "NOT_VERIFIED" is
            // Warning, while "REQUIRES_INPUT" is Error. Any other approved case, including a
            // missing status, is Positive.
            val bannerSentiment = if (stripeState != AccountSetupState.Approved) {
                BannerSentiment.Error
            } else if (showStripeAccountStatusBanner && isTeamOwner) {
                when (identityVerificationStatus) {
                    "NOT_VERIFIED" -> BannerSentiment.Warning
                    "REQUIRES_INPUT" -> BannerSentiment.Error
                    else -> BannerSentiment.Positive
                }
            } else {
                BannerSentiment.Positive
            }

            Column(horizontalAlignment = Alignment.Start) {
                // Adds a spacing1 gap above the banner only when the account status banner flag is
                // on.
                if (showStripeAccountStatusBanner) {
                    Spacer(modifier = Modifier.height(Spacing.spacing1))
                }
                // Clicks go through debounceClickable and are enabled only when
                // isStripeGridInteractable is true. That same flag also hides the trailing icon.
                Banner(
                    modifier = Modifier.debounceClickable(
                        enabled = isStripeGridInteractable,
                        onClick = onClick
                    ),
                    title = stringResource(bannerTitle),
                    caption = bannerDesc?.let { stringResource(it) },
                    sentiment = bannerSentiment,
                    trailingIcon = if (isStripeGridInteractable) startIcon else null
                )
            }
        }
    }

    /**
     * Starts CreateInvoiceActivity with the view model's team and role ids in its extras. The
     * passed launcher's callback decides what happens on return.
     */
    internal fun navigateToCreateInvoice(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        viewModel: ListTabViewModel
    ) {
        launcher.launch(
            Intent(context, CreateInvoiceActivity::class.java).putExtras(
                CreateInvoiceActivity.newBundle(
                    teamId = viewModel.teamId(),
                    roleId = viewModel.roleId()
                )
            )
        )
    }

    /**
     * Opens the URL with an ACTION_VIEW intent, so the system picks the handling app. Uri.parse
     * does not check the string, and whatever result comes back goes to the passed launcher.
     */
    internal fun navigateToBrowser(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        url: String,
    ) {
        launcher.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }

    /**
     * Same pattern as the invoice helper: StripeIdentityActivity gets the team and role ids as
     * extras, and the caller's launcher handles the result.
     */
    internal fun navigateToStripeIdentity(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        viewModel: ListTabViewModel,
    ) {
        launcher.launch(
            Intent(context, StripeIdentityActivity::class.java).putExtras(
                StripeIdentityActivity.newBundle(
                    teamId = viewModel.teamId(),
                    roleId = viewModel.roleId()
                )
            )
        )
    }

    /**
     * Passes the setup URL, the close URL and the allow list unchanged to
     * WebViewViewBindingActivity.newIntent, with the invoicing list title and
     * shouldPostActivityResult set to true. Screen calls it with createInvoiceLauncher.
     */
    internal fun navigateToStripeWebView(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        url: String,
        closeWebViewUrl: String,
        whiteList: List<String>
    ) {
        launcher.launch(
            WebViewViewBindingActivity.newIntent(
                context = context,
                titleResId = R.string.invoicing_list_title,
                url = url,
                whiteList = whiteList,
                closeWebViewUrl = closeWebViewUrl,
                shouldPostActivityResult = true,
            )
        )
    }

}
