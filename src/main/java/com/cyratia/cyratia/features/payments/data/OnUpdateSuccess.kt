/*
 * Signals a completed update by running the caller's success callback, nothing else.
 */
package com.cyratia.cyratia.features.payments.data

internal suspend fun onUpdateSuccess(onSuccess: () -> Unit) {
    onSuccess.invoke()
}
