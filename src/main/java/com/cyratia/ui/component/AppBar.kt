/*
 * Draws a single-line Material 3 top app bar from a title, an optional navigation icon and a list
 * of action items, and offers close and save presets built on it. AppBar picks its container and
 * content colors from two nullable flags, then hands them and the scroll behavior to TopAppBar.
 * The presets only fix the navigation icon and actions, and route their callbacks into AppBar's
 * onNavigation and onAction. All three functions carry a deprecation warning that points to
 * ContextualTopAppBar.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.cyratia.ui.R
import com.cyratia.ui.model.ActionItem
import com.cyratia.ui.theme.TSColors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Deprecated(
    message = "Use ContextualTopAppBar for ALL top app bars. If it doesn't have a feature you need, add it. We don't need so many different top app bar implementations.",
    replaceWith = ReplaceWith("ContextualTopAppBar"),
    level = DeprecationLevel.WARNING
)
@Composable
fun AppBar(
    title: String,
    modifier: Modifier = Modifier,
    navIcon: ImageVector? = null,
    actions: ImmutableList<ActionItem> = persistentListOf(),
    popUpMenu: @Composable RowScope.() -> Unit = {},
    isContextual: Boolean? = null,
    isLegacy: Boolean? = null,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onAction: (ActionItem) -> Unit = {},
    onNavigation: () -> Unit = {},
) {
    // The flags are checked in order, so isContextual wins over isLegacy, and null counts as
    // false. For example, isContextual = true with isLegacy = true gives onTertiary, not White.
    // isLegacy changes only the content color; the container stays surface.
    val contentColor = when {
        isContextual == true -> MaterialTheme.colorScheme.onTertiary
        isLegacy == true -> TSColors.White
        else -> MaterialTheme.colorScheme.onSurface
    }
    val containerColor = when {
        isContextual == true -> MaterialTheme.colorScheme.tertiary
        else -> MaterialTheme.colorScheme.surface
    }
    // Contextual bars use tertiary whether scrolled or not, so scrolling never changes their
    // color. Other bars switch from surface to surfaceContainer only when a scroll behavior is
    // given and reports content under the bar.
    val scrolledContainerColor = when {
        isContextual == true -> MaterialTheme.colorScheme.tertiary
        else -> MaterialTheme.colorScheme.surfaceContainer
    }
    // One content color is shared by the navigation icon, the title and the action icons.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = scrolledContainerColor,
        navigationIconContentColor = contentColor,
        titleContentColor = contentColor,
        actionIconContentColor = contentColor
    )

    // The title is held to one unwrapped line and cut with an ellipsis when too long.
    TopAppBar(
        title = {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        },
        modifier = modifier,
        navigationIcon = {
            navIcon?.let {
                // When navIcon is null the navigation slot stays empty, so onNavigation can never
                // be triggered.
                IconButton(onClick = onNavigation) {
                    Icon(imageVector = it, contentDescription = "App bar navigation icon")
                }
            }
        },
        actions = {
            actions.forEach { action ->
                IconButton(onClick = { onAction(action) }) {
                    // Each button passes its own ActionItem to the shared onAction, so callers
                    // tell actions apart by the item they receive.
                    Icon(imageVector = action.icon, contentDescription = action.description)
                }
            }

            // popUpMenu is rendered after the action icons, inside the same row scope
            this.popUpMenu()
        },
        colors = colors,
        scrollBehavior = scrollBehavior
    )
}

@Deprecated(
    message = "Use ContextualTopAppBar for ALL top app bars. If it doesn't have a feature you need, add it. We don't need so many different top app bar implementations.",
    replaceWith = ReplaceWith("ContextualTopAppBar"),
    level = DeprecationLevel.WARNING
)
@Composable
fun CloseableAppBar(
    title: String,
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    isLegacy: Boolean? = null,
    onClose: () -> Unit
) {
    // The close preset passes no actions and no contextual flag, so its colors depend only on
    // isLegacy.
    AppBar(
        title = title,
        modifier = modifier,
        navIcon = Icons.Filled.Close,
        onNavigation = onClose,
        isLegacy = isLegacy,
        scrollBehavior = scrollBehavior,
    )
}

@Deprecated(
    message = "Use ContextualTopAppBar for ALL top app bars. If it doesn't have a feature you need, add it. We don't need so many different top app bar implementations.",
    replaceWith = ReplaceWith("ContextualTopAppBar"),
    level = DeprecationLevel.WARNING
)
@Composable
fun SaveableAppBar(
    title: String,
    onClose: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    isLegacy: Boolean? = null
) {
    // The check icon is the only action, so onAction ignores which item arrived and always calls
    // onSave. The icon's description comes from the R.string.save resource.
    AppBar(
        title = title,
        modifier = modifier,
        navIcon = Icons.Filled.Close,
        actions = persistentListOf(
            ActionItem(Icons.Filled.Check, stringResource(R.string.save))
        ),
        onNavigation = onClose,
        isLegacy = isLegacy,
        scrollBehavior = scrollBehavior,
        onAction = { onSave() },
    )
}
