/*
 * Shows an add button in the tertiary colour only while the state's showFab flag is true. A tap
 * forwards to the view model's createInvoice.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import com.cyratia.cyratia.features.invoicing.state.ListTabState
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModel

@Composable
@Suppress("ktlint:standard:function-naming")
fun ListTabFloatingActionButton(
    uiState: ListTabState,
    viewModel: ListTabViewModel
) {
    // When showFab is false, nothing is composed at all.
    if (uiState.showFab) {
        FloatingActionButton(
            onClick = { viewModel.createInvoice() },
            containerColor = MaterialTheme.colorScheme.tertiary
        ) {
            // The onTertiary tint keeps the icon readable against the tertiary container.
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Add",
                tint = MaterialTheme.colorScheme.onTertiary
            )
        }
    }
}
