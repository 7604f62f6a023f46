/*
 * Invoking it runs consumeNewInvoiceError; equality and hashCode follow the held view model.
 */
package com.cyratia.cyratia.features.team.screen

import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel

data class ConsumeNewInvoiceErrorRef(
    private val viewModel: TeamViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.consumeNewInvoiceError()
    }
}
