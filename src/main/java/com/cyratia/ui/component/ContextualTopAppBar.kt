package com.cyratia.ui.component

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.ui.R
import com.cyratia.ui.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * One line keeps long titles from growing the bar's height.
 */
private const val TITLE_MAX_LINES = 1

/**
 * A customizable and context-aware `TopAppBar` composable implementation that accommodates different navigation
 * styles and action sets.
 *
 * This composable supports two main modes:
 * 1. **Default Mode:**
 * The top app bar displays a title, navigation icon based on [navigationIconType],
 * [primaryActions], and a secondary action menu holding [secondaryActions].
 *
 * 2. **Contextual Mode:**
 * When [isContextual] is true, [contextualActions] are shown instead.
 * This is typically used in scenarios like multi-selection, where only OPTIONS are needed to act on
 * the selected items.
 *
 * Key Features:
 * - **Customizable Navigation Icon:** Supports CLOSE, BACK, or custom navigation.
 * - **Contextual Action Mode:** Displays contextual actions when in a specific mode.
 * - **Overflow Menu:** Shows [secondaryActions] in a dropdown menu.
 *
 * @param modifier The [Modifier] to be applied to the top app bar.
 * @param title The title text to be displayed on the top app bar.
 * @param navigationIconType The type of navigation icon to use. Defaults to [NavigationIconType.BACK].
 * @param customNavigationIcon A composable to be used as the navigation icon when [navigationIconType] is [NavigationIconType.CUSTOM].
 * @param onNavigationIconClick Callback triggered when the navigation icon is clicked.
 * @param primaryActions List of actions to be displayed in the top app bar in default mode.
 * @param secondaryActions List of actions to be displayed in the dropdown menu in default mode.
 * @param contextualActions List of actions to be displayed when in contextual mode.
 * @param isContextual Whether the top app bar is in contextual mode.
 * @param onActionClick Callback triggered when an action is clicked. Receives the action's name as a parameter.
 */
@Composable
fun ContextualTopAppBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    navigationIconType: NavigationIconType = NavigationIconType.BACK,
    customNavigationIcon: @Composable () -> Unit = {},
    onNavigationIconClick: () -> Unit = {},
    primaryActions: ImmutableList<Action>? = null,
    secondaryActions: ImmutableList<Action>? = null,
    contextualActions: ImmutableList<Action>? = null,
    isContextual: Boolean = false,
    onActionClick: (String) -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // A null title still passes a slot; it just emits nothing.
    ContextualTopAppBar(
        modifier = modifier,
        title = {
            if (title != null) {
                // The title is held to one line and ends in an ellipsis when too long.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = TITLE_MAX_LINES,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
        },
        navigationIconType = navigationIconType,
        customNavigationIcon = customNavigationIcon,
        onNavigationIconClick = onNavigationIconClick,
        primaryActions = primaryActions,
        secondaryActions = secondaryActions,
        contextualActions = contextualActions,
        isContextual = isContextual,
        onActionClick = onActionClick,
        windowInsets = windowInsets,
        colors = colors,
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Overloaded [ContextualTopAppBar] composable that allows for a custom title composable.
 *
 * @param modifier The [Modifier] to be applied to the top app bar.
 * @param title A composable to be used as the title of the top app bar.
 * @param navigationIconType The type of navigation icon to use. Defaults to [NavigationIconType.BACK].
 * @param customNavigationIcon A composable to be used as the navigation icon when [navigationIconType] is [NavigationIconType.CUSTOM].
 * @param onNavigationIconClick Callback triggered when the navigation icon is clicked.
 * @param primaryActions List of actions to be displayed in the top app bar in default mode.
 * @param secondaryActions List of actions to be displayed in the dropdown menu in default mode.
 * @param contextualActions List of actions to be displayed when in contextual mode.
 * @param isContextual Whether the top app bar is in contextual mode.
 * @param onActionClick Callback triggered when an action is clicked. Receives the action's name as a parameter.
 */
@Composable
fun ContextualTopAppBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    navigationIconType: NavigationIconType = NavigationIconType.BACK,
    customNavigationIcon: @Composable () -> Unit = {},
    onNavigationIconClick: () -> Unit = {},
    primaryActions: ImmutableList<Action>? = null,
    secondaryActions: ImmutableList<Action>? = null,
    contextualActions: ImmutableList<Action>? = null,
    isContextual: Boolean = false,
    onActionClick: (String) -> Unit = {},
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    scrollBehavior: TopAppBarScrollBehavior? = null,
) {
    // Kept across recompositions. It is set only by the overflow button and cleared only by
    // dismissal or by choosing an item.
    var showSecondaryActionMenu by remember { mutableStateOf(false) }

    val navigationIconRes: Int = when (navigationIconType) {
        NavigationIconType.CLOSE -> R.drawable.ic_close_rounded_fill0_wght400_grad0_opsz24
        NavigationIconType.BACK -> R.drawable.ic_arrow_back_rounded_fill0_wght400_grad0_opsz24
        // -1 never reaches painterResource. CUSTOM renders customNavigationIcon, and contextual
        // mode draws its own close icon.
        NavigationIconType.CUSTOM -> -1
    }

    val navigationIconDescription: Int = when (navigationIconType) {
        NavigationIconType.CLOSE -> R.string.contextual_top_app_bar_close
        NavigationIconType.BACK -> R.string.contextual_top_app_bar_back
        // -1 never reaches stringResource, for the same reason as the icon above.
        NavigationIconType.CUSTOM -> -1
    }

    // In contextual mode the bar takes the primary container color, which marks the mode visually.
    val colorContainer: Color =
        if (isContextual) MaterialTheme.colorScheme.primaryContainer
        else Color.Unspecified

    // The copied colors always replace the caller's containerColor: primaryContainer in contextual
    // mode, Color.Unspecified otherwise.
    TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = {
            if (isContextual) {
                // Contextual mode always shows the close icon, whatever navigationIconType is,
                // even CUSTOM. The same onNavigationIconClick serves both modes.
                IconButton(onClick = { onNavigationIconClick() }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close_rounded_fill0_wght400_grad0_opsz24),
                        contentDescription = stringResource(R.string.contextual_top_app_bar_close)
                    )
                }
            } else {
                when (navigationIconType) {
                    NavigationIconType.CUSTOM -> customNavigationIcon()
                    NavigationIconType.CLOSE, NavigationIconType.BACK ->
                        IconButton(onClick = { onNavigationIconClick() }) {
                            Icon(
                                painter = painterResource(navigationIconRes),
                                contentDescription = stringResource(navigationIconDescription)
                            )
                        }
                }
            }
        },
        actions = {
            if (isContextual) {
                // Only the action's id reaches onActionClick (its callers take an actionId). A
                // null list shows no actions.
                contextualActions?.forEach { action ->
                    AppBarAction(action) { onActionClick(it.id) }
                }
            } else {
                primaryActions?.forEach { action ->
                    AppBarAction(action) { onActionClick(it.id) }
                }
                // Null and empty lists both hide the overflow button, so no empty menu can open.
                // The isNullOrEmpty contract smart-casts secondaryActions to non-null below.
                if (!secondaryActions.isNullOrEmpty()) {
                    IconButton(onClick = { showSecondaryActionMenu = true }) {
                        Icon(
                            Icons.Filled.MoreVert,
                            contentDescription = "",
                        )
                    }
                    DropdownMenu(
                        expanded = showSecondaryActionMenu,
                        onDismissRequest = { showSecondaryActionMenu = false },
                    ) {
                        secondaryActions.forEach { action ->
                            AppBarAction(action) {
                                // Any selection closes the menu before the click is forwarded.
                                // Without this it would stay open after an item is chosen.
                                showSecondaryActionMenu = false
                                onActionClick(it.id)
                            }
                        }
                    }
                }
            }
        },
        windowInsets = windowInsets,
        colors = colors.copy(containerColor = colorContainer),
        scrollBehavior = scrollBehavior,
    )
}

@Composable
private fun AppBarAction(action: Action, onActionClick: (Action) -> Unit) {
    // A null icon falls back to a text button labelled with the name. With an icon, the name
    // becomes its content description.
    if (action.iconDrawableResourceId == null) {
        TextButton(onClick = { onActionClick(action) }) { Text(action.name) }
    } else {
        IconButton(onClick = { onActionClick(action) }) {
            Icon(
                painter = painterResource(action.iconDrawableResourceId),
                contentDescription = action.name
            )
        }
    }

}

@Preview(
    name = "DefaultTopAppBar",
    showBackground = true,
)
@Composable
private fun PreviewDefaultTopAppBar() {
    AppTheme {
        ContextualTopAppBar(title = "Title")
    }
}

@Preview(
    name = "ContextualTopAppBar",
    showBackground = true,
)
@Composable
private fun PreviewContextualModeTopAppBar() {
    AppTheme {
        // Contextual mode with no actions shows only the close icon on the primary container
        // color.
        ContextualTopAppBar(title = "Title", isContextual = true)
    }
}

@Preview(
    name = "DefaultTopAppBarWithoutEnoughActions",
    showBackground = true,
)
@Composable
private fun PreviewDefaultTopAppBarWithoutEnoughActions() {
    AppTheme {
        ContextualTopAppBar(title = "Title")
    }
}
