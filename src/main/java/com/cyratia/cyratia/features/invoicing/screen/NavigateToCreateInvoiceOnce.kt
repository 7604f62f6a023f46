/*
 * Suspending wrapper that passes the create-invoice launcher, context and view model unchanged to
 * ListTab.navigateToCreateInvoice and returns that call's result.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModel

/**
 * Being suspend, it must be called from a coroutine, such as an effect block.
 */
@Suppress("ktlint:standard:function-naming")
internal suspend fun NavigateToCreateInvoiceOnce(
    createInvoiceLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    context: Context,
    viewModel: ListTabViewModel
) = ListTab.navigateToCreateInvoice(
    createInvoiceLauncher,
    context,
    viewModel
)
