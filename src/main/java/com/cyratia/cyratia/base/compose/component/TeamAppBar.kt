/*
 * Draws a top app bar that has two modes, chosen by isContextual. In normal mode it shows an
 * account avatar, the title, and team-select and overflow buttons. In contextual mode it tints the
 * bar, replaces the avatar with a back arrow and shows one icon button for each supplied action.
 * Every click goes to a caller-supplied lambda, and the function keeps no state of its own.
 */
package com.cyratia.cyratia.base.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Group
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.cyratia.ui.component.Avatar
import com.cyratia.ui.model.ActionItem
import com.cyratia.ui.theme.Padding
import com.cyratia.ui.theme.ViewSize

import io.sentry.compose.SentryModifier.sentryTag

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * isContextual is nullable, and every check compares it with true, so null behaves like false and
 * shows the avatar with the team and overflow buttons. Callbacks default to no-ops, so any button
 * whose callback is not set does nothing when tapped.
 */
@Composable
fun TeamAppBar(
    title: String,
    behavior: TopAppBarScrollBehavior? = null,
    avatarUrl: String? = null,
    avatarInitials: String? = null,
    isContextual: Boolean? = null,
    contextualActions: ImmutableList<ActionItem> = persistentListOf(),
    onContextualAction: (ActionItem) -> Unit = {},
    onAccount: () -> Unit = {},
    onSelectTeam: () -> Unit = {},
    onMore: () -> Unit = {},
    onBackContextual: () -> Unit = {}
) {
    // Contextual mode uses primaryContainer for both the resting and scrolled colors, so the bar
    // keeps one color while content scrolls. Normal mode switches from surface to surfaceContainer
    // when the supplied scroll behavior reports scrolled content.
    val containerColor =
        if (isContextual == true) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface

    val scrolledContainerColor =
        if (isContextual == true) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceContainer

    TopAppBar(
        modifier = Modifier.sentryTag("TeamAppBar"),
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (isContextual == true) {
                    IconButton(
                        modifier = Modifier.sentryTag("TeamAppBar"),
                        onClick = onBackContextual,
                        content = { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null) },
                    )
                } else {
                    Avatar(
                        size = ViewSize.Avatar.medium,
                        imageUrl = avatarUrl,
                        initials = avatarInitials,
                        onClick = onAccount,
                    )
                    // The spacer exists only in normal mode, so in contextual mode the back button
                    // sits right next to the title with no gap.
                    Spacer(modifier = Modifier
                        .sentryTag("TeamAppBar")
                        .width(Padding.medium))
                }

                // The title is limited to one line, and longer text is cut with an ellipsis.
                Text(
                    modifier = Modifier.sentryTag("TeamAppBar"),
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        },
        actions = {
            if (isContextual == true) {
                // One button is drawn for each action, in list order. An empty list, which is the
                // default, leaves the actions slot empty in contextual mode. The tapped ActionItem
                // is passed back to onContextualAction, so the caller tells actions apart by the
                // item itself.
                contextualActions.forEach { item ->
                    IconButton(
                        onClick = { onContextualAction(item) },
                        content = {
                            Icon(
                                imageVector = item.icon,
                                contentDescription = item.description,
                                modifier = Modifier.sentryTag("<anonymous>")
                            )
                        },
                    )
                }
            } else {
                // The normal-mode actions are fixed: team selection first, then the overflow
                // button. Both icons have a null content description.
                IconButton(
                    modifier = Modifier.sentryTag("TeamAppBar"),
                    onClick = onSelectTeam,
                    content = { Icon(imageVector = Icons.Default.Group, contentDescription = null) },
                )
                IconButton(
                    modifier = Modifier.sentryTag("TeamAppBar"),
                    onClick = onMore,
                    content = { Icon(imageVector = Icons.Default.MoreVert, contentDescription = null) },
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = containerColor,
            scrolledContainerColor = scrolledContainerColor
        ),
        scrollBehavior = behavior,
    )
}
