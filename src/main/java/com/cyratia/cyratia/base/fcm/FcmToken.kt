/*
 * Models the outcome of fetching a push token: usable token, or a rejection reason.
 */
package com.cyratia.cyratia.base.fcm

internal sealed class FcmToken {
    data class ValidToken(val token: String) : FcmToken()
    data class InvalidToken(val errorString: String, val t: Throwable? = null) : FcmToken()
}
