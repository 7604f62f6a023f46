/*
 * A filter chip that opens a dropdown of choices, with one remembered expanded flag read and
 * written by the chip, the menu's dismiss handler and FilterMenuItems. The flag object is passed
 * to FilterMenuItems along with the filters and the callback, so the items share the same
 * open/closed state as the chip.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * A chip showing [selectedFilter]; tapping it opens a menu listing [filters], and picking one
 * reports it through [onFilterSelected].
 */
@Composable
fun FilterMenu(
    filters: List<String>,
    onFilterSelected: (String) -> Unit,
    selectedFilter: String,
    modifier: Modifier = Modifier,
) {
    // Remembered so the open/closed state survives recomposition; the menu starts closed.
    val isExpanded = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        // selected is fixed to true, so the chip always has selected styling. Each tap flips the
        // flag, so a second tap closes the menu.
        FilterChip(
            selected = true,
            onClick = { isExpanded.value = !isExpanded.value },
            label = { Text(selectedFilter) },
            trailingIcon = { Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = null) },
        )
        // Tapping outside or pressing back clears the flag.
        DropdownMenu(expanded = isExpanded.value, onDismissRequest = { isExpanded.value = false }) {
            FilterMenuItems(filters = filters, isExpanded = isExpanded, onFilterSelected = onFilterSelected)
        }
    }
}
