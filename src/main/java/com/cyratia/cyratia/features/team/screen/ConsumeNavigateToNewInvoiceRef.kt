/*
 * Calls consumeNavigateToNewInvoice when invoked; instances holding the same view model compare
 * equal.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel

data class ConsumeNavigateToNewInvoiceRef(
    private val viewModel: TeamViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.consumeNavigateToNewInvoice()
    }
}
