/*
 * Suspend function object forwarding to TeamHome.navigateToInvoicing, holding router and view
 * model, which also define its equality.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router

data class NavigateToInvoicingAction(
    private val router: Router,
    private val vm: TeamViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        TeamHome.navigateToInvoicing(router, vm)
    }
}
