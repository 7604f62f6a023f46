/*
 * Passes a failed update's error straight to the caller's failure callback.
 */
package com.cyratia.cyratia.features.payments.data

internal suspend fun onUpdateFailure(onFailure: (Throwable) -> Unit, error: Throwable) {
    onFailure.invoke(error)
}
