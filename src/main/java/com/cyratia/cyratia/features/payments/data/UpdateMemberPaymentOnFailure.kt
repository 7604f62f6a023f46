/*
 * Wraps a failure callback with its error; invoking the object delivers that error.
 */
package com.cyratia.cyratia.features.payments.data

internal class UpdateMemberPaymentOnFailure(
    private val onFailure: (throwable: Throwable) -> Unit,
    private val error: Throwable
) {
    operator fun invoke() {
        onFailure.invoke(error)
    }
}
