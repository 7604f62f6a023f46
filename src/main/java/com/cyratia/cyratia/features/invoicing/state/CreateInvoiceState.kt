/*
 * Invoice creation status: Loading or Success, both payload-free singletons.
 */
package com.cyratia.cyratia.features.invoicing.state

sealed class CreateInvoiceState {
    data object Loading : CreateInvoiceState()
    data object Success : CreateInvoiceState()
}
