/*
 * Chooses a Stripe setup description from the viewer's role and account setup state, and shows it
 * as text or shows nothing.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.cyratia.shared.model.teams.AccountSetupState
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.state.ListTabState

@Composable
fun StripeSetupDescription(uiState: ListTabState) {
    val description =
        if (uiState.isTeamOwnerOrCommissioner) {
            when (uiState.stripeAccountSetupState) {
                AccountSetupState.Rejected -> R.string.stripe_dialog_rejected_team_owners_description
                AccountSetupState.InformationRequired -> R.string.stripe_dialog_information_required_description
                else -> 0 // Empty for other states
            }
        } else {
            // Non-owners get the under-review text regardless of setup state.
            R.string.stripe_dialog_under_review_description
        }
    // A resource id of 0 means no text applies, so nothing is composed.
    description.takeIf { it != 0 }?.let { Text(stringResource(it)) }
}
