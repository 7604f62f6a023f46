/*
 * Draws the body of a payment detail screen from a PaymentDetailState: a spinner while loading, an
 * error dialog on failure, and on success the payment fields, a fee summary, optional details, a
 * transaction list and a refund button. The caller owns the MutableState flags and the
 * isPaymentUpdated reference, so both the caller and these lambdas read and write the same values
 * across recompositions. The refund flow starts at the button, which sets showRefundDialog. The
 * dialog is drawn on the next composition, and its onRefund calls the view model with a success
 * and a failure callback. On success the payment is marked as updated and the data is refreshed,
 * and that flag is later passed out through onBack.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.ErrorDialog
import com.cyratia.cyratia.core.extensions.takeIfNotNullOrBlank
import com.cyratia.cyratia.features.invoicing.state.PaymentDetailState
import com.cyratia.cyratia.features.invoicing.viewmodel.PaymentDetailViewModel
import com.cyratia.ui.theme.Padding
import com.cyratia.ui.theme.TSColors

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * Holds everything the body needs as constructor fields, so one instance can be built once and
 * then invoked as a composable with only the scaffold padding. isPaymentUpdated is a plain mutable
 * boolean holder rather than Compose state, so writing to it never triggers recomposition; it only
 * carries a result back to onBack.
 */
internal class PaymentDetailScreenBody (
    private val uiState: PaymentDetailState,
    private val showErrorDialog: MutableState<Boolean>,
    private val onBack: (Boolean) -> Unit,
    private val isPaymentUpdated: Ref.BooleanRef,
    private val showRefundDialog: MutableState<Boolean>,
    private val showNISnackbar: MutableState<Boolean>,
    private val viewModel: PaymentDetailViewModel,
    private val context: Context
)
{
    /**
     * The operator form lets callers write body(padding) as if this were a composable function;
     * contentPadding is applied to the outer Box so content clears the scaffold's bars.
     */
    @Composable
    operator fun invoke(contentPadding: PaddingValues){
                Box(
                    modifier = Modifier
                        .padding(contentPadding)
                        .fillMaxSize()
                ) {
                    // The dialog is drawn before the state branch, so it overlays whatever the
                    // branch renders. Confirming clears the flag first and then leaves the screen,
                    // passing whether a refund succeeded earlier so the caller can still reload
                    // after an error.
                    if (showErrorDialog.value) {
                        ErrorDialog(
                            onConfirm = {
                                showErrorDialog.value = false
                                onBack(isPaymentUpdated.element)
                            }
                        )
                    }
                    when (uiState) {
                        is PaymentDetailState.Loading -> {
                            // The loading branch fills the whole area and centres a single
                            // progress indicator; nothing else from the payment is drawn until the
                            // state changes.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(Padding.medium),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                            }
                        }
                        is PaymentDetailState.Error -> {
                            // An Error state draws nothing itself; it only raises the flag that
                            // the dialog check above reads, and the dialog appears on the
                            // following composition.
                            showErrorDialog.value = true
                        }
                        is PaymentDetailState.Success -> {
                            if (showRefundDialog.value) {
                                val paymentDetails = uiState.data.invoicePayment
                                // The refundable amount goes through BigDecimal.valueOf, which
                                // uses the double's decimal string, and is then rounded to two
                                // places half-up. For example, 12.345 becomes 12.35 and 7.0
                                // becomes 7.00. A missing payment or amount gives 0.00, and a
                                // missing isRefundableOnline is treated as false.
                                PaymentDetail.RefundDialog(
                                    refundableAmount = BigDecimal.valueOf(
                                        paymentDetails?.amountWithProcessingFee?.toDouble()
                                            ?: 0.0
                                    )
                                        .setScale(2, RoundingMode.HALF_UP),
                                    isRefundableOnline = paymentDetails?.isRefundableOnline ?: false,
                                    onNISnackBarShown = { showNISnackbar.value = true },
                                    onDismiss = { showRefundDialog.value = false },
                                    onRefund = { amount, note, selectedOption ->
                                        viewModel.refundInvoicingInvoicePaymentTransaction(
                                            amount, note,
                                            when (selectedOption){
                                                // The option is matched by its position in
                                                // PaymentDetail.radioOptions, so reordering that
                                                // list changes which PaymentType is sent. Any option
                                                // past the second is sent as CHECK.
                                                PaymentDetail.radioOptions[0] -> PaymentDetailViewModel.PaymentType.CARD
                                                // radioOptions[0] maps to CARD and radioOptions[1]
                                                // maps to CASH.
                                                PaymentDetail.radioOptions[1] -> PaymentDetailViewModel.PaymentType.CASH
                                                else -> PaymentDetailViewModel.PaymentType.CHECK
                                            },
                                            {
                                                // Success first records the update for onBack, then
                                                // asks the view model to reload, and only then hides
                                                // the dialog.
                                                isPaymentUpdated.element = true
                                                viewModel.refreshData()
                                                showRefundDialog.value = false
                                            },
                                            {
                                                // Failure hides the dialog and shows a short toast
                                                // but leaves isPaymentUpdated untouched, so a failed
                                                // refund alone does not report a change to the
                                                // caller.
                                                showRefundDialog.value = false // Hide dialog
                                                Toast.makeText(
                                                    context,
                                                    context.getString(
                                                        R.string.invoicing_invoice_payment_detail_refund_error
                                                    ), Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        )
                                    }
                                )
                            }
                            // The outer column splits the height between the scrolling content and
                            // the refund button; only its bottom edge is padded, which keeps the
                            // button clear of the screen edge.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(
                                        start = 0.dp,
                                        top = 0.dp,
                                        end = 0.dp,
                                        bottom = Padding.medium
                                    )
                            ) {
                                // weight(1f) gives the scrolling column all height not used by the
                                // button, so the button stays fixed at the bottom however long the
                                // transaction list grows.
                                Column(
                                    modifier = Modifier
                                        .verticalScroll(rememberScrollState())
                                        .padding(horizontal = 0.dp, vertical = Padding.medium)
                                        .weight(1f),
                                    verticalArrangement = Arrangement.spacedBy(Padding.smallMedium)
                                ) {
                                    // When invoicePayment is null, the status, type, id, summary
                                    // and details rows are all skipped, but the transaction list
                                    // below is still drawn.
                                    uiState.data.invoicePayment?.let { invoicePayment ->
                                        // Status Row
                                        PaymentDetail.ContentRow(
                                            stringResource(R.string.invoicing_invoice_payment_detail_status_label),
                                            invoicePayment.status.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                                        )
                                        // Type Row
                                        PaymentDetail.ContentRow(
                                            stringResource(R.string.invoicing_invoice_payment_detail_type_label),
                                            invoicePayment.paymentType.let {
                                                // Only the exact string "Credit Card" is shortened
                                                // to "Card"; every other type is shown unchanged
                                                // and, unlike status, is not capitalised.
                                                if (it == "Credit Card") "Card" else it
                                            }
                                        )
                                        // Payment ID Row
                                        PaymentDetail.ContentRow(
                                            stringResource(R.string.invoicing_invoice_payment_detail_payment_id_label),
                                            invoicePayment.id
                                        )

                                        // Dividers separate three groups: identification rows, the
                                        // summary, and the optional details block.
                                        HorizontalDivider()
                                        Text(
                                            text = stringResource(R.string.invoicing_invoice_payment_detail_summary_label),
                                            modifier = Modifier.padding(
                                                horizontal = Padding.medium,
                                                vertical = 0.dp
                                            ),
                                            style = MaterialTheme.typography.titleMedium.copy(
                                                color = MaterialTheme.colorScheme.primary
                                            )
                                        )
                                        // Payment Summary Section
                                        PaymentDetail.ContentRow(
                                            stringResource(R.string.invoicing_invoice_payment_detail_net_collected_label),
                                            invoicePayment.amountWithCurrency
                                        )
                                        // The summary shows three preformatted strings from the
                                        // model, namely net collected, the online processing fee
                                        // and the total including that fee. No arithmetic happens
                                        // here.
                                        PaymentDetail.ContentRow(
                                            stringResource(R.string.invoicing_invoice_detail_online_fee),
                                            invoicePayment.processingFeeWithCurrency
                                        )
                                        PaymentDetail.ContentRow(
                                            stringResource(R.string.invoicing_invoice_payment_detail_total_label),
                                            invoicePayment.amountWithProcessingFeeWithCurrency
                                        )

                                        HorizontalDivider()
                                        // Details Section
                                        val deatils = invoicePayment.detail.takeIfNotNullOrBlank()
                                        // When takeIfNotNullOrBlank yields null, the whole Details
                                        // block is omitted, including its heading and trailing
                                        // divider, so no empty section appears.
                                        if (deatils !== null) {
                                            Text(
                                                text = stringResource(R.string.invoicing_invoice_payment_detail_details_label),
                                                modifier = Modifier.padding(
                                                    horizontal = Padding.medium,
                                                    vertical = 0.dp
                                                ),
                                                style = MaterialTheme.typography.titleMedium.copy(
                                                    color = MaterialTheme.colorScheme.primary
                                                )
                                            )
                                            // The details text is drawn as one bodyLarge paragraph
                                            // with the same horizontal padding as the heading
                                            // above it.
                                            Text(
                                                text = deatils,
                                                modifier = Modifier.padding(
                                                    horizontal = Padding.medium,
                                                    vertical = 0.dp
                                                ),
                                                style = MaterialTheme.typography.bodyLarge,
                                            )
                                            HorizontalDivider()
                                        }
                                    }

                                    // A null or empty transaction list gives null here, and the
                                    // safe-call forEach then draws no transaction rows and no
                                    // placeholder.
                                    val transactions = uiState.data.invoicePaymentTransactions.takeIf { !it.isNullOrEmpty() }
                                    // Each row's title is the status with its first letter
                                    // upper-cased, followed by a space and the formatted date. For
                                    // example, "refunded" becomes "Refunded " plus the date. If
                                    // print returns null, the title keeps a trailing space.
                                    transactions?.forEach { transaction ->
                                        val dateText = PaymentDetail.DATE_FORMAT.print(transaction.getTransactedAtDateAsLocalDate()) ?: ""
                                        val statusText = "${transaction.status.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }} $dateText"
                                        // Transaction Row
                                        PaymentDetail.TransactionRow(
                                            title = statusText,
                                            paymentId = stringResource(
                                                R.string.invoice_id,
                                                transaction.id.toInt()
                                            ),
                                            date = transaction.paymentType.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() },
                                            amount = transaction.amountWithProcessingFeeWithCurrency,
                                            note = transaction.detail
                                        )
                                    }

                                }

                                // The refund button exists only when a payment is present and its
                                // isRefundable flag is true; clicking it merely sets
                                // showRefundDialog, and the dialog itself is drawn at the top of
                                // the Success branch.
                                uiState.data.invoicePayment?.run {
                                    if (isRefundable) {
                                        // The border reuses the default outlined-button width but
                                        // is coloured red50, and the test tag gives UI tests a
                                        // stable handle on this button.
                                        OutlinedButton(
                                            onClick = { showRefundDialog.value = true },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(
                                                    horizontal = Padding.medium,
                                                    vertical = 0.dp
                                                )
                                                .align(Alignment.CenterHorizontally)
                                                .testTag("invoicing_payment_detail_refund_button"),
                                            border = BorderStroke(
                                                ButtonDefaults.outlinedButtonBorder.width,
                                                TSColors.red50
                                            )
                                        ) {
                                            // The label uses labelLarge in the same red as the
                                            // border, so the button text matches its outline.
                                            Text(
                                                text = stringResource(R.string.invoicing_invoice_payment_detail_refund_button_label),
                                                style = MaterialTheme.typography.labelLarge.copy(
                                                    color = TSColors.red50
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
    }
}
