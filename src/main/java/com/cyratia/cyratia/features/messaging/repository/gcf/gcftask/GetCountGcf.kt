/*
 * Describes the cloud function call that fetches a count for one user, sending only the user id.
 * getPath prefers a remote-config path name for this task and otherwise uses the function name
 * itself.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

import com.cyratia.cyratia.core.session.AppSession

class GetCountGcf(private val userId: String,
                  private val appSession: AppSession) : GoogleCloudFunction() {

    companion object {
        private const val USER_ID = "user_id"


        const val FUNCTION_GET_COUNT = "getCount"
    }

    override val functionName: String = FUNCTION_GET_COUNT

    override fun getRequestData(): Any {
        val basicData = mapOf(
            USER_ID to userId
        )
        return basicData
    }

    override fun getPath(): String {
        // A null from remote config means no override, so the hard-coded name below is returned.
        appSession.remoteConfigRepository.getGoogleCloudFuncPathName(this)?.let {
            return it
        }
        return FUNCTION_GET_COUNT
    }
}
