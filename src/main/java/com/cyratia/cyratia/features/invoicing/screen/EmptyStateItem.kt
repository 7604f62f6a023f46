/*
 * Renders the batch detail empty state as a lazy list item with a credit-card icon, title, text
 * and a call-to-action button. Tapping the action runs onEmptyStateClick, which calls the
 * context's connectivity-check extension with two lambdas. The connectedAction lambda calls
 * BatchDetail.navigateToAddRecipients with the launcher, context and view model. The
 * notConnectedAction lambda sets the shared showNISnackBar state to true for the screen that owns
 * it.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.EmptyStateContent
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchDetailViewModel

internal class EmptyStateItem(
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val viewModel: BatchDetailViewModel,
    private val showNISnackBar: MutableState<Boolean>,
) {
    /**
     * Declared on LazyItemScope, so it can only be called inside a lazy list item block.
     */
    @Composable
    fun LazyItemScope.Content() {
        EmptyStateContent(
            icon = painterResource(R.drawable.ic_credit_card_rounded_48),
            title = stringResource(R.string.invoicing_batch_detail_empty_title),
            description = stringResource(R.string.invoicing_batch_detail_empty_text),
            actionText = stringResource(R.string.invoicing_batch_detail_empty_cta_text),
            onActionClick = remember(context, launcher, viewModel) {
                { onEmptyStateClick(context, launcher, viewModel, showNISnackBar) }
            }
        )
    }

    private fun onEmptyStateClick(
        context: Context,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
        viewModel: BatchDetailViewModel,
        successSnackBar: MutableState<Boolean>
    ) {
        context.doAfterConnectivityCheck(
            connectedAction = {
                BatchDetail.navigateToAddRecipients(launcher, context, viewModel)
            },
            notConnectedAction = {
                successSnackBar.value = true
            }
        )
    }
}
