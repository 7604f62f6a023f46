/*
 * Builds the items of a dropdown filter menu. Each filter string becomes a full-width item.
 * Clicking it first passes that string to the caller's callback, then sets the shared expanded
 * state to false to close the menu.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

/**
 * Dropdown content with one item per filter; picking an item reports it and closes the menu.
 */
@Composable
internal fun ColumnScope.FilterMenuItems(
    filters: List<String>,
    isExpanded: MutableState<Boolean>,
    onFilterSelected: (String) -> Unit,
) {
    // Items appear in list order, and an empty list adds no items.
    for (filter in filters) {
        DropdownMenuItem(
            text = { Text(filter) },
            onClick = {
                onFilterSelected(filter)
                isExpanded.value = false
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
