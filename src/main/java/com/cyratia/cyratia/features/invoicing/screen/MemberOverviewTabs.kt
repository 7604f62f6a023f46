/*
 * Emits one Tab per title. The selected look comes only from uiState.selectedTab, and clicks just
 * report the index to the view model. A tab therefore looks selected only once the state it emits
 * has changed.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable

import com.cyratia.cyratia.features.invoicing.state.MemberOverviewState
import com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel

@Composable
internal fun MemberOverviewTabs(
    tabTitles: List<String>,
    uiState: MemberOverviewState,
    viewModel: MemberOverviewViewModel,
) {
    // The list position is both the tab index sent to selectTab and the value compared with
    // selectedTab, so titles must stay in tab order.
    tabTitles.forEachIndexed { index, title ->
        Tab(
            selected = uiState.selectedTab == index,
            onClick = {
                viewModel.selectTab(index)
            },
            text = {
                MemberOverviewEllipsisText(
                    title,
                )
            },
            unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}
