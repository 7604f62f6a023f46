/*
 * Stripe account form states: loading, a form of field entries, or an error.
 */
package com.cyratia.cyratia.features.invoicing.state

import com.cyratia.cyratia.features.invoicing.models.FieldEntryData

sealed class CreateStripeAccountState {
    object Loading : CreateStripeAccountState()
    /**
     * Because this is a data class, flipping validationFailureToggle alone yields a state unequal
     * to the previous one.
     */
    data class Success(
        val list: List<FieldEntryData>,
        val cardLabels: List<String>,
        val validationFailureToggle: Boolean,
    ) : CreateStripeAccountState()

    data class Error(val throwable: Throwable) : CreateStripeAccountState()
}
