/*
 * Renders the detail screen for one batch of invoices and routes its follow-up actions. `Screen`
 * collects `uiState` from `BatchDetailViewModel` to build a top bar titled with the batch creation
 * date, an overflow menu, the scrolling body and two confirmation dialogs. The add-recipients and
 * resend-invoices actions, and the invoice detail screen, all open activities through one shared
 * activity-result launcher. When a launched screen returns `RESULT_UPDATED`, the launcher's
 * callback reloads the view model and sets a flag that is later handed to `onBack`. The integer
 * menu ids tie the items built by `getMenuItems` to the `when` dispatch in the menu's click
 * handler.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.CollapsibleTopAppBarDefaults
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.rememberCollapsibleTopAppBarState
import com.cyratia.cyratia.base.compose.effect.NoInternetSnackbarEffect
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.view.ActionatorActivity
import com.cyratia.cyratia.features.invoicing.view.InvoiceDetailActivity
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchDetailViewModel
import com.cyratia.ui.model.MenuItem
import com.cyratia.ui.theme.Padding
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import android.widget.Toast
import com.cyratia.cyratia.core.activities.BaseMVPActivity

/**
 * The object holds no per-screen state of its own, so every value that must survive recomposition
 * is remembered inside `Screen` and passed down explicitly.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object BatchDetail {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(onBack: (shouldRefresh: Boolean) -> Unit) {
        val context = LocalContext.current
        // `viewModel()` returns the instance scoped to the nearest `ViewModelStoreOwner`, so
        // recomposition and configuration changes reuse the same view model and its loaded data.
        val viewModel = viewModel<BatchDetailViewModel>()
        val snackbarHostState = remember { SnackbarHostState() }
        // Kept as a `MutableState` holder as well as a delegated var, because the holder itself is
        // handed to the body, which can raise the flag, while the snackbar effect below reads it
        // and clears it on dismissal.
        val showNoInternetState = remember { mutableStateOf(false) }
        var showNoInternet by showNoInternetState
        // Every emission of the view model's flow recomposes the title, menu and body with the new
        // state.
        val uiState by viewModel.uiState.collectAsState()

        // The same scroll behavior is attached to the scaffold's nested scroll connection and
        // handed to the body, so scrolling the content collapses the top area until it is fully
        // collapsed.
        val topAppBarState = rememberCollapsibleTopAppBarState()
        val scrollBehavior = CollapsibleTopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
        // Controls only the overflow dropdown; every menu click closes it before acting.
        var expandedPopMenu by remember { mutableStateOf(false) }

        // These two flags decide which confirmation dialog is composed inside the scaffold
        // content; each dialog clears its own flag when closed.
        var showResendInvoicesDialog by remember { mutableStateOf(false) }
        var showCancelInvoiceDialog by remember { mutableStateOf(false) }
        // Starts false, so leaving without any updating action tells the caller that no reload is
        // needed.
        var refreshListAfterAction by remember { mutableStateOf(false) }

        // Resetting `showNoInternet` in `onDismiss` lets a later change back to true show the
        // snackbar again instead of leaving the flag stuck.
        NoInternetSnackbarEffect(
            hostState = snackbarHostState,
            forceShow = showNoInternet,
            onDismiss = { showNoInternet = false }
        )

        // Launcher for the actionator and invoice detail screens
        val resultLauncher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // Result code RESULT_UPDATED asks for the batch to be reloaded
            if (result.resultCode == BaseMVPActivity.RESULT_UPDATED) {
                // This flag is remembered and never reset, so once any launched screen returns
                // result code RESULT_UPDATED, the back button reports a refresh for the rest of this screen's
                // life.
                refreshListAfterAction = true
                // Reloads in place, so the detail stays current while the remembered flag
                // separately tells the previous screen to reload when the user goes back.
                viewModel.refreshData()
            }
        }

        // `testTagsAsResourceId` exposes the `testTag` values below as resource ids, so UI
        // automation tools outside Compose can locate the title, buttons and dialogs.
        Scaffold(
            modifier = Modifier
                .nestedScroll(scrollBehavior.nestedScrollConnection)
                .semantics { testTagsAsResourceId = true },
            topBar = {
                CenterAlignedTopAppBar(
                    title = {
                        val title = uiState.batchInvoice?.createdAt.takeUnless { it.isNullOrEmpty() }
                            ?.let { iso ->
                                val date = dateFormat.print(DateTime.parse(iso))
                                // A null or empty `createdAt` skips parsing and falls back to the
                                // unknown-invoice string. Otherwise the ISO text is parsed with
                                // Joda and printed as a three-letter month, a two-digit day and a
                                // four-digit year, then inserted into the title format string.
                                context.getString(R.string.invoicing_batch_detail_title, date)
                            }

                        Text(
                            modifier = Modifier.testTag("invoicing_batch_detail_toolbar_title"),
                            text = title ?: stringResource(R.string.invoice_unknown),
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            modifier = Modifier.testTag("invoicing_batch_detail_back_button"),
                            onClick = {
                                onBack(refreshListAfterAction)
                            }
                        ) {
                            Icon(Icons.Default.ArrowBack, "backIcon")
                        }
                    },
                    actions = {
                        IconButton(
                            onClick = { expandedPopMenu = true }
                        ) {
                            // The content description doubles as a lookup handle for the overflow
                            // button, which has no test tag.
                            Icon(
                                Icons.Default.MoreVert,
                                contentDescription = APP_BAR_MENU // For verification purposes
                            )
                        }
                        DropdownMenu(
                            expanded = expandedPopMenu,
                            onDismissRequest = { expandedPopMenu = false },
                        ) {
                            // The list is rebuilt on each recomposition, so the cancel entry
                            // appears or disappears as soon as `showCancelOption` changes in the
                            // collected state.
                            getMenuItems(uiState.showCancelOption).forEach { item ->
                                DropdownMenuItem(
                                    text = { Text(item.text) },
                                    onClick = {
                                        expandedPopMenu = false
                                        when (item.id) {
                                            // Adding recipients opens the actionator at once;
                                            // resend and cancel only raise a confirmation dialog
                                            // first.
                                            POP_MENU_ADD_RECIPIENTS -> {
                                                navigateToAddRecipients(
                                                    launcher = resultLauncher,
                                                    context = context,
                                                    viewModel = viewModel,
                                                )
                                            }
                                            POP_MENU_RESEND_INVOICES -> {
                                                showResendInvoicesDialog = true
                                            }
                                            POP_MENU_CANCEL_INVOICE -> {
                                                showCancelInvoiceDialog = true
                                            }
                                        }
                                    }
                                )
                            }
                        }
                    },
                )
            },
            snackbarHost = {
                SnackbarHost(
                    modifier = Modifier.navigationBarsPadding(),
                    hostState = snackbarHostState
                )
            },
        ) { contentPadding ->
            BatchDetailScreenBody(
                uiState = uiState,
                context = context,
                viewModel = viewModel,
                scrollBehavior = scrollBehavior,
                onBack = onBack,
                showNISnackBar = showNoInternetState,
                newActivityLauncher = resultLauncher,
                showBottomSheet = remember { mutableStateOf(false) },
                showCancelDialog = remember { mutableStateOf(false) },
            )(contentPadding)

            // The dialog is hidden before the view model call, so it is already gone when either
            // callback fires. Success leaves the screen with a refresh request, and failure only
            // shows a short toast and keeps the user here.
            if (showCancelInvoiceDialog) {
                CancelInvoiceDialog(
                    onConfirm = {
                        showCancelInvoiceDialog = false
                        viewModel.cancelBatchInvoicingInvoice(
                            onInvoiceCanceled = { onBack(true) },
                            handleError = {
                                Toast.makeText(context, "Invoice cancellation failed", Toast.LENGTH_SHORT).show()
                            },
                        )
                    },
                    onDismiss = { showCancelInvoiceDialog = false },
                )
            }

            // Confirming starts the resend flow through the shared launcher and then hides the
            // dialog. Whether the batch is reloaded afterwards depends on the result code the
            // actionator returns to the launcher callback.
            if (showResendInvoicesDialog) {
                AlertDialog(
                    modifier = Modifier.testTag("alert_dialog"),
                    title = { Text(text = stringResource(id = R.string.invoicing_batch_detail_resend_invoices_header)) },
                    text = { Text(text = stringResource(id = R.string.invoicing_batch_detail_resend_invoices_description)) },
                    confirmButton = {
                        TextButton(
                            modifier = Modifier.testTag("alert_dialog_unassign_button"),
                            onClick = {
                                navigateToResendInvoices(
                                    launcher = resultLauncher,
                                    context = context,
                                    viewModel = viewModel,
                                )
                                showResendInvoicesDialog = false
                            }
                        ) {
                            Text(text = stringResource(id = R.string.confirm))
                        }
                    },
                    onDismissRequest = {
                        showResendInvoicesDialog = false
                    },
                )
            }
        }
    }

    /**
     * Composable only because it resolves labels with `stringResource`. The order is fixed: add
     * recipients, then resend, then cancel, and cancel is appended only when `hasPendingInvoice`
     * is true, giving two or three items.
     */
    @Composable
    fun getMenuItems(hasPendingInvoice: Boolean): List<MenuItem> {
        val menuItems = mutableListOf(
            MenuItem(
                id = POP_MENU_ADD_RECIPIENTS,
                text = stringResource(R.string.invoicing_batch_detail_menu_add_recipients)
            ),
            MenuItem(
                id = POP_MENU_RESEND_INVOICES,
                text = stringResource(R.string.invoicing_batch_detail_menu_resend_invoices)
            )
        )
        if (hasPendingInvoice) {
            menuItems.add(
                MenuItem(
                    id = POP_MENU_CANCEL_INVOICE,
                    text = stringResource(R.string.invoicing_batch_detail_menu_cancel_invoices)
                )
            )
        }
        return menuItems
    }

    /**
     * Packs the team id, role id and an `AddRecipients` action carrying this batch's id into the
     * actionator bundle. Launching through the caller's launcher routes the returned result code
     * to the refresh handling in `Screen`.
     */
    internal fun navigateToAddRecipients(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        viewModel: BatchDetailViewModel,
    ) {
        val intent = Intent(context, ActionatorActivity::class.java)
            .putExtras(
                ActionatorActivity.newBundle(
                    teamId = viewModel.teamId(),
                    roleId = viewModel.roleId(),
                    invoicingAction = InvoicingAction.AddRecipients(
                        batchInvoiceId = viewModel.batchInvoiceId()
                    )
                )
            )
        launcher.launch(intent)
    }

    /**
     * Same construction as the add-recipients path, but with a `ResendBatchInvoices` action, so
     * one activity serves both flows and the action type selects its behavior.
     */
    internal fun navigateToResendInvoices(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        viewModel: BatchDetailViewModel,
    ) {
        val intent = Intent(context, ActionatorActivity::class.java)
            .putExtras(
                ActionatorActivity.newBundle(
                    teamId = viewModel.teamId(),
                    roleId = viewModel.roleId(),
                    invoicingAction = InvoicingAction.ResendBatchInvoices(
                        batchInvoiceId = viewModel.batchInvoiceId()
                    )
                )
            )
        launcher.launch(intent)
    }

    /**
     * Unlike the actionator helpers, this one needs the `invoiceId` from the caller alongside the
     * batch id. Going through the same launcher means `RESULT_UPDATED` from the invoice detail
     * also reloads this batch.
     */
    internal fun navigateToInvoiceDetail(
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        context: Context,
        viewModel: BatchDetailViewModel,
        invoiceId: String
    ) {
        val intent = Intent(context, InvoiceDetailActivity::class.java).apply {
            putExtras(
                InvoiceDetailActivity.newBundle(
                    teamId = viewModel.teamId(),
                    roleId = viewModel.roleId(),
                    batchInvoiceId = viewModel.batchInvoiceId(),
                    invoiceId = invoiceId
                )
            )
        }
        launcher.launch(intent)
    }

    /**
     * Shows batch progress and three label-and-amount columns: open, paid and total. The amounts
     * arrive as preformatted strings and are shown verbatim, while the counts are inserted into
     * plural-neutral format strings.
     */
    @Composable
    private fun BatchDetailHeader(
        progress: Float,
        openCount: Int,
        paidCount: Int,
        openAmount: String,
        paidAmount: String,
        totalAmount: String,
        progressColor: Color? = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("invoicing_batch_detail_top_bar_header"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `progress` is the fraction drawn as filled track, where 1 fills the full width. A
            // null `progressColor` falls back to the Material default track color.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start),
                color = progressColor ?: ProgressIndicatorDefaults.linearColor
            )

            // Separates the progress bar from the figures with the medium spacing from the shared
            // padding scale.
            Spacer(modifier = Modifier.height(Padding.medium))

            // The columns are laid out left to right at their natural widths with large gaps
            // between them, not stretched to share the row equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Padding.large),
                verticalAlignment = Alignment.Top
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Padding.small)
                ) {
                    Text(
                        text = stringResource(R.string.invoice_open_count_string, openCount),
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = openAmount,
                        style = MaterialTheme.typography.bodyLarge
                    )
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(Padding.small)
                ) {
                    Text(
                        text = stringResource(R.string.invoice_paid_count_string, paidCount),
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = paidAmount,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(Padding.small)
                ) {
                    Text(
                        text = stringResource(R.string.invoice_total_label_caps_string),
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        text = totalAmount,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
    /**
     * Only reports the user's choice; the cancellation itself is performed by the caller's
     * `onConfirm`. The "confirm" label sits in the `dismissButton` slot and calls `onConfirm`,
     * while the cancel label sits in the `confirmButton` slot, calls `onDismiss` and carries the
     * test tag. Tapping outside the dialog also calls `onDismiss`.
     */
    @Composable
    fun CancelInvoiceDialog(
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(R.string.invoicing_batch_detail_cancel_dialog_header)) },
            text = { Text(stringResource(R.string.invoicing_batch_detail_cancel_dialog_sub_header)) },
            dismissButton = {
                TextButton(onClick = onConfirm) {
                    Text(stringResource(R.string.confirm))
                }
            },
            confirmButton = {
                TextButton(
                    onClick = onDismiss,
                    modifier = Modifier.testTag("invoicing_batch_detail_cancel_dialog_cancel_btn")
                ) {
                    Text(stringResource(R.string.issue_cancel_button))
                }
            },
            modifier = Modifier.testTag("invoicing_batch_detail_cancel_dialog"),
        )
    }

    /**
     * These ids must stay distinct, because the menu click handler matches on them to choose the
     * action.
     */
    private const val POP_MENU_ADD_RECIPIENTS = 1
    private const val POP_MENU_RESEND_INVOICES = 2
    private const val POP_MENU_CANCEL_INVOICE = 3

    /**
     * Joda formatters are immutable, so one shared instance serves every recomposition. The month
     * abbreviation follows the device's default locale.
     */
    private val dateFormat = DateTimeFormat.forPattern("MMM dd, yyyy")
    private const val APP_BAR_MENU = "more"
    private const val APP_BAR_INFO = "info"

    internal val refreshThreshold = 100.dp
    internal val tabHeight = 50.dp
}
