/*
 * Describes the cloud function call for default reactions, optionally for one sport, and turns its
 * raw result into a typed response. toResponseObject round-trips the untyped result through Gson
 * JSON to fill GetDefaultReactionsResponse and returns null on any failure. getPath uses a
 * remote-config path when one is named.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask

import com.google.gson.Gson
import com.cyratia.cyratia.core.session.AppSession

class GetDefaultReactionsGcf(private val sportId: String?,
                             private val appSession: AppSession) : GoogleCloudFunction() {

    companion object {
        private const val SPORT_ID = "sport_id"

        const val FUNCTION_GET_DEFAULT_REACTIONS = "getDefaultReactions"

        /**
         * Example: a map holding success true and a reactions list becomes JSON, then the data
         * class. If Gson throws, the exception is swallowed and null is returned.
         */
        fun toResponseObject(any: Any, gson: Gson = Gson()): GetDefaultReactionsResponse? {
            try {
                val reactionJson = gson.toJson(any)
                return gson.fromJson(reactionJson, GetDefaultReactionsResponse::class.java).copy()
            } catch (e: Exception) {
            }
            return null
        }
    }

    override val functionName: String = FUNCTION_GET_DEFAULT_REACTIONS

    override fun getRequestData(): Any {
        // The value type is Any?, so a null sportId is sent as an explicit null entry rather than
        // left out.
        val basicData = hashMapOf<String, Any?>(
            SPORT_ID to sportId,
        )
        return basicData
    }

    override fun getPath(): String {
        appSession.remoteConfigRepository.getGoogleCloudFuncPathName(this)?.let {
            return it
        }
        return FUNCTION_GET_DEFAULT_REACTIONS
    }
}
