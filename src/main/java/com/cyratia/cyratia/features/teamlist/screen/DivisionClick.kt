/*
 * Click callback that navigates the router to the destination carried by the captured division
 * item.
 */
package com.cyratia.cyratia.features.teamlist.screen

import com.cyratia.cyratia.features.teamlist.model.DivisionListItem
import com.cyratia.cyratia.navigation.Router

internal class DivisionClick(
    private val router: Router,
    private val division: DivisionListItem
) : () -> Unit {

    override fun invoke() {
        router.navigateTo(division.destination)
    }

}
