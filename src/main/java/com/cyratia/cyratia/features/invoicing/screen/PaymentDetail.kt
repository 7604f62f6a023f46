/*
 * Composables for a payment detail screen. Screen gets the view model, collects its state and
 * remembers the screen-level flags, then hands all of them to PaymentDetailScreenBody, which
 * returns a function that is called with the scaffold's inner padding. ContentRow and
 * TransactionRow lay out label and value lines, and RefundDialog wraps RefundDialogContent in a
 * platform dialog. Closing from the app bar calls onBack with whether a refund was recorded.
 * DATE_FORMAT and radioOptions are shared constants at object level.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.effect.NoInternetSnackbarEffect
import com.cyratia.cyratia.core.extensions.takeIfNotNullOrBlank
import com.cyratia.cyratia.features.invoicing.state.PaymentDetailState
import com.cyratia.cyratia.features.invoicing.viewmodel.PaymentDetailViewModel
import com.cyratia.ui.theme.Padding
import java.math.BigDecimal
import org.joda.time.format.DateTimeFormat
import androidx.compose.material3.SnackbarHost
import androidx.compose.ui.res.stringResource
import com.cyratia.ui.component.CloseableAppBar
import kotlin.jvm.internal.Ref

internal object PaymentDetail {

    @Composable
    fun Screen(onBack: (Boolean) -> Unit) {
        val context = LocalContext.current
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the same
        // model and its state survive recomposition and configuration changes.
        val model: PaymentDetailViewModel = viewModel()
        val uiState: PaymentDetailState by model.uiState.collectAsState()

        val snackbar = remember { SnackbarHostState() }
        // The effect reads the current flag value, and its callback sets the flag back to false,
        // so the flag has to become true again before the effect runs again.
        val noInternet = remember { mutableStateOf(false) }
        NoInternetSnackbarEffect(snackbar, noInternet.value, { noInternet.value = false })

        val refundDialogVisible = remember { mutableStateOf(false) }
        val isSubmitting = remember { mutableStateOf(false) }
        // Shared with the content, which sets it once a refund went through; leaving then reports
        // the change to the caller.
        val wasRefunded = remember { Ref.BooleanRef() }
        // The body owns when this flag becomes true or false; Screen only keeps it across
        // recompositions.
        val showErrorDialog = remember { mutableStateOf(false) }

        // PaymentDetailScreenBody returns a function rather than emitting UI directly. It is
        // called right away with innerPadding so the content sits clear of the top bar.
        Scaffold(
            // Expose test tags as resource ids for UI automation
            modifier = Modifier
                .fillMaxSize()
                .semantics { testTagsAsResourceId = true },
            topBar = {
                CloseableAppBar(
                    title = stringResource(R.string.invoicing_invoice_payment_detail_title),
                    onClose = { onBack(wasRefunded.element) },
                )
            },
            snackbarHost = { SnackbarHost(snackbar) },
            content = { innerPadding ->
                PaymentDetailScreenBody(
                    uiState = uiState,
                    showErrorDialog = showErrorDialog,
                    onBack = onBack,
                    isPaymentUpdated = wasRefunded,
                    showRefundDialog = refundDialogVisible,
                    showNISnackbar = noInternet,
                    viewModel = model,
                    context = context,
                )(innerPadding)
            }
        )
    }

    @Composable
    internal fun ContentRow(title: String, value: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Padding.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                modifier = Modifier.testTag("invoicing_payment_detail_content_title"),
                style = MaterialTheme.typography.bodyLarge.copy(color = colorResource(id = R.color.text_secondary))
            )
            // In a Row, the weight gives this spacer all the width left over, so the value is
            // pushed to the end edge whatever the title length.
            Spacer(modifier = Modifier
                .width(Padding.medium)
                .weight(1f))
            Text(
                value,
                modifier = Modifier.testTag("invoicing_payment_detail_content_value"),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    @Composable
    internal fun TransactionRow(
        title: String,
        paymentId: String,
        date: String,
        amount: String,
        note: String? = null
    ) {
        // There are two stacked lines, title with payment id and then date with amount, and an
        // optional note underneath. Each line uses a weighted spacer to push its second text to
        // the end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Padding.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(
                    title, style = MaterialTheme.typography.titleMedium.copy(
                        color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Normal
                    )
                )
                Spacer(modifier = Modifier
                    .width(Padding.medium)
                    .weight(1f))
                Text(
                    paymentId,
                    modifier = Modifier.testTag("invoicing_payment_detail_transaction_payment_id"),
                    style = MaterialTheme.typography.bodyMedium.copy(color = colorResource(id = R.color.text_secondary))
                )
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text(date, style = MaterialTheme.typography.bodyLarge)
                Spacer(
                    modifier = Modifier
                        .width(Padding.medium)
                        .weight(1f)
                )
                Text(amount, style = MaterialTheme.typography.bodyLarge)
            }
            // The note text is shown only when takeIfNotNullOrBlank returns a non-null value.
            // Otherwise nothing is added and the column ends after the amount line.
            note.takeIfNotNullOrBlank()?.let {
                Text(
                    it,
                    style = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSecondary),
                )
            }
        }
    }

    @Composable
    internal fun RefundDialog(
        refundableAmount: BigDecimal,
        isRefundableOnline: Boolean,
        onNISnackBarShown: () -> Unit,
        onDismiss: () -> Unit,
        onRefund: (amount: String, note: String, selectedOption: String) -> Unit
    ) {
        // A back press or a tap outside the dialog goes to onDismiss. RefundDialogContent returns
        // a composable function that is called at once. Its argument order differs from this
        // function's parameter order, so check positions when changing either signature.
        Dialog(
            onDismissRequest = { onDismiss() }
        ) { RefundDialogContent(isRefundableOnline, onDismiss, refundableAmount, onRefund, onNISnackBarShown)()
        }

    }

    /**
     * This is a Joda-Time formatter giving a two-digit month and day and a four-digit year
     * separated by slashes. Joda formatters are immutable and thread-safe, so one shared instance
     * is enough.
     */
    internal val DATE_FORMAT = DateTimeFormat.forPattern("MM/dd/yyyy")

    /**
     * These are three fixed, read-only labels kept in this order.
     */
    internal val radioOptions = listOf("Card", "Cash", "Check")
}
