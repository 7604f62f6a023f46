/*
 * Runs as a WorkManager job that reads a user id, version name and package name from its input
 * data, then gets the FCM token for that package from FcmTokenRepo. For a valid token, it compares
 * the token with the token and version stored in AppPrefs. If the repo decides an update is due,
 * it pushes the token to SnAPI and Firestore and stores the returned device id, token and version.
 * An invalid token makes it delete the Firebase instance id and finish successfully.
 * createWorkRequest writes the input keys that doWork reads, and Factory builds the worker with
 * the SnapiClient taken from NetworkingManager.
 */
package com.cyratia.cyratia.base.fcm

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.firebase.iid.FirebaseInstanceId
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.client.SnapiClient
import com.cyratia.cyratia.base.di.factory.ChildWorkerFactory
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject

class FcmTokenSaveWorker(
    private val appPrefs: AppPrefs,
    private val snapiClient: SnapiClient,
    context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    override fun doWork(): Result {
        Log.d(TAG, "Worker launched")

        // requireNotNull throws if any key is absent, so the request must be built with the same
        // keys that createWorkRequest uses.
        val userId = requireNotNull(inputData.getString(USER_ID_KEY))
        val versionName = requireNotNull(inputData.getString(VERSION_NUM_KEY))
        val packageName = requireNotNull(inputData.getString(PACKAGE_KEY))

        return doWork(userId, versionName, packageName)
    }

    private fun doWork(userId: String, versionName: String, packageName: String): Result {
        val inputToken = FcmTokenRepo.getToken(packageName)
        Log.d(TAG, "is valid token: $inputToken")
        // FcmToken has two subtypes here, so the when covers both cases without an else branch.
        return when (inputToken) {
            is FcmToken.ValidToken -> {
                return getResultFromUpdatingTokenToSnapiAndFirestore(
                    inputToken,
                    userId,
                    versionName
                )
            }
            is FcmToken.InvalidToken -> {
                Log.d(TAG, "Invalid token: $inputToken")
                tryToDeleteInstanceId()
                // This reports success rather than retry, even when the delete in
                // tryToDeleteInstanceId failed and was only logged.
                return Result.success()
            }
        }
    }

    private fun getResultFromUpdatingTokenToSnapiAndFirestore(
        validToken: FcmToken.ValidToken,
        userId: String,
        currentVersionName: String
    ): Result {
        val token = validToken.token
        // These values come from the last fully successful save, so they are the baseline that the
        // new token and current version are compared against.
        val oldToken = appPrefs.fcmToken
        val oldTokenVersionName = appPrefs.fcmTokenVersion
        val deviceId = appPrefs.gcmDeviceId
        val shouldUpdateNewTokenReceived = FcmTokenRepo.shouldUpdateNewValidTokenReceived(
            oldToken,
            token,
            currentVersionName,
            oldTokenVersionName
        )
        Log.d(TAG, "***=> Should update token: $shouldUpdateNewTokenReceived")
        return if (shouldUpdateNewTokenReceived) {
            val result = FcmTokenRepo.updateTokenToSnapiAndFirestore(
                snapiClient,
                token,
                oldToken,
                deviceId,
                userId,
                currentVersionName
            )
            return when (result) {
                is UpdateTokenOnSnapiAndFirestoreResult.UpdatedOnSnapiAndFirestore -> {
                    Log.d(
                        TAG,
                        "***=> Saving to SNAPI and FIRESTORE Succeeded $result"
                    )
                    // AppPrefs is written only on full success, so a retried run still compares
                    // against the previous values. The stored values come from the result, not the
                    // local variables.
                    appPrefs.gcmDeviceId = result.deviceId
                    appPrefs.fcmToken = result.token
                    appPrefs.fcmTokenVersion = result.versionName
                    Result.success()
                }
                is UpdateTokenOnSnapiAndFirestoreResult.UpdatingOnSnapiFailed -> {
                    lumberjack.log(
                        "Worker failed when updating SnAPI",
                        result.snapiError.t
                    )
                    // A retry lets WorkManager reschedule the job, and AppPrefs stays unchanged.
                    Result.retry()
                }
                is UpdateTokenOnSnapiAndFirestoreResult.UpdatingOnSnapiSucceededButFirestoreFailed -> {
                    lumberjack.log(
                        "Worker failed when updating Firestore",
                        result.fireStoreError.t
                    )
                    // Even though SnAPI succeeded, the whole update is retried, and its device id
                    // is not saved.
                    Result.retry()
                }
            }
        } else {
            // When no update is needed, the job finishes without any network call.
            Result.success()
        }
    }

    private fun tryToDeleteInstanceId() {
        try {
            FirebaseInstanceId.getInstance().deleteInstanceId()
        } catch (t: Throwable) {
            lumberjack.log("Worker failed when deleting FirebaseInstanceId", t)
        }
    }

    /**
     * Factory receives its dependencies through injection and passes the SnapiClient held by
     * NetworkingManager into the worker.
     */
    class Factory @Inject constructor(
        val appPrefs: AppPrefs,
        val networkingManager: NetworkingManager
    ) :
        ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): Worker {
            return FcmTokenSaveWorker(
                appPrefs,
                networkingManager.snapiClient,
                appContext,
                params
            )
        }
    }

    private val lumberjack: Lumberjack = Lumberjack()
    companion object {
        private const val TAG = "FcmTokenSaveWorker"
        private const val USER_ID_KEY = "user_id"
        private const val VERSION_NUM_KEY = "version_name"
        private const val PACKAGE_KEY = "package_name"

        @JvmStatic
        val uniqueJobName: String = "cyratia_fcm_save_token"

        @JvmStatic
        fun createWorkRequest(
            userId: String,
            versionName: String,
            packageName: String
        ): OneTimeWorkRequest {
            // These keys must match the ones read in doWork. No constraints or backoff are set
            // here, so WorkManager defaults apply.
            val data = Data.Builder()
                .putString(USER_ID_KEY, userId)
                .putString(PACKAGE_KEY, packageName)
                .putString(VERSION_NUM_KEY, versionName)
                .build()
            return OneTimeWorkRequest.Builder(FcmTokenSaveWorker::class.java)
                .setInputData(data)
                .build()
        }
    }
}
