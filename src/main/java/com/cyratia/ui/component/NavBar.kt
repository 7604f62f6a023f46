/*
 * Keeps the selected tab of a Material navigation bar in state that survives recreation, and
 * matches tabs to that state by their position in the list. NavBar seeds the state from
 * initialItemIndex only once, and builds one NavigationBarItem per NavItem with a badge slot and
 * an icon that switches on selection. A tap writes the local state before it hands the index to
 * onItemClick. The preview feeds four sample items, one of them badged.
 */
package com.cyratia.ui.component

import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.cyratia.ui.R
import com.cyratia.ui.model.NavItem

import kotlinx.collections.immutable.persistentListOf

/**
 * All four items use one vector for both states, so selection shows only through the bar's
 * indicator. The third item sets showBadge with the text "99+".
 */
@ThemePreviews
@Composable
fun NavBar_() = PreviewSurface {
    NavBar(
        navigationItems = persistentListOf(
            NavItem(
                "Home",
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                testTag = "home"
            ),
            NavItem(
                "Calendar",
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                testTag = "calendar"
            ),
            NavItem(
                "Messages",
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                showBadge = true,
                badgeText = "99+",
                testTag = "messages"
            ),
            NavItem(
                "More",
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                ImageVector.vectorResource(R.drawable.ic_info_rounded_fill0_wght400_grad0_opsz40),
                testTag = "more"
            ),

        ),
        initialItemIndex = 0,
        onItemClick = {}
    )
}

/**
 * Bottom navigation over [navigationItems]. The selected item (starting at [initialItemIndex])
 * shows its active icon; a tap selects the item and reports its index to [onItemClick].
 */
@Composable
fun NavBar(
    navigationItems: ImmutableList<NavItem>,
    initialItemIndex: Int = 0,
    onItemClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the selection across configuration changes, and initialItemIndex is
    // read only when no saved value exists. Changing initialItemIndex later therefore does not
    // move the selection. An index outside 0..lastIndex matches no item and leaves every item
    // unselected.
    var selectedIndex by rememberSaveable { mutableIntStateOf(initialItemIndex) }
    NavigationBar(modifier = modifier) {
        // Items are compared with the selection by position, so inserting or reordering items
        // shifts which item appears selected.
        navigationItems.forEachIndexed { index, item ->
            val selected = index == selectedIndex
            // The local index is set before the callback runs, so the caller cannot veto the
            // change. Tapping the item that is already selected still calls onItemClick.
            NavigationBarItem(
                selected = selected,
                onClick = {
                    selectedIndex = index
                    onItemClick(index)
                },
                icon = {
                    BadgedBox(
                        badge = {
                            if (item.showBadge) {
                                // With showBadge true and badgeText null, an empty Badge is drawn
                                // as a dot. badgeText is ignored while showBadge is false.
                                Badge { item.badgeText?.let { Text(it) } }
                            }
                        },
                    ) {
                        // The title serves as both the icon's content description and the visible
                        // label under it.
                        Icon(
                            imageVector = if (selected) item.activeIcon else item.inactiveIcon,
                            contentDescription = item.title,
                        )
                    }
                },
                label = { Text(item.title) },
                modifier = Modifier.testTag(item.testTag),
            )
        }
    }
}
