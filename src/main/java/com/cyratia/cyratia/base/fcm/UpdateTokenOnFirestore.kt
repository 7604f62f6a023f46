/*
 * Outcome of registering a device token in Firestore: success with token and version, or an error
 * with an optional cause.
 */
package com.cyratia.cyratia.base.fcm

sealed class UpdateTokenOnFirestore {
    data class DeviceRegistered(val token: String, val versionName: String) :
        UpdateTokenOnFirestore()

    data class DeviceRegisteredError(
        val error: String,
        val t: Throwable? = null
    ) : UpdateTokenOnFirestore()
}
