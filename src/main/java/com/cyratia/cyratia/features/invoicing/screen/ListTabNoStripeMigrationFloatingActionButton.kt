/*
 * Shows a create-invoice floating action button on the invoicing list when the state allows it.
 * The holder carries the state, launcher, context and view model. Invoking it as a composable
 * hands the last three to ListTabNoStripeMigration.navigateToCreateInvoice on click.
 */
package com.cyratia.cyratia.features.invoicing.screen

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.cyratia.cyratia.features.invoicing.state.ListTabStateNoStripeMigration
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModelNoStripeMigration

// State captured by the create-invoice button of the invoicing list screen.
internal class ListTabNoStripeMigrationFloatingActionButton(
    val uiState: ListTabStateNoStripeMigration,
    val newActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val context: Context,
    val viewModel: ListTabViewModelNoStripeMigration,
)

@Composable
internal operator fun ListTabNoStripeMigrationFloatingActionButton.invoke() {
    /**
     * When showFab is false nothing is emitted, so the button leaves the layout entirely rather
     * than showing as disabled.
     */
    if (uiState.showFab) {
        FloatingActionButton(
            onClick = { ListTabNoStripeMigration.navigateToCreateInvoice(newActivityLauncher, context, viewModel) },
            containerColor = MaterialTheme.colorScheme.tertiary,
        ) {
            // The content description gives this icon-only button its accessible label.
            Icon(
                imageVector = Icons.Filled.Add,
                contentDescription = "Create invoice",
            )
        }
    }
}
