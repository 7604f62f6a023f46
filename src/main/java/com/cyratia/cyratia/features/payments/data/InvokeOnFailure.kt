/*
 * Passes the error straight to onFailure; the body has no suspension point.
 */
package com.cyratia.cyratia.features.payments.data

suspend fun invokeOnFailure(onFailure: (Throwable) -> Unit, error: Throwable) {
    onFailure(error)
}
