/*
 * Draws the roster row for one list index; clicking it navigates to that member's detail, built
 * from the view model's team and role ids.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.cyratia.cyratia.base.compose.component.RosterRow
import com.cyratia.cyratia.base.navigation.memberDetail
import com.cyratia.cyratia.features.team.model.RosterItem
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router

class RosterItemContent(
    private val items: List<Any?>,
    private val router: Router,
    private val vm: TeamViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item at this index must be a RosterItem, or the cast throws.
        val item = items[index] as RosterItem

        // The ids are read from vm at click time, not when the row is composed.
        RosterRow(
            item = item,
            onClick = {
                val action = memberDetail(
                    teamId = vm.teamId,
                    roleId = vm.roleId,
                    selectedMemberId = item.id
                )
                router.navigateTo(action)
            }
        )
    }
}
