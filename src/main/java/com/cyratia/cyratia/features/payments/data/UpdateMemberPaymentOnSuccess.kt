/*
 * Wraps a success callback with a stored flag; invoking the object delivers that flag.
 */
package com.cyratia.cyratia.features.payments.data

internal class UpdateMemberPaymentOnSuccess(
    private val onSuccess: (isSuccess: Boolean) -> Unit,
    private val successBoolean: Boolean
) {

   operator fun invoke() {
       onSuccess.invoke(successBoolean)
    }
}
