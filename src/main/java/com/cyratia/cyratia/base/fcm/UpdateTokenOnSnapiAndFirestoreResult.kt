/*
 * Combined outcome of updating the token on SnAPI and then Firestore. It separates full success, a
 * SnAPI failure, and a Firestore failure after SnAPI succeeded, which keeps the SnAPI success.
 */
package com.cyratia.cyratia.base.fcm

sealed class UpdateTokenOnSnapiAndFirestoreResult {
    data class UpdatedOnSnapiAndFirestore(
        val deviceId: String,
        val token: String,
        val versionName: String
    ) : UpdateTokenOnSnapiAndFirestoreResult()

    data class UpdatingOnSnapiFailed(val snapiError: UpdateTokenSnapiResult.Error) :
        UpdateTokenOnSnapiAndFirestoreResult()

    data class UpdatingOnSnapiSucceededButFirestoreFailed(
        val snapiSuccessResult: UpdateTokenSnapiResult.DeviceIdAdded,
        val fireStoreError: UpdateTokenOnFirestore.DeviceRegisteredError
    ) : UpdateTokenOnSnapiAndFirestoreResult()
}
