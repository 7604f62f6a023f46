/*
 * Fetches the Firebase messaging token, screens out unusable values, and registers a usable token
 * with the Snapi backend and through Firebase callable functions. Callers get an FcmToken from
 * getToken. They use shouldUpdateNewValidTokenReceived to decide whether the stored token or
 * version has changed, and then call updateTokenToSnapiAndFirestore. That method runs the Snapi
 * create-or-update call first and reaches the Firestore registration only when Snapi returns a
 * device id, folding both outcomes into one result type. Every step blocks the calling thread
 * through Tasks.await or runBlocking, so these methods belong off the main thread.
 */
package com.cyratia.cyratia.base.fcm

import androidx.annotation.VisibleForTesting
import com.google.android.gms.tasks.Tasks
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.iid.FirebaseInstanceId
import com.cyratia.cyratia.api.client.SnapiClient
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.api.models.snapi.Data
import com.cyratia.cyratia.api.models.snapi.SnapiExceptionFactory
import com.cyratia.cyratia.api.models.snapi.Template
import com.cyratia.cyratia.api.utils.toRequestBody
import com.cyratia.cyratia.core.models.snapi.GcmDevice
import kotlinx.coroutines.runBlocking
import java.util.Locale

internal object FcmTokenRepo {
    /**
     * Blocks on the instance-id task and returns InvalidToken for a null, empty, placeholder or
     * package-name token. Any exception from the wait, including Tasks.await rejecting a
     * main-thread call, becomes InvalidToken carrying the cause.
     */
    fun getToken(packageName: String): FcmToken =
        FirebaseInstanceId.getInstance().instanceId.let { instanceId ->
            try {
                val result = Tasks.await(instanceId)
                // Because let is inline, this return exits getToken itself.
                val token = result?.token ?: return FcmToken.InvalidToken("Token is null")
                when {
                    token.isEmpty() -> FcmToken.InvalidToken("Token is empty")
                    // Matching ignores case: a token of "null" uppercases to "NULL" and is
                    // rejected.
                    invalidTokens.contains(token.uppercase(Locale.getDefault())) -> FcmToken.InvalidToken(
                        "Token is invalid: $token"
                    )
                    // This check also ignores case, so token "com.example.app" with package
                    // "COM.EXAMPLE.APP" is rejected.
                    token.uppercase(Locale.getDefault()) == packageName.uppercase(Locale.getDefault()) -> FcmToken.InvalidToken(
                        "Token matches package name: $token"
                    )

                    else -> FcmToken.ValidToken(token)
                }
            } catch (e: Exception) {
                FcmToken.InvalidToken("Exception during token retrieval", e)
            }

        }

    /**
     * Snapi is tried first, and Firestore is contacted only after Snapi yields a device id. A
     * Snapi failure returns UpdatingOnSnapiFailed without touching Firestore.
     */
    fun updateTokenToSnapiAndFirestore(
        snapiClient: SnapiClient,
        newToken: String,
        oldToken: String?,
        oldDeviceId: String?,
        userId: String,
        currentVersionName: String
    ): UpdateTokenOnSnapiAndFirestoreResult {
        val updateResult = updateTokenOnSnapi(
            snapiClient,
            newToken,
            oldDeviceId,
            currentVersionName
        )

        return when (updateResult) {
            is UpdateTokenSnapiResult.DeviceIdAdded -> {

                val firestoreResult =
                    updateTokenOnFirestore(userId, currentVersionName, newToken, oldToken)

                // A Firestore failure still carries the Snapi result, so the new device id stays
                // available to the caller.
                when (firestoreResult) {
                    is UpdateTokenOnFirestore.DeviceRegistered -> UpdateTokenOnSnapiAndFirestoreResult.UpdatedOnSnapiAndFirestore(
                        updateResult.deviceId, newToken, currentVersionName
                    )

                    is UpdateTokenOnFirestore.DeviceRegisteredError -> UpdateTokenOnSnapiAndFirestoreResult.UpdatingOnSnapiSucceededButFirestoreFailed(
                        updateResult, firestoreResult
                    )
                }
            }
            is UpdateTokenSnapiResult.Error -> UpdateTokenOnSnapiAndFirestoreResult.UpdatingOnSnapiFailed(
                updateResult
            )
        }
    }

    /**
     * Returns true when there is no usable stored token, the token changed, or the app version
     * changed. For example, old and new token "abc" with versions "1.2" and "1.3" gives true,
     * while equal tokens and equal versions give false.
     */
    fun shouldUpdateNewValidTokenReceived(
        oldToken: String?,
        newToken: String,
        currentVersionName: String,
        oldVersionName: String?
    ) =
        oldToken.isNullOrBlank() || oldToken != newToken || currentVersionName != oldVersionName

    /**
     * Blocks via runBlocking. With a known device id the existing Snapi device is updated;
     * otherwise a new one is created, and both calls send the same registration_id/app_version
     * template.
     */
    private fun updateTokenOnSnapi(
        snapiClient: SnapiClient,
        token: String,
        deviceId: String?,
        versionName: String
    ): UpdateTokenSnapiResult =
        runBlocking {
            try {
                val networkResponse = if (deviceId != null) {
                    snapiClient.updateGcmDevice(
                        deviceId,
                        getTemplateForSnapiDeviceCall(token, versionName).toRequestBody()
                    )
                } else {
                    snapiClient.createGcmDevice(
                        getTemplateForSnapiDeviceCall(
                            token,
                            versionName
                        ).toRequestBody()
                    )
                }
                // Each non-success response kind maps to Error, and ApiError turns its status code
                // and server message into an exception via SnapiExceptionFactory.
                when (networkResponse) {
                    is NetworkResponse.Success -> {
                        // Only the first item of the response collection is read, so a success
                        // with no parsable item is still reported as Error, without a cause.
                        val gcmDevice =
                            networkResponse.body?.collection?.items?.firstOrNull()
                                ?.let { GcmDevice.fromItem(it) }
                        if (gcmDevice != null) {
                            UpdateTokenSnapiResult.DeviceIdAdded(gcmDevice.id)
                        } else UpdateTokenSnapiResult.Error("Error while uploading device id")
                    }
                    is NetworkResponse.ApiError -> UpdateTokenSnapiResult.Error(
                        "Error while uploading device id", SnapiExceptionFactory.createFromErrorCode(
                            networkResponse.code,
                            networkResponse.body?.collection?.error?.message
                        )
                    )
                    is NetworkResponse.NetworkError -> UpdateTokenSnapiResult.Error(
                        "Error while uploading device id", networkResponse.error
                    )
                    is NetworkResponse.UnknownError -> UpdateTokenSnapiResult.Error(
                        "Error while uploading device id", networkResponse.error
                    )
                }
            } catch (throwable: Throwable) {
                // Catching Throwable means anything thrown by the client comes back as Error
                // instead of propagating.
                UpdateTokenSnapiResult.Error(
                    "Error while uploading device id",
                    throwable
                )
            }
        }

    /**
     * Unregisters the old token when there is one that differs from the new token, then registers
     * the new one through the unregisterDevice and registerDevice callables.
     */
    private fun updateTokenOnFirestore(
        userId: String,
        versionName: String,
        token: String,
        oldToken: String?
    ): UpdateTokenOnFirestore {


        val params: HashMap<String, String?> = HashMap()
        params["user_id"] = userId
        params["application_version"] = versionName
        params["application_platform"] = "android"
        params["token"] = token

        val unregisterDeviceTask =
            if (oldToken == null || token == oldToken) {
                // No old token, or an unchanged one, needs no unregister call, so an
                // already-completed task is used instead.
                Tasks.forResult(Any())
            } else {
                val unregisterParams: HashMap<String, String?> = HashMap()
                unregisterParams["user_id"] = userId
                unregisterParams["token"] = oldToken
                FirebaseFunctions.getInstance()
                    .getHttpsCallable("unregisterDevice")
                    .call(unregisterParams)
            }

        // The registerDevice call is started here, and the continuation below only hands back this
        // task.
        val registerDeviceTask = FirebaseFunctions.getInstance()
            .getHttpsCallable("registerDevice")
            .call(params)

        return try {
            // The awaited outcome is that of registerDeviceTask alone, since continueWithTask
            // returns it whether or not the unregister call failed. A failure of the awaited task
            // becomes DeviceRegisteredError.
            Tasks.await(unregisterDeviceTask.continueWithTask { registerDeviceTask })
            UpdateTokenOnFirestore.DeviceRegistered(token, versionName)
        } catch (e: Exception) {
            UpdateTokenOnFirestore.DeviceRegisteredError(
                "Failed registering device on firestore",
                e
            )
        }
    }

    /**
     * Entries are uppercase because getToken compares them against the uppercased token.
     */
    private val invalidTokens = listOf("MESSENGER", "AP", "NULL")

    /**
     * Builds the two-field body, registration_id and app_version, shared by the create and update
     * device calls.
     */
    @VisibleForTesting
    internal fun getTemplateForSnapiDeviceCall(
        token: String,
        versionName: String
    ): Template =
        Template(listOf(Data("registration_id", token), Data("app_version", versionName)))
}
