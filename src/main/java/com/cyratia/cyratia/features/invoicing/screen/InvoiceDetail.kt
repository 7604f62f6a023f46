/*
 * Renders an invoice detail screen in Jetpack Compose. While the view model's state is Loading it
 * shows a centred spinner. On Success with a non-null invoice it shows a collapsible app bar with
 * a payment progress header, a scrolling balance breakdown and a payment log. User actions either
 * open local dialogs and sheets (record payment, cancel invoice, batch info) or start other
 * activities through one shared result launcher, and a RESULT_UPDATED reply or a successful
 * payment makes the view model reload. A remembered refresh flag is handed to onBack so the caller
 * can tell whether anything changed.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Intent
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.CollapsibleTopAppBarDefaults
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.TSCollapsibleAppBar
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.rememberCollapsibleTopAppBarState
import com.cyratia.cyratia.base.compose.effect.NoInternetSnackbarEffect
import com.cyratia.cyratia.core.models.snapi.BatchInvoice
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoicePayment
import com.cyratia.cyratia.core.utils.capitalizeFirstChar
import com.cyratia.cyratia.features.invoicing.models.InvoicingAction
import com.cyratia.cyratia.features.invoicing.models.getInvoiceProgressBarTreatment
import com.cyratia.cyratia.features.invoicing.view.ActionatorActivity
import com.cyratia.cyratia.features.invoicing.view.InvoiceDetailActivity
import com.cyratia.cyratia.features.invoicing.view.PaymentDetailActivity
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingInvoiceDetailState
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingInvoiceDetailViewModel
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.ui.model.ActionItem
import com.cyratia.ui.model.MenuItem
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Padding
import com.cyratia.ui.theme.TSColorScheme
import com.cyratia.ui.theme.TSColors
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.util.Locale
import androidx.compose.ui.res.colorResource
import com.cyratia.cyratia.core.activities.BaseMVPActivity

/**
 * Stateless holder for the screen's composables, helpers and constants; all per-screen state lives
 * in remembered values inside Screen and in the view model it obtains.
 */
object InvoiceDetail {

    /**
     * Starts PaymentDetailActivity for one payment through the caller's launcher, so the caller's
     * result callback decides what happens when that activity returns.
     */
    internal fun navigateToPaymentDetail(
        launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>,
        context: android.content.Context,
        invoiceId: String,
        paymentId: String,
    ) {
        launcher.launch(
            Intent(context, PaymentDetailActivity::class.java)
                .putExtras(PaymentDetailActivity.newBundle(invoiceId, paymentId))
        )
    }

    /**
     * Starts ActionatorActivity with a ResendInvoice action built from the view model's team,
     * role, batch invoice id and member id. The batch invoice is read once, up front, and its id
     * goes into the action.
     */
    internal fun navigateToResendInvoice(
        viewModel: InvoicingInvoiceDetailViewModel,
        launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>,
        context: android.content.Context,
    ) {
        // With no batch invoice loaded there is no id to resend, so nothing is launched.
        val batchInvoice = viewModel.batchInvoice ?: return
        launcher.launch(
            Intent(context, ActionatorActivity::class.java).putExtras(
                ActionatorActivity.newBundle(
                    viewModel.teamId(),
                    viewModel.roleId(),
                    InvoicingAction.ResendInvoice(batchInvoice.id, viewModel.memberId)
                )
            )
        )
    }

    /**
     * Menu item ids; getMenuItems assigns them and the dropdown's onClick in Screen matches on
     * them, so the two places must stay in step.
     */
    private const val POP_MENU_RESEND_INVOICE = 1
    private const val POP_MENU_CANCEL_INVOICE = 2
    /**
     * Square size of the icon at the start of each payment row.
     */
    private val PAYMENT_ICON_SIZE = 50.dp

    /**
     * Payment methods offered in PaymentDialog. Order matters: index 0 is the dialog's default and
     * is the one value that Screen turns into true when it calls saveInvoicingInvoicePayment.
     */
    val radioOptions = listOf("Cash", "Check")

    /**
     * Descriptions given to the app bar ActionItems; the action handler in Screen switches on
     * action.description, so each string must be unique and match exactly.
     */
    private const val APP_BAR_MENU = "more"
    private const val APP_BAR_SHARE = "share"
    private const val APP_BAR_INFO = "info"

    /**
     * Shared Joda formatter used for the header dates and the payment row dates: abbreviated month
     * name, two-digit day, comma, four-digit year.
     */
    val dateFormat: DateTimeFormatter = DateTimeFormat.forPattern("MMM dd, yyyy")

    /**
     * Entry composable. It reads the view model's state flow and picks a layout for each state.
     * Remembered flags control the dropdown menu, info sheet, cancel dialog and payment dialog.
     * The refresh flag is set whenever data was changed through this screen, and it is passed back
     * through onBack when the user leaves with the app bar's back action.
     */
    @Composable
    fun Screen(
        onBack: (propagateRefresh: Boolean) -> Unit,
    ) {
        val context = LocalContext.current
        val viewModel: InvoicingInvoiceDetailViewModel = viewModel()
        val snackbarHostState = remember { SnackbarHostState() }
        // Raised by the payment dialog's onNoInternet callback and lowered again by the callback
        // handed to NoInternetSnackbarEffect below.
        val hasInternet = remember { mutableStateOf(false) }
        // Reads the current value on each recomposition, so a new state emitted by the view model
        // recomposes the whole screen.
        val uiState = viewModel.uiState.collectAsState().value
        var showMenu by remember { mutableStateOf(false) }
        // Held as MutableState objects rather than delegated vars, so the lambdas below read and
        // write through .value.
        val infoBottomSheet = remember { mutableStateOf(false) }
        val cancelDialog = remember { mutableStateOf(false) }
        // Starts false and only ever turns true in this composable: after a RESULT_UPDATED reply,
        // a saved payment or a cancelled invoice.
        var refresh by remember { mutableStateOf(false) }
        var paymentDialog by remember { mutableStateOf(false) }
        val collapse = rememberCollapsibleTopAppBarState()
        // Resolved during composition because stringResource is a composable call and cannot run
        // inside the click handler that shareInvoiceClick becomes part of.
        val shareText = stringResource(id = R.string.invoicing_share_payment_invoice)
        // Scroll behaviour that shrinks the app bar as content scrolls up and keeps the collapse
        // state in the remembered collapse object.
        val topAppBarBehavior = CollapsibleTopAppBarDefaults.exitUntilCollapsedScrollBehavior(collapse)
        // True while the bar is anything other than fully collapsed (collapsedFraction of 1).
        // derivedStateOf recomposes readers only when that boolean flips, not on every fraction
        // change while scrolling.
        val isTopBarCollapsed by remember { derivedStateOf { collapse.collapsedFraction != 1f } }

        // One launcher serves payment detail, resend and the share chooser. Whichever of them
        // returns RESULT_UPDATED marks the screen as changed and reloads its data.
        val launcher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
                // Result code the invoicing screens return after a successful action
                if (it.resultCode == BaseMVPActivity.RESULT_UPDATED) {
                    refresh = true
                    viewModel.refreshData()
                }
            }

        // Local versions of the helpers above that capture this composition's launcher and
        // context; these are the ones the payment rows call.
        fun navigateToPaymentDetail(invoiceId: String, paymentId: String) {
            val intent = Intent(context, PaymentDetailActivity::class.java)
                .putExtras(PaymentDetailActivity.newBundle(invoiceId, paymentId))
            launcher.launch(intent)
        }

        // The dropdown's resend item calls this; with no batch invoice loaded the tap does nothing
        // visible.
        fun navigateToResendInvoice() {
            val batchInvoice = viewModel.batchInvoice
            if (batchInvoice != null) {
                val intent = Intent(context, ActionatorActivity::class.java)
                    .putExtras(
                        ActionatorActivity.newBundle(
                            viewModel.teamId(),
                            viewModel.roleId(),
                            InvoicingAction.ResendInvoice(batchInvoice.id, viewModel.memberId)
                        )
                    )
                launcher.launch(intent)
            }
        }

        // Shares the view model's payment URL as plain text through the system chooser, titled
        // with shareText.
        fun shareInvoiceClick() {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, viewModel.paymentUrl)
            // Goes through the shared launcher, so returning from the chooser reloads only if it
            // yields result code RESULT_UPDATED.
            launcher.launch(Intent.createChooser(intent, shareText))
        }

        // The effect receives the current flag and a callback that lowers it again, so each raise
        // of the flag can be shown and then reset.
        NoInternetSnackbarEffect(snackbarHostState, hasInternet.value) {
            hasInternet.value = false
        }

        when (uiState) {
            is InvoicingInvoiceDetailState.Loading -> {
                // testTagsAsResourceId exposes the test tag below as a resource id, so UI
                // Automator tests can find the spinner.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .semantics { testTagsAsResourceId = true }
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .testTag(
                                tag = "invoicing_invoice_detail_loading"
                            )
                    )
                }
            }

            is InvoicingInvoiceDetailState.Success -> {
                // A Success state can still carry no invoice; in that case nothing is drawn.
                val invoice = uiState.data.invoice
                if (invoice != null) {
                    // Outer box stacks the dialogs, the main column, the info sheet and the
                    // snackbar host, so the snackbar can be aligned to its bottom edge.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .nestedScroll(topAppBarBehavior.nestedScrollConnection)
                    ) {
                        // The dialog stays open while the save runs; both the success and the
                        // failure callbacks close it.
                        if (paymentDialog) {
                            PaymentDialog(
                                onNoInternet = { hasInternet.value = true },
                                onDismiss = { paymentDialog = false },
                                paymentsListener = { amount, note, selectedOption ->
                                    viewModel.saveInvoicingInvoicePayment(
                                        amount,
                                        note,
                                        selectedOption == radioOptions[0],
                                        {
                                            // Success path: confirm with a toast, mark the screen
                                            // changed, reload invoice and payments, then close the
                                            // dialog.
                                            Toast.makeText(context, "Payment done", Toast.LENGTH_SHORT).show()
                                            refresh = true
                                            viewModel.refreshData()
                                            paymentDialog = false
                                        }
                                    ) {
                                        // Failure path: close the dialog, log the error tagged
                                        // with InvoiceDetailActivity's class name, then tell the
                                        // user.
                                        paymentDialog = false
                                        Lumberjack().log(
                                            "Error while creating payment",
                                            it,
                                            InvoiceDetailActivity::class.java.name
                                        )
                                        Toast.makeText(context, "Payment failed", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            )
                        }
                        // Confirming closes the dialog at once and then asks the view model to
                        // cancel, so the result reaches the user only through a toast or by
                        // leaving the screen.
                        if (cancelDialog.value) {
                            CancelInvoiceDialog(
                                onDismiss = { cancelDialog.value = false },
                                onConfirm = {
                                    cancelDialog.value = false
                                    viewModel.cancelInvoicingInvoice(
                                        {
                                            Toast.makeText(context, "Invoice cancelled", Toast.LENGTH_SHORT).show()
                                            refresh = true
                                            cancelDialog.value = false
                                            // On success the screen is left straight away with
                                            // true, so the caller reloads even though the user
                                            // never pressed back.
                                            onBack(true)
                                        }
                                    ) {
                                        // Failure keeps the user on the screen; the error is
                                        // logged with the same tag as payment failures.
                                        cancelDialog.value = false
                                        Lumberjack().log(
                                            "Error canceling invoice",
                                            it,
                                            InvoiceDetailActivity::class.java.name
                                        )
                                        Toast.makeText(context, "Invoice cancellation failed", Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                            )
                        }
                        Column(
                            modifier = Modifier
                                .nestedScroll(topAppBarBehavior.nestedScrollConnection)
                        ) {
                            Box {
                                // Computed from status, due date, amount collected and subtotal.
                                // The result supplies a percentage and a colour resource id for
                                // the header's progress bar.
                                val treatment = getInvoiceProgressBarTreatment(
                                    invoice.status,
                                    invoice.dueAtAsLocalDate,
                                    invoice.amountCollected.toDouble(),
                                    invoice.subTotal.toDouble()
                                )
                                // Arguments are positional: the invoice's recipient, the header
                                // composable, the "INVOICE #" plus id label, the back icon, three
                                // actions, the action handler, the dropdown slot, the scroll
                                // behaviour and a back callback that reports refresh.
                                TSCollapsibleAppBar(
                                    invoice.invoiceTo,
                                    {
                                        // The treatment percentage is scaled to the 0..1 range the
                                        // progress bar expects, so 40 becomes 0.4.
                                        InvoiceDetailHeader(
                                            progress = treatment.progressBarPercentage / 100f,
                                            dateSent = dateFormat.print(invoice.sentDateAsLocalDate),
                                            dueDate = dateFormat.print(invoice.dueAtAsLocalDate),
                                            color = treatment.progressBarColorId.takeIf { it > 0 }?.let { colorResource(it) }
                                        )
                                    },
                                    "INVOICE #" + invoice.id,
                                    Icons.AutoMirrored.Filled.ArrowBack,
                                    listOf(
                                        ActionItem(
                                            ImageVector.vectorResource(id = R.drawable.ic_info_rounded_24),
                                            APP_BAR_INFO
                                        ),
                                        ActionItem(
                                            ImageVector.vectorResource(id = R.drawable.ic_share_24),
                                            APP_BAR_SHARE
                                        ),
                                        ActionItem(Icons.Rounded.MoreVert, APP_BAR_MENU, "menu")
                                    ),
                                    { action ->
                                        when (action.description) {
                                            // Only these three descriptions are handled; any other
                                            // action description is ignored.
                                            APP_BAR_INFO -> infoBottomSheet.value = true
                                            APP_BAR_SHARE -> shareInvoiceClick()
                                            APP_BAR_MENU -> showMenu = true
                                        }
                                    },
                                    {
                                        // The menu's visibility is driven by showMenu, which the
                                        // MoreVert action sets and both dismissal and item clicks
                                        // clear.
                                        DropdownMenu(
                                            expanded = showMenu,
                                            onDismissRequest = { showMenu = false }
                                        ) {
                                            // Status is compared ignoring case, so "Paid" or
                                            // "CANCELED" also hide the cancel item; for any other
                                            // status both items appear.
                                            val canCancel = !invoice.status.equals("canceled", true) &&
                                                !invoice.status.equals("paid", true)
                                            getMenuItems(canCancel).forEach { item ->
                                                DropdownMenuItem(
                                                    text = { Text(item.text) },
                                                    onClick = {
                                                        showMenu = false
                                                        when (item.id) {
                                                            // The menu closes first, then the chosen action
                                                            // runs.
                                                            POP_MENU_RESEND_INVOICE -> navigateToResendInvoice()
                                                            POP_MENU_CANCEL_INVOICE -> cancelDialog.value = true
                                                        }
                                                    }
                                                )
                                            }
                                        }
                                    },
                                    topAppBarBehavior,
                                    { onBack(refresh) }
                                )
                                // The add-payment button appears only when the status string is
                                // neither "canceled" nor "paid" and the balance is above zero. For
                                // example, a balance of 12.50 shows the button and a balance of 0
                                // hides it.
                                if (invoice.status != "canceled" &&
                                    invoice.status != "paid" &&
                                    invoice.balance.toDouble() > 0
                                ) {
                                    // The button is visible while the app bar is not fully
                                    // collapsed, and fades in or out over 500 ms as the bar
                                    // crosses that point.
                                    androidx.compose.animation.AnimatedVisibility(
                                        visible = isTopBarCollapsed,
                                        modifier = Modifier
                                            .align(Alignment.BottomEnd)
                                            .padding(end = Padding.mediumLarge)
                                            // Shifts the button down by half of its height
                                            .layout { measurable, constraints ->
                                                val placeable = measurable.measure(constraints)
                                                // The reported size stays the full button size, so
                                                // the box lays out as before while the button is
                                                // drawn lower. A 56 dp button is drawn 28 dp lower
                                                // and overhangs the bar's bottom edge.
                                                layout(placeable.width, placeable.height) {
                                                    placeable.place(0, placeable.height / 2)
                                                }
                                            },
                                        enter = fadeIn(tween(500)),
                                        exit = fadeOut(tween(500))
                                    ) {
                                        // Opens PaymentDialog; the dialog's own state starts fresh
                                        // each time because it is removed from composition when
                                        // closed.
                                        FloatingActionButton(onClick = { paymentDialog = true }) {
                                            Icon(
                                                imageVector = Icons.Rounded.Add,
                                                contentDescription = null
                                            )
                                        }
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(Padding.medium))
                            // The body shares the app bar's nested scroll connection, so scrolling
                            // the breakdown also collapses and expands the bar.
                            InvoiceDetailBody(
                                invoice = invoice,
                                connection = topAppBarBehavior.nestedScrollConnection
                            )
                            // The heading and list appear only when at least one payment exists;
                            // an empty list draws nothing.
                            uiState.data.invoicePayments.takeIf { it.isNotEmpty() }?.let { payments ->
                                androidx.compose.material3.Text(
                                    text = stringResource(id = R.string.invoicing_invoice_detail_payment_log),
                                    modifier = Modifier.padding(Padding.medium),
                                    color = MaterialTheme.colorScheme.primary,
                                    style = MaterialTheme.typography.labelLarge
                                )
                                LazyColumn {
                                    // Each row reports its payment id, which is paired with the
                                    // invoice id to open that payment's detail through the shared
                                    // launcher.
                                    items(payments) { payment ->
                                        PaymentRow(payment) { paymentId ->
                                            navigateToPaymentDetail(invoice.id, paymentId)
                                        }
                                    }
                                }
                            }
                        }
                        // The info sheet needs the batch invoice; while that is null the sheet is
                        // not shown even if its flag is set.
                        val batchInvoice = viewModel.batchInvoice
                        if (batchInvoice != null) {
                            if (infoBottomSheet.value) {
                                InfoBottomSheet(
                                    batchInvoice,
                                    onDismiss = { infoBottomSheet.value = false }
                                )
                            }
                        }
                        // Host for the no-internet snackbar driven by NoInternetSnackbarEffect,
                        // aligned to the bottom of the outer box.
                        SnackbarHost(
                            snackbarHostState,
                            modifier = Modifier.align(Alignment.BottomCenter)
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the dropdown entries: resend always comes first, and cancel is appended only when
     * canCancel is true. It is composable because the labels come from stringResource.
     */
    @Composable
    fun getMenuItems(canCancel: Boolean): List<MenuItem> {
        val items = mutableListOf(
            MenuItem(
                POP_MENU_RESEND_INVOICE,
                stringResource(id = R.string.invoicing_invoice_detail_menu_resend_invoice)
            )
        )
        if (canCancel) {
            items.add(
                MenuItem(
                    POP_MENU_CANCEL_INVOICE,
                    stringResource(id = R.string.invoicing_invoice_detail_menu_cancel_invoice)
                )
            )
        }
        return items
    }

    /**
     * One tappable payment log row: icon, last transaction date and status on the left, amount
     * with processing fee on the right. A tap passes payment.id to onClick, and debounceClickable
     * guards against rapid repeat taps.
     */
    @Composable
    fun PaymentRow(
        payment: InvoicePayment,
        onClick: (String) -> Unit
    ) {
        Row(
            modifier = Modifier
                .debounceClickable {
                    onClick.invoke(payment.id)
                }
                .padding(Padding.medium, Padding.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(id = R.drawable.invoicing),
                contentDescription = null,
                modifier = Modifier
                    .size(PAYMENT_ICON_SIZE),
                tint = MaterialTheme.colorScheme.outline
            )
            // weight(1f) lets the date and status column take the spare width, pushing the amount
            // to the row's end.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                androidx.compose.material3.Text(
                    text = dateFormat.print(payment.getLastTransactedAtDateAsLocalDate()),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                androidx.compose.material3.Text(
                    text = payment.status.capitalizeFirstChar() + " (${payment.paymentType})",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            androidx.compose.material3.Text(
                text = payment.amountWithProcessingFeeWithCurrency,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /**
     * Content shown inside the collapsible bar: a full-width progress bar over two labelled
     * columns for the sent date and the due date. The dates arrive already formatted as strings,
     * and a null colour keeps the library's default progress colour.
     */
    @Composable
    private fun InvoiceDetailHeader(
        progress: Float,
        dateSent: String,
        dueDate: String,
        color: Color? = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("invoicing_invoice_detail_top_bar_header")
        ) {
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start),
                color = if (color == null) ProgressIndicatorDefaults.linearColor else color
            )
            Spacer(Modifier.height(Padding.medium))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Padding.large)
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Padding.small),
                ) {
                    androidx.compose.material3.Text(
                        text = stringResource(id = R.string.invoicing_invoice_detail_date_sent),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    androidx.compose.material3.Text(
                        text = dateSent,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
                Column(
                    verticalArrangement = Arrangement.spacedBy(Padding.small),
                ) {
                    androidx.compose.material3.Text(
                        text = stringResource(id = R.string.invoicing_invoice_detail_due_date),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    androidx.compose.material3.Text(
                        text = dueDate,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }

    /**
     * Yes/No confirmation. Both "No" and an outside tap call onDismiss; only "Yes" calls
     * onConfirm, and the caller is responsible for closing the dialog in either case.
     */
    @Composable
    private fun CancelInvoiceDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = { onConfirm() }) {
                    Text("Yes")
                }
            },
            modifier = Modifier.testTag(tag = "invoicing_invoice_detail_cancel_dialog"),
            dismissButton = {
                TextButton(onClick = { onDismiss() }) {
                    Text("No")
                }
            },
            title = { Text("Cancel invoice") },
            text = { Text("Do you want to cancel this invoice?") },
        )
    }

    /**
     * Modal sheet that displays only the batch invoice's id as text; onDismiss runs when the user
     * swipes it away or taps outside.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun InfoBottomSheet(
        invoice: BatchInvoice,
        onDismiss: () -> Unit
    ) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier.testTag(tag = "invoicing_invoice_detail_info_sheet")
        ) {
            androidx.compose.material3.Text(invoice.id.toString())
        }
    }

    /**
     * Scrollable breakdown of the invoice: balance with an optional status pill, then subtotal,
     * online fee and payments collected, and a right-aligned total row. The column scrolls on its
     * own and also feeds the given nested scroll connection, so the top bar reacts to it.
     */
    @Composable
    private fun InvoiceDetailBody(
        invoice: Invoice,
        connection: NestedScrollConnection,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier
                .nestedScroll(connection)
                .verticalScroll(rememberScrollState())
        ) {
            Row(
                modifier = Modifier.padding(Padding.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    androidx.compose.material3.Text(
                        text = stringResource(id = R.string.invoicing_invoice_detail_balance),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    androidx.compose.material3.Text(
                        text = invoice.balanceWithCurrency,
                        style = MaterialTheme.typography.titleLarge
                    )
                }
                // Status matching ignores case. "paid" gets a green pill, "canceled" an
                // outline-coloured pill, and any other status shows no pill.
                if (invoice.status.equals("paid", true))
                    InvoiceStatusLabel(
                        invoice.status.replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
                        },
                        TSColors.green50,
                        TSColorScheme.tsColorTokens().onPositive
                    )
                else if (invoice.status.equals("canceled", true))
                    InvoiceStatusLabel(
                        invoice.status.replaceFirstChar { char ->
                            if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
                        },
                        MaterialTheme.colorScheme.outline,
                        MaterialTheme.colorScheme.primary
                    )
            }
            HorizontalDivider()
            Row(
                modifier = Modifier.padding(
                    start = Padding.medium,
                    top = Padding.medium,
                    end = Padding.medium
                )
            ) {
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.invoicing_invoice_detail_sub_total),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                androidx.compose.material3.Text(
                    text = invoice.subTotalWithCurrency,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // Applies medium padding horizontally and vertically, unlike its neighbours, which
            // leave out the top or bottom edge so the three rows sit evenly between the dividers.
            Row(modifier = Modifier.padding(Padding.medium, Padding.medium)) {
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.invoicing_invoice_detail_online_fee),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                androidx.compose.material3.Text(
                    text = invoice.processingFeesSubTotalWithCurrency,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Row(
                modifier = Modifier.padding(
                    start = Padding.medium,
                    end = Padding.medium,
                    bottom = Padding.medium
                )
            ) {
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.invoicing_invoice_detail_payments),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                androidx.compose.material3.Text(
                    invoice.amountCollecteWithCurrency,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            HorizontalDivider()
            // The Total row shows balanceWithCurrency, the same value as the Balance heading
            // above.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Padding.medium),
                horizontalArrangement = Arrangement.End
            ) {
                androidx.compose.material3.Text(
                    text = stringResource(id = R.string.invoicing_invoice_detail_total),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(modifier = Modifier.width(Padding.large))
                androidx.compose.material3.Text(
                    invoice.balanceWithCurrency,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            HorizontalDivider()
        }
    }

    /**
     * Rounded pill with a background colour and a centred label; the corner radius reuses the
     * medium padding value.
     */
    @Composable
    private fun InvoiceStatusLabel(
        status: String,
        color: Color,
        textColor: Color
    ) {
        Box(
            modifier = Modifier
                .background(
                    color,
                    RoundedCornerShape(Padding.medium)
                )
                .padding(horizontal = Padding.medium)
        ) {
            androidx.compose.material3.Text(
                status,
                modifier = Modifier.align(Alignment.Center),
                color = textColor,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }

    /**
     * Form for a manual payment: amount and note text fields plus a Cash or Check choice. Save
     * passes the raw strings unvalidated, in the order amount, note, method, and does not close
     * the dialog itself; Cancel and an outside tap call onDismiss.
     */
    @Composable
    private fun PaymentDialog(
        onNoInternet: () -> Unit,
        onDismiss: () -> Unit,
        paymentsListener: (String, String, String) -> Unit
    ) {
        Dialog(
            onDismissRequest = { onDismiss() }
        ) {
            // Remembered inside the Dialog content, so each time the dialog is shown again the
            // fields start empty and the method starts at Cash.
            var amount by remember { mutableStateOf("") }
            var note by remember { mutableStateOf("") }
            var selectedOption by remember { mutableStateOf(radioOptions[0]) }
            Surface(shape = RoundedCornerShape(Padding.medium)) {
                Column(
                    modifier = Modifier.padding(Padding.medium),
                    verticalArrangement = Arrangement.spacedBy(Padding.small)
                ) {
                    OutlinedTextField(
                        value = amount,
                        onValueChange = { amount = it },
                        label = { Text("Amount") }
                    )
                    OutlinedTextField(
                        value = note,
                        onValueChange = { note = it },
                        label = { Text("Note") }
                    )
                    // One radio row per entry of radioOptions; picking a row stores that option's
                    // text, which the caller later compares with index 0.
                    radioOptions.forEach { option ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(
                                selected = selectedOption == option,
                                onClick = { selectedOption = option }
                            )
                            Text(option)
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        TextButton(onClick = { onDismiss() }) {
                            Text("Cancel")
                        }
                        // Sends the current field values as typed; an empty amount is passed
                        // through as an empty string.
                        TextButton(onClick = { paymentsListener(amount, note, selectedOption) }) {
                            Text("Save")
                        }
                    }
                }
            }
        }
    }
}
