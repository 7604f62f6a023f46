/*
 * Runs onSuccess once and returns; the body has no suspension point.
 */
package com.cyratia.cyratia.features.payments.data

suspend fun invokeOnSuccess(onSuccess: () -> Unit) {
    onSuccess()
}
