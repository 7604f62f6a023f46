/*
 * A WorkManager worker that reads a user id, a version name and a package name from its input
 * data, then fetches the current push token for that package. For a valid token, it compares the
 * token with the token, version and device id held in the private "push_preferences" store. Only
 * when an update is needed does it send the token to SnAPI and Firestore and then store the
 * returned device id, token and version. Failures on either remote side are logged and make the
 * job retry. An invalid token deletes the Firebase instance id and reports success.
 */
package com.cyratia.cyratia.base.fcm

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.iid.FirebaseInstanceId
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.base.fcm.FcmToken.InvalidToken
import com.cyratia.cyratia.base.fcm.FcmToken.ValidToken
import com.cyratia.cyratia.base.fcm.UpdateTokenOnSnapiAndFirestoreResult.UpdatedOnSnapiAndFirestore
import com.cyratia.cyratia.base.fcm.UpdateTokenOnSnapiAndFirestoreResult.UpdatingOnSnapiFailed
import com.cyratia.cyratia.base.fcm.UpdateTokenOnSnapiAndFirestoreResult.UpdatingOnSnapiSucceededButFirestoreFailed

class FcmTokenSaveTask(
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {
    /**
     * Lazy, so the preferences are opened on first use from the worker's application context.
     */
    private val pushPrefs: SharedPreferences by lazy {
        applicationContext.getSharedPreferences("push_preferences", Context.MODE_PRIVATE)
    }
    private val lumberjack = Lumberjack()
    override fun doWork(): Result {
        Log.d(TAG, "Worker launched")
        // createWorkRequest sets each of these keys; a missing one makes requireNotNull throw
        // IllegalArgumentException, which fails this run instead of returning a Result.
        val userId = requireNotNull(inputData.getString("user_id"))
        val versionName = requireNotNull(inputData.getString("version_name"))
        val packageName = requireNotNull(inputData.getString("package_name"))
        return doWork(userId, versionName, packageName)
    }


    private fun doWork(userId: String, versionName: String, packageName: String): Result {
        val token = FcmTokenRepo.getToken(packageName)
        Log.d(TAG, "is valid token: $token")
        return when (token) {
            is ValidToken -> getResultFromUpdatingTokenToSnapiAndFirestore(token, userId, versionName)
            is InvalidToken -> {
                Log.d(TAG, "Invalid token: $token")
                // Any failure inside is caught and logged, so this branch always ends in success
                // and WorkManager never retries an invalid token.
                tryToDeleteInstanceId()
                Result.success()
            }
        }
    }


    private fun getResultFromUpdatingTokenToSnapiAndFirestore(validToken: ValidToken, userId: String, currentVersionName: String): Result {
        val currentToken = validToken.token
        val savedToken = pushPrefs.savedToken
        val savedTokenVersion = pushPrefs.savedTokenVersion
        val savedGcmDeviceId = pushPrefs.savedGcmDeviceId
        val snapiClient = (applicationContext as CyraTiaApplication).networkingManager.snapiClient
        // When this is false, the worker succeeds at once without any network call and leaves the
        // saved values untouched.
        val shouldUpdateToken = FcmTokenRepo.shouldUpdateNewValidTokenReceived(savedToken, currentToken, currentVersionName, savedTokenVersion)
        Log.d(TAG, "***=> Should update token: $shouldUpdateToken")

        return if (shouldUpdateToken) {
            // The previously saved token and device id are passed along with the new token, user
            // id and version.
            return when (val updateResult = FcmTokenRepo.updateTokenToSnapiAndFirestore(snapiClient, currentToken, savedToken, savedGcmDeviceId,  userId, currentVersionName)) {
                is UpdatedOnSnapiAndFirestore -> {
                    Log.d(TAG, "***=> Saving to SNAPI and FIRESTORE Succeeded $updateResult")
                    // The stored values change only after both remote updates have succeeded;
                    // apply() writes asynchronously, so the worker returns without waiting for the
                    // disk write.
                    pushPrefs.saveGcmDeviceId(updateResult.deviceId)
                    pushPrefs.saveTokenAndVersionName(updateResult.token, updateResult.versionName)
                    Result.success()
                }
                is UpdatingOnSnapiSucceededButFirestoreFailed -> {
                    lumberjack.log("Worker failed when updating Firestore", updateResult.fireStoreError.t, attachToNextException = true, recordException = true)
                    // Both failure branches return retry without touching the preferences, so the
                    // next attempt starts from the same saved token, version and device id.
                    Result.retry()
                }
                is UpdatingOnSnapiFailed -> {
                    lumberjack.log("Worker failed when updating SnAPI", updateResult.snapiError.t, attachToNextException = true, recordException = true)
                    Result.retry()
                }
            }
        } else Result.success()
    }

    private fun tryToDeleteInstanceId() {
        try {
            // deleteInstanceId blocks the calling thread, which is acceptable here because
            // Worker.doWork runs off the main thread.
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (e: Throwable) {
            lumberjack.log("Worker failed when deleting FirebaseInstanceId", e, attachToNextException = true, recordException = true)
        }
    }

    companion object {
        @JvmStatic
        private val TAG = FcmTokenSaveTask::class.java.simpleName

        @JvmStatic
        val uniqueJobName = "cyratia_fcm_save_token"

        @JvmStatic
        fun createWorkRequest(userId: String, versionName: String, packageName: String): OneTimeWorkRequest {

            // These keys must match the ones doWork reads; their insertion order does not matter.
            val inputData = Data.Builder()
                    .putString("user_id", userId)
                    .putString("package_name", packageName)
                    .putString("version_name", versionName)
                    .build()
            return OneTimeWorkRequest.Builder(FcmTokenSaveTask::class.java)
                    .setInputData(inputData)
                    .build()
        }
    }

    /**
     * A null argument passed to putString removes that key, so a null token or version clears the
     * stored value.
     */
    private fun SharedPreferences.saveTokenAndVersionName(token: String?, versionName: String?) {
        edit()
                .putString("token", token)
                .putString("tokenVersion", versionName)
                .apply()
    }

    private fun SharedPreferences.saveGcmDeviceId(tokenId: String?) {
        edit()
                .putString("prefs_gcm_device_id", tokenId)
                .apply()
    }

    /**
     * All three getters return null until something has been saved, for example on the first run,
     * and that null is passed on to the repository.
     */
    private val SharedPreferences.savedGcmDeviceId : String? get() = getString("prefs_gcm_device_id", null)
    private val SharedPreferences.savedToken : String? get() = getString("token", null)
    private val SharedPreferences.savedTokenVersion : String? get() = getString("tokenVersion", null)
}
