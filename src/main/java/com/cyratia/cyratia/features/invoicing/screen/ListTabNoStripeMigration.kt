/*
 * Shows the invoicing list tab as a Compose screen. Based on the view model's UI state, it draws a
 * spinner, an error dialog, a payment-setup upsell, or a scaffold with an app bar, a floating
 * action button and tabbed content. Screen creates one activity-result launcher and passes it,
 * with the context and view model, to the child composables and navigation helpers it calls. Every
 * screen opened through that launcher therefore reports back to one callback, which asks the view
 * model to refresh. The navigation helpers hold no state: they build an intent and launch it.
 * StripeUpsell and StripeUpsellTerms build the upsell layout from resources, and the terms text
 * leads back to a browser launch.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.base.compose.component.UpSell
import com.cyratia.cyratia.base.compose.effect.NoInternetSnackbarEffect
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.cyratia.features.invoicing.models.InvoicingUpsellRowModel
import com.cyratia.cyratia.features.invoicing.view.BatchesListFragment
import com.cyratia.cyratia.features.invoicing.view.CreateInvoiceActivity
import com.cyratia.cyratia.features.invoicing.view.CreateStripeAccountActivity
import com.cyratia.cyratia.features.invoicing.view.MembersListFragment
import com.cyratia.cyratia.features.invoicing.view.PaymentSettingsTabActivity
import com.cyratia.cyratia.features.invoicing.view.StripeFinancialReviewActivity
import com.cyratia.cyratia.features.invoicing.view.StripeIdentityActivity
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModelNoStripeMigration
import com.cyratia.ui.theme.Padding

/**
 * Holds no state of its own: all state lives in the composition and the view model, so its
 * internal functions can be called from any composable in the module that holds a launcher.
 */
object ListTabNoStripeMigration {

    /**
     * Page opened in a browser by the upsell's terms text, through navigateToBrowser.
     */
    private const val CYRATIA_TERMS_CONDITIONS =
        "https://www.vendor.example/terms-app"
    private const val WE_PAY_HELP_ARTICLE =
        "https://help.vendor.example/article/1147-upgrade-to-integrated-payments-faqs"

    internal val TAB_HEIGHT = 50.dp

    @Composable
    fun Screen(onClose: () -> Unit) {
        // Needed to build the explicit intents in the navigation helpers.
        val context = LocalContext.current
        // viewModel() scopes the instance to the nearest ViewModelStoreOwner, so it survives
        // recomposition and configuration changes; teamId and roleId are read from it for every
        // fragment and intent here.
        val viewModel = viewModel<ListTabViewModelNoStripeMigration>()
        // collectAsState makes each new uiState emission recompose Screen and run the when below
        // again.
        val uiState by viewModel.uiState.collectAsState()
        // Wrapping the host state in remembered state keeps one instance, shared by the effect
        // below and the Scaffold's snackbar host, across recompositions.
        val snackbarHostState = remember { mutableStateOf(SnackbarHostState()) }
        // Passed as forceShow; onDismiss sets it back to false so the effect can be forced again
        // later.
        val showSnackbarNoInternet = remember { mutableStateOf(false) }
        NoInternetSnackbarEffect(
            hostState = snackbarHostState.value,
            forceShow = showSnackbarNoInternet.value,
            onDismiss = { showSnackbarNoInternet.value = false },
        )
        // A non-null value means an error has been seen; it is set from uiState.error and drives
        // the dialog at the end of Screen.
        val hasError = remember { mutableStateOf<String?>(null) }
        // Pager state for two pages, remembered so the current page survives recomposition; it
        // goes to screenContent together with the coroutine scope below.
        val tabState = rememberPagerState(pageCount = { 2 })
        val scope = rememberCoroutineScope()
        // Both fragments are built from the view model's ids each time Screen composes and are
        // handed to screenContent; activeMenuFragment starts as null.
        val membersFragment = MembersListFragment.newInstance(viewModel.teamId(), viewModel.roleId())
        val batchesFragment = BatchesListFragment.newInstance(viewModel.teamId(), viewModel.roleId())
        val activeMenuFragment = remember { mutableStateOf<Fragment?>(null) }
        // The launcher keeps the same callback across recompositions; the app bar, floating action
        // button, content and upsell all launch through it.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            // Result code RESULT_UPDATED is returned once an invoice was submitted.
            if (activityResult.resultCode == BaseMVPActivity.RESULT_UPDATED) {
                viewModel.refreshData()
            }
        }
        when {
            // Branch order matters: loading is checked before error, and error before the upsell,
            // so a state with several flags set shows only the first match.
            uiState.isLoading -> {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
            uiState.error != null -> {
                // An error with no localized message stores "" rather than null, so the dialog
                // below still appears; nothing else is drawn in this branch.
                hasError.value = uiState.error?.localizedMessage ?: ""
            }
            uiState.showStripeUpsell -> {
                // openTerms is passed to StripeUpsell as onTermsClick and opens the terms page. It
                // goes through the shared launcher, so the browser's result is checked against
                // result code RESULT_UPDATED too.
                val openTerms = {
                    navigateToBrowser(launcher, CYRATIA_TERMS_CONDITIONS)
                }
                // The upsell's primary button opens Stripe account setup.
                StripeUpsell(onClose, { navigateToCreateStripeAccount(launcher, context, viewModel) }, openTerms)
            }
            else -> {
                // Each slot calls a ListTabNoStripeMigration... function that returns a lambda,
                // which is invoked right away inside the slot; testTagsAsResourceId exposes test
                // tags as resource ids to UI automation tools.
                Scaffold(
                    topBar = {
                        ListTabNoStripeMigrationAppBar(uiState, launcher, context, viewModel, onClose)()
                    },
                    snackbarHost = {
                        ListTabNoStripeMigrationSnackbarHost(snackbarHostState)()
                    },
                    floatingActionButton = {
                        ListTabNoStripeMigrationFloatingActionButton(uiState, launcher, context, viewModel)()
                    },
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                ) { innerPadding ->
                    screenContent(
                        innerPadding,
                        uiState,
                        tabState,
                        viewModel,
                        scope,
                        launcher,
                        context,
                        membersFragment,
                        batchesFragment,
                        activeMenuFragment
                    )
                }
            }
        }
        // Checked after the when, so the dialog is composed on top of whatever branch ran;
        // confirming it closes the screen through onClose rather than retrying the load.
        if (hasError.value != null) {
            ErrorDialog(onConfirm = { onClose() })
        }
    }

    /**
     * Each navigate helper builds its bundle from the view model's teamId and roleId and launches
     * through the shared launcher. Because of that, any of these screens that returns result code
     * RESULT_UPDATED refreshes the data.
     */
    internal fun navigateToCreateInvoice(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        viewModel: ListTabViewModelNoStripeMigration,
    ) {
        // Explicit intent whose extras come from the target activity's newBundle, so this helper
        // depends only on that function's parameters, not on extra key names.
        val intent = Intent(context, CreateInvoiceActivity::class.java)
            .putExtras(
                CreateInvoiceActivity.newBundle(
                    teamId = viewModel.teamId(),
                    roleId = viewModel.roleId(),
                ),
            )
        // The result is handled in the launcher callback in Screen, not here.
        launcher.launch(intent)
    }

    internal fun navigateToCreateStripeAccount(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        viewModel: ListTabViewModelNoStripeMigration,
    ) {
        // Called from the upsell's primary button in Screen; it follows the same bundle pattern as
        // the invoice helper.
        val intent = Intent(context, CreateStripeAccountActivity::class.java)
            .putExtras(
                CreateStripeAccountActivity.newBundle(
                    teamId = viewModel.teamId(),
                    roleId = viewModel.roleId(),
                ),
            )
        launcher.launch(intent)
    }

    internal fun navigateToStripeAccountReview(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        viewModel: ListTabViewModelNoStripeMigration,
    ) {
        // Same pattern, aimed at StripeFinancialReviewActivity.
        val intent = Intent(context, StripeFinancialReviewActivity::class.java)
            .putExtras(
                StripeFinancialReviewActivity.newBundle(
                    teamId = viewModel.teamId(),
                    roleId = viewModel.roleId(),
                ),
            )
        launcher.launch(intent)
    }

    private fun navigateToStripeIdentity(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        viewModel: ListTabViewModelNoStripeMigration,
    ) {
        // Same pattern, aimed at StripeIdentityActivity.
        val intent = Intent(context, StripeIdentityActivity::class.java)
            .putExtras(
                StripeIdentityActivity.newBundle(
                    teamId = viewModel.teamId(),
                    roleId = viewModel.roleId(),
                ),
            )
        launcher.launch(intent)
    }

    internal fun navigateToWePayAccountSetting(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        viewModel: ListTabViewModelNoStripeMigration,
    ) {
        // Opens PaymentSettingsTabActivity with the same team and role extras.
        val intent = Intent(context, PaymentSettingsTabActivity::class.java)
            .putExtras(
                PaymentSettingsTabActivity.newBundle(
                    teamId = viewModel.teamId(),
                    roleId = viewModel.roleId(),
                ),
            )
        launcher.launch(intent)
    }

    private fun navigateToBrowser(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        url: String,
    ) {
        // Implicit ACTION_VIEW intent, so the system picks an app that handles the URI; Uri.parse
        // does not validate, so the string must already be a well-formed URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Uses the shared launcher, so Screen's callback still runs when the browser returns and
        // refreshes only on RESULT_UPDATED.
        launcher.launch(intent)
    }

    @Composable
    private fun StripeUpsell(
        onClose: () -> Unit,
        onCreateStripeAccount: () -> Unit,
        onTermsClick: () -> Unit,
    ) {
        // stringResource must run during composition, so the texts and rows are resolved here on
        // each recomposition rather than stored in the object.
        val title = stringResource(id = R.string.invoicing_upsell_title)
        val subtitle = stringResource(id = R.string.invoicing_stripe_upsell_subtitle)
        val headerDrawable = R.drawable.header_payment_upsell
        // Three rows, each with a title, a description and an icon, passed to UpSell in this
        // order.
        val list = listOf(
            InvoicingUpsellRowModel(
                title = stringResource(id = R.string.invoicing_upsell_header_1),
                description = stringResource(id = R.string.invoicing_stripe_upsell_body_1),
                icon = R.drawable.icon1_payment_upsell,
            ),
            InvoicingUpsellRowModel(
                title = stringResource(id = R.string.invoicing_upsell_header_2),
                description = stringResource(id = R.string.invoicing_upsell_body_2),
                icon = R.drawable.icon2_payment_upsell,
            ),
            InvoicingUpsellRowModel(
                title = stringResource(id = R.string.invoicing_stripe_upsell_header_3),
                description = stringResource(id = R.string.invoicing_upsell_body_3),
                icon = R.drawable.icon3_payment_upsell,
            ),
        )
        val primaryButtonLabel = stringResource(id = R.string.invoicing_stripe_upsell_cta_button)
        // Slot content for UpSell; it carries only the terms click, while closing and the primary
        // action go through onClose and onPrimaryAction.
        val content: (@Composable () -> Unit) = {
            StripeUpsellTerms(onTermsClick)
        }
        UpSell(
            title = title,
            subtitle = subtitle,
            headerImage = headerDrawable,
            upsellRows = list,
            onClose = onClose,
            actionPrimary = primaryButtonLabel,
            onPrimaryAction = onCreateStripeAccount,
            content = content,
        )
    }

    /**
     * onTermsClick runs when the terms text is tapped. From StripeUpsell it receives
     * onTermsClick, which opens the terms page.
     */
    @Composable
    internal fun StripeUpsellTerms(onTermsClick: () -> Unit) {
        // Centered column: the card brand icons, then the fee text, then the terms link.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Icons are spaced by Padding.small and aligned to the top, so icons of different
            // heights line up along their top edge.
            Row(
                horizontalArrangement = Arrangement.spacedBy(Padding.small),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_payment_visa),
                    contentDescription = "visa card icon",
                )
                Image(
                    painter = painterResource(id = R.drawable.icon_payment_mastercard),
                    contentDescription = "master card icon",
                )
                Image(
                    painter = painterResource(id = R.drawable.icon_payment_amex),
                    contentDescription = "amex card icon",
                )
                Image(
                    painter = painterResource(id = R.drawable.icon_payment_discover),
                    contentDescription = "discover card icon",
                )
            }
            // Separates the icon row from the text below it.
            Spacer(modifier = Modifier.height(Padding.medium))
            Text(
                text = stringResource(id = R.string.upsell_fee_pricing),
                style = MaterialTheme.typography.bodyMedium,
            )
            // clickable comes before padding in the chain, so the tap area also covers the bottom
            // padding under the text.
            Text(
                text = stringResource(id = R.string.terms_and_conditions),
                modifier = Modifier
                    .clickable { onTermsClick() }
                    .padding(bottom = Padding.medium),
                textDecoration = TextDecoration.Underline,
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary),
            )
        }
    }
}
