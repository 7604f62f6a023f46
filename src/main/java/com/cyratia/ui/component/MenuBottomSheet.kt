/*
 * Shows menu entries as a top-aligned vertical list, one row per item, and reports each tap back
 * to the caller. Every row shows the item's text and, when present, its icon, which reuses the
 * text as its accessibility description.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cyratia.ui.model.MenuItem

/**
 * The default handler does nothing, so rows still respond to taps but have no effect unless the
 * caller passes one.
 */
@Composable
fun MenuBottomSheet(
    menuItems: List<MenuItem>,
    onItemClicked: (MenuItem) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Rows keep list order, and an empty list gives an empty column.
        menuItems.forEach { menuItem ->
            ListItem(
                headlineContent = { Text(menuItem.text) },
                modifier = Modifier.clickable {
                    // The whole row is the tap target, and it passes the item itself to the
                    // handler.
                    onItemClicked(menuItem)
                },
                leadingContent = {
                    menuItem.icon?.let { menuIcon ->
                        Icon(
                            imageVector = menuIcon,
                            contentDescription = menuItem.text
                        )
                    }
                }
            )
        }
    }
}
