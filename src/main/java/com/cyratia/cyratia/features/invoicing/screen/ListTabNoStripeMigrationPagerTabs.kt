/*
 * Draws the invoicing list's two tabs, members at index 0 and batches at index 1, and keeps the
 * view model's selected tab and the pager in step. A tab click first records the index through
 * viewModel.selectTab. It then scrolls the pager to the same page in a coroutine on pagerScope,
 * because scrollToPage is a suspend call. Highlighting comes from uiState.selectedTab, not from
 * the pager's current page.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.invoicing.state.ListTabStateNoStripeMigration
import com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModelNoStripeMigration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// State captured by the members / batches tab row of the invoicing list screen.
internal class ListTabNoStripeMigrationPagerTabs(
    val uiState: ListTabStateNoStripeMigration,
    val viewModel: ListTabViewModelNoStripeMigration,
    val pagerScope: CoroutineScope,
    val pagerState: PagerState,
)

@Composable
internal operator fun ListTabNoStripeMigrationPagerTabs.invoke() {
    // Both titles are resolved here but not used by the tabs below.
    stringResource(R.string.friendly_screens_invoicing_batches_list)
    stringResource(R.string.friendly_screens_invoicing_member_list)
    /**
     * Index 0 must match the pager's members page. Selected is true only when selectedTab equals
     * 0, so any other value, even an out-of-range one, leaves this tab unhighlighted.
     */
    Tab(
        modifier = Modifier
            .height(ListTabNoStripeMigration.TAB_HEIGHT)
            .testTag("invoicing_list_members_tab"),
        selected = uiState.selectedTab == 0,
        selectedContentColor = MaterialTheme.colorScheme.primary,
        unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        onClick = {
            viewModel.selectTab(0)
            pagerScope.launch {
                // scrollToPage jumps without animation. The view model was already updated before
                // the launch, so its state changes even if this scroll is cancelled.
                pagerState.scrollToPage(0)
            }
        },
    ) {
        // A single line with an ellipsis keeps long translated labels inside the fixed TAB_HEIGHT.
        Text(
            text = stringResource(R.string.friendly_screens_invoicing_member_list),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }
    /**
     * This tab mirrors the members tab at index 1. If the tabs are reordered, the selected check,
     * the selectTab argument and the scrollToPage page must change together.
     */
    Tab(
        modifier = Modifier
            .height(ListTabNoStripeMigration.TAB_HEIGHT)
            .testTag("invoicing_list_batches_tab"),
        selected = uiState.selectedTab == 1,
        selectedContentColor = MaterialTheme.colorScheme.primary,
        unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        onClick = {
            viewModel.selectTab(1)
            pagerScope.launch {
                pagerState.scrollToPage(1)
            }
        },
    ) {
        Text(
            text = stringResource(R.string.friendly_screens_invoicing_batches_list),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(horizontal = 8.dp),
        )
    }
}
