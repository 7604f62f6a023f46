/*
 * Renders one lazy-list payment row by index. It casts the item at that index to InvoicePayment
 * and wires the row's click to a PaymentClickAction for the same invoice. The click handler is
 * remembered by launcher, context and invoice, so it is rebuilt only when one of them changes.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.core.models.snapi.InvoicePayment

@Suppress("ktlint:standard:function-naming")
class PaymentItemContent(
    private val items: List<*>,
    private val newActivityLauncher: ManagedActivityResultLauncher<*, *>,
    private val context: Context,
    private val invoice: Invoice,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // items must hold only InvoicePayment values. Any other element throws ClassCastException
        // here, and an out-of-range index throws from the list access.
        InvoiceDetail.PaymentRow(
            payment = items[index] as InvoicePayment,
            onClick =
                remember(newActivityLauncher, context, invoice) {
                    // The launcher is stored with wildcard types, so it is cast back to the
                    // Intent-to-ActivityResult launcher the action expects. Because of erasure,
                    // this cast is not checked at run time.
                    @Suppress("UNCHECKED_CAST")
                    PaymentClickAction(
                        invoice,
                        newActivityLauncher as ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>,
                        context,
                    )
                },
        )
    }
}
