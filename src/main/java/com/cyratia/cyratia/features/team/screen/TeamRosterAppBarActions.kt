/*
 * Renders the roster screen's top-bar actions: close, search, sort with its popup menu, and a menu
 * button. All of them are hidden while the search field is shown. The search and sort buttons only
 * flip the MutableState flags the caller passes in, so the caller's recomposition decides when the
 * search field opens and the popup expands. Choosing a sort option reports the item id through
 * onSortRosterAction and then closes the popup.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.base.navigation.teamMenu
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.PopupMenu
import com.cyratia.ui.model.MenuItem

internal class TeamRosterAppBarActions(
    private val router: Router,
    private val isSearchRosterFieldShown: MutableState<Boolean>,
    private val isSortRosterMenuShown: MutableState<Boolean>,
    private val onSortRosterAction: (Int) -> Unit
) {
    @Composable
    operator fun invoke(topAppBar: RowScope) {
        // When the search flag is true nothing here is emitted, not even the popup, so the
        // caller's search field has the action area to itself.
        if (!isSearchRosterFieldShown.value) {
            IconButton(
                onClick = remember(router) { {
                    // Close goes back to the team list with modal animations. The lambda is
                    // remembered per router, so a new router instance gets a new handler.
                    router.navigateTo(teamList(), NavigationAnimations.modalAnimations)
                } },
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.accessibility_icon_close),
                )
            }
            // Toggles the caller's flag; this class never reads it back except to hide the whole
            // action row above.
            IconButton(
                onClick = remember(isSearchRosterFieldShown) {
                    { isSearchRosterFieldShown.value = !isSearchRosterFieldShown.value }
                }
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = stringResource(id = R.string.accessibility_icon_search),
                )
            }

            // Toggles rather than sets, so tapping sort while the popup is open closes it again.
            IconButton(
                onClick = remember(isSortRosterMenuShown) {
                    { isSortRosterMenuShown.value = !isSortRosterMenuShown.value }
                },
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_sort),
                    contentDescription = stringResource(id = R.string.accessibility_icon_sort),
                )
            }

            PopupMenu(
                expanded = isSortRosterMenuShown.value,
                menuItems = TeamRoster.sortRosterMenuItems(),
                onDismissRequest = remember(isSortRosterMenuShown) { {
                    // Dismissal only clears the flag, and no sort callback fires.
                    isSortRosterMenuShown.value = false
                } },
                onItemClicked = remember(onSortRosterAction, isSortRosterMenuShown) { { menuItem: MenuItem ->
                    onSortRosterAction(menuItem.id)
                    // The flag is cleared after the callback runs, so a chosen option always
                    // closes the popup.
                    isSortRosterMenuShown.value = false
                } }
            )

            IconButton(
                onClick = remember(router) { {
                    router.navigateTo(teamMenu(), NavigationAnimations.modalAnimations)
                } },
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_menu),
                    contentDescription = stringResource(id = R.string.accessibility_icon_menu),
                )
            }
        }
    }
}
