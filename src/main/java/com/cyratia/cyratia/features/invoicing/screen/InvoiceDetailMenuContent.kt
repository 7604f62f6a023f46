/*
 * Shows the invoice detail popup menu, driven by the shared showMenu state. Its items come from
 * InvoiceDetail.getMenuItems, whose flag is true only when the invoice is cancelable and its
 * status is not "canceled". Dismissing the menu or picking an item closes it. A picked item then
 * runs only after a connectivity check: id 1 starts the resend flow through the view model and
 * activity launcher, and id 2 raises the cancel-dialog flag. A failed check sets showNISnackbar
 * instead.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.cyratia.core.models.snapi.Invoice
import com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingInvoiceDetailViewModel
import com.cyratia.ui.component.PopupMenu
import com.cyratia.ui.model.MenuItem

@Suppress("ktlint:standard:function-naming")
internal class InvoiceDetailMenuContent(
    private val invoice: Invoice,
    private val context: Context,
    private val viewModel: InvoicingInvoiceDetailViewModel,
    private val newActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showMenu: MutableState<Boolean>,
    private val showCancelDialog: MutableState<Boolean>,
    private val showNISnackbar: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The dismiss lambda has no remember keys and the item handler is keyed only on context,
        // viewModel and the launcher. Both keep the state holders captured when they were first
        // built.
        PopupMenu(
            expanded = showMenu.value,
            menuItems =
                InvoiceDetail.getMenuItems(
                    invoice.isCancelable &&
                        invoice.status != "canceled",
                ),
            onDismissRequest = remember { { showMenu.value = false } },
            onItemClicked =
                remember(context, viewModel, newActivityLauncher) {
                    { menuItem: MenuItem ->
                        showMenu.value = false
                        // The menu is closed before the check runs, so it stays closed even when
                        // the check fails and the snackbar is flagged.
                        context.doAfterConnectivityCheck(
                            {
                                // Ids other than 1 and 2 match no branch and do nothing. These ids
                                // must match those produced by getMenuItems.
                                when (menuItem.id) {
                                    // Resend invoice
                                    1 -> {
                                        InvoiceDetail.navigateToResendInvoice(viewModel, newActivityLauncher, context)
                                    }
                                    // Cancel invoice
                                    2 -> {
                                        // Nothing is cancelled here; only the shared
                                        // showCancelDialog flag is set to true.
                                        showCancelDialog.value = true
                                    }
                                }
                            },
                            { showNISnackbar.value = true },
                        )
                    }
                },
        )
    }
}
