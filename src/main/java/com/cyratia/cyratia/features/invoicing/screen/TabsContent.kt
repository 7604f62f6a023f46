/*
 * Emits one Material 3 Tab per entry in tabTitles, in list order, taking selection and colour from
 * a BatchDetailState snapshot. A tab is drawn as selected when its position equals
 * uiState.selectedTabIndex. A click forwards that position to viewModel.selectTab.
 */
package com.cyratia.cyratia.features.invoicing.screen

import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow

import com.cyratia.cyratia.features.invoicing.state.BatchDetailState
import com.cyratia.cyratia.features.invoicing.viewmodel.BatchDetailViewModel

internal class TabsContent(
    private val tabTitles: List<String>,
    private val uiState: BatchDetailState,
    private val viewModel: BatchDetailViewModel
) {
    @Composable
    fun Content() {
        tabTitles.forEachIndexed { index, title ->
            Tab(
                modifier = Modifier
                    .height(BatchDetail.tabHeight)
                    .testTag("Tab $index"),
                selected = index == uiState.selectedTabIndex,
                selectedContentColor = if (uiState.showDueTabColor) {
                    MaterialTheme.colorScheme.tertiary
                } else {
                    MaterialTheme.colorScheme.primary
                },
                unselectedContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
                onClick = remember(viewModel, index) {
                    { viewModel.selectTab(index) }
                },
                content = {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            )
        }
    }

}
