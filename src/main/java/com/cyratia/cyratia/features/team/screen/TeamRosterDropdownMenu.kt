package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.PopupMenu

/**
 * The roster's sort button and its popup of [TeamRoster.sortRosterMenuItems]. [isMenuShown] holds
 * whether the popup is open; picking an item reports its id and closes the popup.
 */
@Composable
internal fun dropdownMenu(
    isMenuShown: MutableState<Boolean>,
    router: Router,
    onMenuItemSelected: (Int) -> Unit,
) {
    IconButton(onClick = { isMenuShown.value = !isMenuShown.value }) {
        Icon(
            painter = painterResource(id = R.drawable.ic_sort),
            contentDescription = stringResource(id = R.string.accessibility_icon_sort),
        )
    }
    PopupMenu(
        expanded = isMenuShown.value,
        menuItems = TeamRoster.sortRosterMenuItems(),
        onDismissRequest = { isMenuShown.value = false },
        onItemClicked = { menuItem ->
            onMenuItemSelected(menuItem.id)
            isMenuShown.value = false
        },
    )
}
