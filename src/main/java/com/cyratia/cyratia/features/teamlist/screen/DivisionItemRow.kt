/*
 * Draws one division row of a lazy list: the item at the index is shown as an avatar item whose
 * click handler is remembered per router and item, then a divider follows unless it is the last
 * division.
 */
package com.cyratia.cyratia.features.teamlist.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.features.teamlist.model.DivisionListItem
import com.cyratia.cyratia.features.teamlist.states.TeamListState
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.AvatarWithBadgeListItem
import com.cyratia.ui.theme.Padding

internal class DivisionItemRow(
    private val items: List<Any?>,
    private val router: Router,
    private val state: TeamListState,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at this index is not a DivisionListItem.
        val item = items[index] as DivisionListItem
        AvatarWithBadgeListItem(
            avatarUrl = item.avatarUrl,
            title = item.title,
            description = item.description,
            onClick = remember(router, item) {
                DivisionClick(router, item)
            }
        )
        // The last index comes from the state's divisionListItems, and a state that is not
        // TeamList throws here; with 3 divisions, indices 0 and 1 get a divider and 2 does not.
        if (index < (state as TeamListState.TeamList).divisionListItems.lastIndex) {
            Divider(
                modifier = Modifier.padding(
                    horizontal = Padding.medium
                )
            )
        }
    }
}
