/*
 * Shows a horizontally scrolling row of elevated filter chips, with at most one index marked as
 * selected. The caller owns the selection: the row only reads selectedChipIndex and reports taps
 * through onChipClick. A LaunchedEffect keyed on that index scrolls the LazyListState so the
 * chosen chip comes into view. The interactive preview closes the loop by writing the tapped index
 * back into local state.
 */
package com.cyratia.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.cyratia.ui.R

import kotlinx.collections.immutable.persistentListOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.ElevatedFilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Spacing
import kotlinx.collections.immutable.ImmutableList

/**
 * onChipClick does nothing here, so taps leave the first chip selected.
 */
@ThemePreviews
@Composable
fun SingleChoiceElevatedFilterChipRow_() = PreviewSurface {
    SingleChoiceElevatedFilterChipRow(
        chipLabels = persistentListOf("History", "Tracker"),
        selectedChipIndex = 0,
        onChipClick = {},
    )
}

/**
 * Pass a hoisted lazyListState to read or drive the scrolling from outside; by default one is
 * remembered here. onChipClick receives the tapped index even when that chip is already selected.
 */
@Composable
fun SingleChoiceElevatedFilterChipRow(
    chipLabels: ImmutableList<String>,
    selectedChipIndex: Int,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(horizontal = Spacing.spacing2),
    onChipClick: (Int) -> Unit
) {
    // Bring the selected chip into view when it is not currently visible.
    LaunchedEffect(selectedChipIndex) {
        // The check runs once per change of selectedChipIndex, against the layout as it is at that
        // moment. If the chip is already on screen, nothing moves. Otherwise scrollToItem jumps to
        // it without animation.
        if (selectedChipIndex !in lazyListState.layoutInfo.visibleItemsInfo.map { it.index }) {
            lazyListState.scrollToItem(selectedChipIndex)
        }
    }

    LazyRow(
        modifier = modifier,
        state = lazyListState,
        contentPadding = contentPadding,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing1)
    ) {
        // Chips are matched by position, not by label. A chip is selected when its index equals
        // selectedChipIndex, so an out-of-range index selects none.
        itemsIndexed(chipLabels) { index, item ->
            ElevatedFilterChip(
                selected = index == selectedChipIndex,
                onClick = {
                    onChipClick(index)
                },
                label = { Text(item) },
                leadingIcon = if (index == selectedChipIndex) {
                    {
                        // Only the selected chip gets the check-mark leading icon, sized to the
                        // chip defaults.
                        Icon(
                            imageVector = Icons.Default.Done,
                            contentDescription = "Done",
                            modifier = Modifier.size(
                                FilterChipDefaults.IconSize
                            )
                        )
                    }
                } else {
                    // A null leading icon removes the slot altogether, so unselected chips show
                    // the label alone.
                    null
                }
            )
        }
    }
}

@Composable
private fun PreviewCustomFilterChipRow() {
    // Holds the selection so that each tap recolors the chips and, if the chip is off-screen,
    // triggers the scroll effect.
    var selectedChipIndex by remember { mutableStateOf(0) }

    AppTheme {
        SingleChoiceElevatedFilterChipRow(
            chipLabels = persistentListOf(
                "All",
                "Active",
                "Inactive",
                "Invited",
                "Declined",
                "Removed",
                "Archived"
            ),
            selectedChipIndex = selectedChipIndex,
            modifier = Modifier.fillMaxWidth(),
            onChipClick = { clickedIndex ->
                selectedChipIndex = clickedIndex
            }
        )
    }
}
