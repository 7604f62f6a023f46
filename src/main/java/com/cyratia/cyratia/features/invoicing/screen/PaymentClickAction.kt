/*
 * A click handler bound to one invoice that opens the payment detail screen for a given payment
 * id. It passes the launcher, the context, the invoice's id and that payment id to
 * InvoiceDetail.navigateToPaymentDetail.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.cyratia.cyratia.core.models.snapi.Invoice

@Suppress("ktlint:standard:function-naming")
internal class PaymentClickAction(
    private val invoice: Invoice,
    private val newActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(paymentId: String) {
        InvoiceDetail.navigateToPaymentDetail(
            newActivityLauncher,
            context,
            invoice.id,
            paymentId,
        )
    }
}
