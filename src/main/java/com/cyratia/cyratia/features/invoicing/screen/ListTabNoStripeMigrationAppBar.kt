/*
 * Draws the invoicing list's top app bar from a holder class that bundles the screen state,
 * activity launcher, context, view model and close callback. Invoking the holder as a composable
 * builds the title, offers at most one settings action, and routes that action's click by payment
 * provider. The close icon forwards straight to onClose.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.state.ListTabStateNoStripeMigration
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModelNoStripeMigration
import com.cyratia.ui.component.AppBar
import com.cyratia.ui.model.ActionItem
import kotlinx.collections.immutable.persistentListOf

// State captured by the top app bar of the invoicing list screen.
internal class ListTabNoStripeMigrationAppBar(
    val uiState: ListTabStateNoStripeMigration,
    val newActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val context: Context,
    val viewModel: ListTabViewModelNoStripeMigration,
    val onClose: () -> Unit,
)

@Composable
internal operator fun ListTabNoStripeMigrationAppBar.invoke() {
    val title = stringResource(R.string.invoicing_list_title)
    /**
     * When hideMenu is true an empty action list is passed, so no settings item is offered.
     */
    val actionItems = if (uiState.hideMenu) {
        persistentListOf<ActionItem>()
    } else {
        persistentListOf(
            ActionItem(
                ImageVector.vectorResource(R.drawable.ic_settings_24),
                "App bar account setting",
            )
        )
    }
    /**
     * The ActionItem argument is ignored, so every action click follows the same routing, read
     * from uiState at click time. "wepay" opens the WePay setting; "stripe" opens the account
     * review once setup is complete and otherwise the create flow. Any other provider string falls
     * to the create-Stripe-account call. For example, provider "stripe" with
     * isStripeAccountSetupComplete false calls navigateToCreateStripeAccount. Matching is exact
     * and case-sensitive, so "Stripe" also lands in else.
     */
    val onActionClick: (ActionItem) -> Unit = {
        when (uiState.paymentProvider) {
            "wepay" -> ListTabNoStripeMigration.navigateToWePayAccountSetting(newActivityLauncher, context, viewModel)
            "stripe" -> if (uiState.isStripeAccountSetupComplete) ListTabNoStripeMigration.navigateToStripeAccountReview(newActivityLauncher, context, viewModel) else ListTabNoStripeMigration.navigateToCreateStripeAccount(newActivityLauncher, context, viewModel)
            else -> ListTabNoStripeMigration.navigateToCreateStripeAccount(newActivityLauncher, context, viewModel)
        }
    }
    AppBar(
        title = title,
        navIcon = Icons.Filled.Close,
        actions = actionItems,
        onAction = onActionClick,
        onNavigation = { onClose() },
    )
}
