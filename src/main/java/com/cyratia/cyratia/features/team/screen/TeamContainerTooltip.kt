package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.features.team.state.ContainerState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import kotlinx.coroutines.flow.first

/**
 * Waits until the container state asks for the Discover tooltip, then shows it once, provided the
 * remote tooltip copy is complete, and records it as shown so it is not offered again.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun teamContainerEffect(
    analytics: CyraTiaAnalytics,
    vm: TeamViewModel,
    containerState: State<ContainerState>,
    tooltipState: TooltipState,
) {
    snapshotFlow { containerState.value.shouldShowDiscoverTooltip }.first { it }
    if (vm.getDiscoverTooltipData() != null) {
        vm.setDiscoverContentTooltipShown()
        tooltipState.show()
    }
}

/**
 * The Discover tooltip: the remote title, subtitle and call to action. The action opens the
 * Discover tab and closes the tooltip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TooltipScope.TeamContainerTooltip(
    vm: TeamViewModel,
    selectedNavItemIndex: MutableIntState,
    tooltipState: TooltipState,
) {
    val tooltipData = vm.getDiscoverTooltipData() ?: return
    RichTooltip(
        modifier = Modifier.testTag("discover_tooltip"),
        title = { Text(text = tooltipData.title) },
        action = {
            TextButton(
                onClick = {
                    tooltipState.dismiss()
                    selectedNavItemIndex.intValue = TeamContainer.NAV_INDEX_DISCOVER
                },
            ) {
                Text(text = tooltipData.cta)
            }
        },
    ) {
        Text(text = tooltipData.subtitle)
    }
}

/**
 * The bottom navigation bar the tooltip points at. The selected index is the tab index used by
 * TeamContainerInnerContent; the roster and messages badges come from the container state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TeamContainerTooltipAnchor(
    vm: TeamViewModel,
    selectedNavItemIndex: MutableIntState,
    tooltipState: TooltipState,
    containerState: State<ContainerState>,
    snackbarHostState: SnackbarHostState,
) {
    NavigationBar {
        TeamContainer.navItems(
            rosterBadge = containerState.value.rosterBadge,
            messagesBadge = containerState.value.messagesBadge,
            hasDiscoverUpdate = containerState.value.shouldShowDiscoverTooltip,
        ).forEachIndexed { index, item ->
            val isSelected = index == selectedNavItemIndex.intValue
            NavigationBarItem(
                selected = isSelected,
                onClick = {
                    // A snackbar belongs to the tab that showed it, so it goes away with the tab.
                    snackbarHostState.currentSnackbarData?.dismiss()
                    if (index == TeamContainer.NAV_INDEX_DISCOVER) {
                        tooltipState.dismiss()
                    }
                    selectedNavItemIndex.intValue = index
                },
                icon = {
                    BadgedBox(
                        badge = {
                            if (item.showBadge) {
                                Badge { item.badgeText?.takeIf { it.isNotEmpty() }?.let { Text(text = it) } }
                            }
                        },
                    ) {
                        Icon(
                            imageVector = if (isSelected) item.activeIcon else item.inactiveIcon,
                            contentDescription = null,
                        )
                    }
                },
                label = { Text(text = item.title) },
                modifier = Modifier.testTag(item.testTag),
            )
        }
    }
}
