/*
 * Shows the localized deposit-account-pending button copy as text, callable only from inside a
 * RowScope.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R

@Composable
internal fun RowScope.ListTabDepositPendingText() {
    Text(stringResource(R.string.stripe_setup_deposit_account_pending_button_copy))
}
