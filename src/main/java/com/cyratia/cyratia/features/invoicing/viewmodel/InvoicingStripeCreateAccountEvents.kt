/*
 * Defines the one-off events from creating a Stripe account: a navigation request, or an error
 * message from submitting the form.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel

import java.util.UUID

sealed class InvoicingStripeCreateAccountEvents {
    data class Navigate(
        val navigation: InvoicingCreateStripeAccountViewModel.Navigation
    ) : InvoicingStripeCreateAccountEvents()

    /**
     * The random default id means two errors with the same message are not equal as data-class
     * values.
     */
    data class ErrorSubmittingFormFields(
        val errorMessage: String,
        val id: UUID = UUID.randomUUID()
    ) : InvoicingStripeCreateAccountEvents()
}
