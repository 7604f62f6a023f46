/*
 * Renders a top app bar that switches between two modes held in remembered local state: a one-line
 * title with an account avatar, or a full-width search text field with a close action. Both the
 * title slot and the actions slot read the same flag. Each text change, clear or close passes the
 * current query to the caller's callback, so the caller filters from that string. The flag and
 * query are remembered, so they reset when the bar leaves composition.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.TopAppBar
import com.cyratia.ui.component.Avatar
import com.cyratia.ui.theme.Spacing
import com.cyratia.ui.theme.ViewSize

/**
 * Both ways of clearing report the empty query. The trailing clear button keeps the field open,
 * while the close button in the actions slot also hides the field and returns the bar to
 * title-and-avatar mode.
 */
@Composable
private fun AppBar(
    title: String,
    avatarUrl: String,
    avatarInitials: String,
    onAccount: () -> Unit,
    onSearchRosterAction: (String) -> Unit = {},
) {
    // The title and actions slots both branch on this flag, so the text field and the close button
    // appear and disappear together.
    var isSearchRosterFieldShown by remember { mutableStateOf(false) }
    // Holds the text the field displays; the caller only receives copies of it through
    // onSearchRosterAction.
    var searchQuery by remember { mutableStateOf("") }

    TopAppBar(
        title = {
            if (isSearchRosterFieldShown) {
                // Each keystroke updates local state first and then notifies the caller with the
                // same text, so typing "an" calls the callback with "a" and then with "an".
                TextField(
                    value = searchQuery,
                    onValueChange = { text ->
                        searchQuery = text
                        onSearchRosterAction(text)
                    },
                    singleLine = true,
                    trailingIcon = {
                        if (searchQuery.isNotEmpty()) {
                            // This button exists only while the query is non-empty. Because
                            // searchQuery is reset before the callback runs, the caller receives
                            // the empty string.
                            IconButton(onClick = {
                                searchQuery = ""
                                onSearchRosterAction(searchQuery)
                            }) {
                                Icon(
                                    imageVector = Icons.Default.Close,
                                    contentDescription = "Clear search",
                                )
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = MaterialTheme.colorScheme.surface,
                        unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                    ),
                )
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        },
        actions = {
            if (isSearchRosterFieldShown) {
                // Avatar is hidden during search — close button shown instead
                IconButton(onClick = {
                    isSearchRosterFieldShown = false
                    searchQuery = ""
                    onSearchRosterAction(searchQuery)
                }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "Close search")
                }
            } else {
                // Shown only outside search mode; a tap forwards to onAccount.
                Avatar(
                    imageUrl = avatarUrl,
                    initials = avatarInitials,
                    size = ViewSize.Avatar.medium,
                    modifier = Modifier.padding(Spacing.spacing1),
                    onClick = { onAccount() },
                )
            }
        },
    )
}
