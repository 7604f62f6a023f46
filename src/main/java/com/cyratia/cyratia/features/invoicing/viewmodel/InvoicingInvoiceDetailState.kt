/*
 * Represents the invoice detail screen as either loading, with a flag for saving, or showing
 * loaded invoice data.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

sealed class InvoicingInvoiceDetailState {
    data class Loading(val isSaving: Boolean) : InvoicingInvoiceDetailState()
    data class Success(val data: InvoicingInvoiceDetailData) : InvoicingInvoiceDetailState()
}
