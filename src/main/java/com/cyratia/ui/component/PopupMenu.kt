/*
 * A stateless dropdown whose expanded flag is owned by the caller. A click only calls
 * onItemClicked, so the caller must close the menu itself.
 */
package com.cyratia.ui.component

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyratia.ui.model.MenuItem

/** A dropdown menu of [menuItems]; a picked item is passed to [onItemClicked]. */
@Composable
fun PopupMenu(
    expanded: Boolean,
    menuItems: List<MenuItem>,
    onDismissRequest: () -> Unit,
    onItemClicked: (MenuItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest, modifier = modifier) {
        // An icon slot is given only when item.icon is non-null; otherwise the item has no leading
        // icon.
        menuItems.forEach { item ->
            DropdownMenuItem(
                text = { Text(item.text) },
                onClick = { onItemClicked(item) },
                leadingIcon = item.icon?.let { icon -> { Icon(imageVector = icon, contentDescription = null) } },
            )
        }
    }
}
