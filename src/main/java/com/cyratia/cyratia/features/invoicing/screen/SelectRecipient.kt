/*
 * Builds the recipient-picking screen. Screen gets SelectRecipientsViewModel, observes its
 * screen-state LiveData and remembers a pull-refresh state and an error-dialog flag. It passes all
 * of these to SelectRecipientScreenContent, which it invokes with the Scaffold's padding. The app
 * bar's check action reads ids straight from the observed state, and Header draws the section
 * titles, with an optional divider above each one.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.models.SelectRecipientRow
import com.cyratia.cyratia.features.invoicing.viewmodel.SelectRecipientsViewModel
import com.cyratia.ui.component.AppBar
import com.cyratia.ui.component.ListSectionHeader
import com.cyratia.ui.model.ActionItem
import kotlinx.collections.immutable.persistentListOf

/** Picking invoice recipients: a checkable list grouped under section headers. */
object SelectRecipient {
    /**
     * This is the only action given to AppBar. onAction below does not check which action fired.
     */
    private const val ACTION_DONE = "done"

    /** [onDone] receives the ids of the checked recipients. */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(onBack: () -> Unit, onDone: (ArrayList<String>) -> Unit) {
        val viewModel = viewModel<SelectRecipientsViewModel>()
        // The value is null until the LiveData first emits, so every read of state uses safe
        // calls.
        val state by viewModel.screenStateLiveData.observeAsState()
        // The flag is created and remembered here so it lives across recompositions and is shared
        // with the content.
        val showErrorDialog = remember { mutableStateOf(false) }
        // A null state counts as not refreshing. Pulling asks the view model to refreshData.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = state?.loading == true,
            onRefresh = { viewModel.refreshData() },
        )
        // The done action keeps only Recipient rows with isSelected, in list order. For example,
        // rows [header, A selected, B not, C selected] give [A, C], and a null state gives an
        // empty list. The content object is rebuilt on each recomposition with the current state.
        Scaffold(
            topBar = {
                AppBar(
                    title = stringResource(R.string.invoicing_create_select_recipient_hint),
                    navIcon = Icons.AutoMirrored.Filled.ArrowBack,
                    actions = persistentListOf(ActionItem(Icons.Filled.Check, ACTION_DONE)),
                    onAction = {
                        val selectedIds = state?.items.orEmpty()
                            .filterIsInstance<SelectRecipientRow.Recipient>()
                            .filter { it.isSelected }
                            .mapTo(ArrayList()) { it.id }
                        onDone(selectedIds)
                    },
                    onNavigation = onBack,
                )
            },
        ) { paddingValues ->
            SelectRecipientScreenContent(pullRefreshState, state, onBack, viewModel, showErrorDialog)(paddingValues)
        }
    }

    /** A section title; [isNextDivider] draws a divider above it to separate it from the previous section. */
    @Composable
    fun Header(title: String, isNextDivider: Boolean) {
        Column {
            if (isNextDivider) HorizontalDivider()
            ListSectionHeader(text = title)
        }
    }
}
