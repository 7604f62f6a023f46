/*
 * Suspendable callable that delegates to TeamHome.navigateToCreateInvoice with the stored router
 * and view model; data-class equality compares both.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router

data class NavigateToCreateInvoiceAction(
    private val router: Router,
    private val vm: TeamViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        TeamHome.navigateToCreateInvoice(router, vm)
    }
}
