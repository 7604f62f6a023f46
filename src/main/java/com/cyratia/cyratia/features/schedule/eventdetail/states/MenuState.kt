/*
 * Picks a menu resource for the event detail screen from an optional team role and event.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.states

import androidx.annotation.MenuRes
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.TeamRole

data class MenuState(
    private val role: TeamRole?,
    private val event: Event?
) {
    @MenuRes
    fun getMenuResId(): Int {
        // The manager menus need a non-null manager-or-owner role and a non-null event that is not
        // league controlled; any other case, including a missing role or event, gets the normal
        // menu.
        return if (role != null && role.isManagerOrOwner && event != null && !event.isLeagueControlled) {
            if (event.isRepeating) {
                R.menu.menu_event_detail_tab_manager_repeating
            } else {
                R.menu.menu_event_detail_tab_manager_non_repeating
            }
        } else {
            R.menu.menu_event_detail_tab_normal
        }
    }
}
