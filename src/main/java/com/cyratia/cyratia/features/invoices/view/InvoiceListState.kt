/*
 * Possible states of the due invoice list screen, with Success carrying its invoices and Error its
 * throwable.
 */
package com.cyratia.cyratia.features.invoices.view

import com.cyratia.cyratia.core.models.snapi.Invoice

sealed class InvoiceListState {
    object Loading : InvoiceListState()
    object Empty : InvoiceListState()
    data class Success(val invoices: List<Invoice>) : InvoiceListState()
    data class Error(val error: Throwable) : InvoiceListState()
}
