/*
 * Result of a token update: the added device id, or an error with optional cause.
 */
package com.cyratia.cyratia.base.fcm

sealed class UpdateTokenSnapiResult {
    data class DeviceIdAdded(val deviceId: String): UpdateTokenSnapiResult()
    data class Error(
        val error: String,
        val t: Throwable? = null
    ): UpdateTokenSnapiResult()
}
