package com.cyratia.cyratia.base.compose.component.collapsible.topbar

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import com.cyratia.ui.model.ActionItem
import kotlin.math.roundToInt

/** Scroll behavior of [TSCollapsibleAppBar]; its state's collapsedFraction runs 0 (open) to 1. */
@OptIn(ExperimentalMaterial3Api::class)
typealias TopAppBarScrollBehavior = androidx.compose.material3.TopAppBarScrollBehavior

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberCollapsibleTopAppBarState(): TopAppBarState = rememberTopAppBarState()

@OptIn(ExperimentalMaterial3Api::class)
object CollapsibleTopAppBarDefaults {
    /** The header collapses as content scrolls up and expands again only once content is at its top. */
    @Composable
    fun exitUntilCollapsedScrollBehavior(state: TopAppBarState): TopAppBarScrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(state)
}

/**
 * A top app bar with a header below it that collapses away while the content scrolls (driven by
 * [scrollBehavior], whose nestedScrollConnection the scrolling content must use). The bar keeps
 * the title, the navigation icon, the action icons and the [menuContent] (e.g. a DropdownMenu
 * anchored to the actions).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TSCollapsibleAppBar(
    titleText: String,
    headerContent: @Composable () -> Unit,
    subtitleText: String? = null,
    navigationIcon: ImageVector,
    actionItems: List<ActionItem> = emptyList(),
    onActionItemClick: (ActionItem) -> Unit = {},
    menuContent: @Composable () -> Unit = {},
    scrollBehavior: TopAppBarScrollBehavior,
    onNavigateBack: () -> Unit,
) {
    Column {
        TopAppBar(
            title = {
                Column {
                    Text(text = titleText, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    if (subtitleText != null) {
                        Text(text = subtitleText, style = MaterialTheme.typography.bodySmall, maxLines = 1)
                    }
                }
            },
            navigationIcon = {
                IconButton(onClick = onNavigateBack) {
                    Icon(imageVector = navigationIcon, contentDescription = null)
                }
            },
            actions = {
                actionItems.forEach { item ->
                    IconButton(onClick = { onActionItemClick(item) }) {
                        Icon(imageVector = item.icon, contentDescription = item.description)
                    }
                }
                menuContent()
            },
        )
        // The header is measured at its full height; the scroll state's offset (0 down to minus
        // that height) decides how much of it shows, and the hidden part slides up under the bar.
        val state = scrollBehavior.state
        Layout(content = headerContent, modifier = Modifier.clipToBounds()) { measurables, constraints ->
            val placeables = measurables.map {
                it.measure(constraints.copy(minHeight = 0, maxHeight = Constraints.Infinity))
            }
            val fullHeight = placeables.maxOfOrNull { it.height } ?: 0
            if (state.heightOffsetLimit != -fullHeight.toFloat()) {
                state.heightOffsetLimit = -fullHeight.toFloat()
            }
            val visibleHeight = (fullHeight + state.heightOffset).roundToInt().coerceIn(0, fullHeight)
            layout(constraints.maxWidth, visibleHeight) {
                placeables.forEach { it.place(0, visibleHeight - fullHeight) }
            }
        }
    }
}
