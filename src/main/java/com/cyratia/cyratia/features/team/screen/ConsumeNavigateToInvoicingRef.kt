/*
 * Wraps TeamViewModel.consumeNavigateToInvoicing as a callable whose equality follows the wrapped
 * view model.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel

data class ConsumeNavigateToInvoicingRef(
    private val viewModel: TeamViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.consumeNavigateToInvoicing()
    }
}
