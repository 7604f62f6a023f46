/*
 * Builds the invoicing list app bar with a back arrow and at most one settings action. The action
 * appears only when the state allows starting Stripe onboarding or updating the Stripe account.
 * Tapping it asks the view model for the Stripe web view URL unless one is already loading, so
 * repeated taps during a load start no second request. Back navigation goes to onClose.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.state.ListTabState
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModel
import com.cyratia.ui.component.AppBar
import com.cyratia.ui.model.ActionItem

import kotlinx.collections.immutable.persistentListOf

@Composable
@Suppress("ktlint:standard:function-naming")
fun ListTabAppBar(
    uiState: ListTabState,
    viewModel: ListTabViewModel,
    onClose: () -> Unit
) = AppBar(
    title = stringResource(R.string.invoicing_list_title),
    actions =
    if (!uiState.ableToStartStripeOnboarding && !uiState.ableToUpdateStripeAccount) {
        // Neither Stripe capability applies, so the bar shows no actions.
        persistentListOf()
    } else {
        // Either flag alone is enough to show the settings icon.
        persistentListOf(
            ActionItem(
                icon =
                ImageVector.vectorResource(
                    R.drawable.ic_settings_24
                ),
                description = "App bar account setting"
            )
        )
    },
    navIcon = Icons.AutoMirrored.Filled.ArrowBack,
    onAction = { if (!uiState.isLoadingStripeWebViewUrl) viewModel.getStripeWebViewUrl() },
    onNavigation = onClose
)
