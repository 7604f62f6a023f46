/*
 * A read-only outlined field that anchors an exposed dropdown menu. A local expanded flag, ANDed
 * with enabled, decides whether the menu shows. Choosing an item reports it through onItemSelected
 * and closes the menu.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

/** A read-only outlined field showing [selectedItem]; tapping it offers [items] to choose from. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OutlinedTextFieldMenu(
    label: String,
    items: ImmutableList<String>,
    selectedItem: String?,
    onItemSelected: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // Starts closed. Disabling does not reset it, so a menu that was open when the field was
    // disabled reappears once it is enabled again.
    var expanded by remember { mutableStateOf(false) }
    // Expand requests are ignored while disabled. Otherwise onClick runs before each open or close
    // requested by the anchor.
    ExposedDropdownMenuBox(
        expanded = expanded && enabled,
        onExpandedChange = { if (enabled) { onClick(); expanded = it } },
        modifier = modifier,
    ) {
        // A null selection shows an empty field under its label. onValueChange does nothing
        // because the field is read-only.
        OutlinedTextField(
            value = selectedItem.orEmpty(),
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            label = { Text(label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier
                .menuAnchor(MenuAnchorType.PrimaryNotEditable, enabled)
                .fillMaxWidth(),
        )
        // Dismissal only clears the local flag.
        ExposedDropdownMenu(expanded = expanded && enabled, onDismissRequest = { expanded = false }) {
            // Each item reports its value first and then closes the menu.
            items.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        onItemSelected(item)
                        expanded = false
                    },
                )
            }
        }
    }
}
