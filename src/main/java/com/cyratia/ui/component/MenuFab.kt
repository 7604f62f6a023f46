/*
 * Draws a tertiary-coloured floating action button whose click toggles a saved visibility flag,
 * and nests PopupMenu inside it with that flag, the item list and two callbacks, each of which
 * toggles the flag again.
 */
package com.cyratia.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import com.cyratia.ui.model.MenuItem

@Composable
fun MenuFab(
    vector: ImageVector = Icons.Rounded.Add,
    menuItems: List<MenuItem>,
    onItemClicked: (MenuItem) -> Unit = {},
) {
    // Kept with rememberSaveable, so whether the menu is open survives activity recreation such as
    // rotation.
    var isMenuShown by rememberSaveable { mutableStateOf(false) }

    FloatingActionButton(
        onClick = { isMenuShown = !isMenuShown },
        containerColor = MaterialTheme.colorScheme.tertiary,
    ) {
        Icon(
            imageVector = vector,
            contentDescription = "Menu",
        )

        PopupMenu(
            isMenuShown,
            menuItems,
            {
                isMenuShown = !isMenuShown
            },
            {
                // The chosen item reaches the caller first; the flag is then toggled, closing an
                // open menu after each selection.
                onItemClicked(it)
                isMenuShown = !isMenuShown
            },
        )
    }
}
