/*
 * Click handler that opens the detail screen for one invoice. It builds an Intent for
 * InvoiceDetailActivity and fills its extras from the view model's team and role ids and the
 * invoice's batch and own ids. The handler then starts the screen through the result launcher.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.features.invoicing.view.InvoiceDetailActivity
import com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel

internal class OpenInvoiceDetail(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val viewModel: MemberOverviewViewModel,
    private val invoice: Invoice
) : () -> Unit {
    override fun invoke() {
        // Team and role ids are read when the click happens, not when the handler is built.
        val invoiceDetailIntent = Intent(context, InvoiceDetailActivity::class.java)
            .putExtras(
                InvoiceDetailActivity.newBundle(
                    viewModel.teamId(),
                    viewModel.roleId(),
                    invoice.batchInvoiceId,
                    invoice.id
                )
            )
        // Launching through the launcher sends the detail screen's result back to that launcher's
        // callback.
        launcher.launch(invoiceDetailIntent)
    }

}
