/*
 * Describes the fetchEventPhotoUploadStoragePath call, sending team and event ids under snake_case
 * keys. awaitFetchTslPhotoUploadGcfResult runs it and reads the bucket and path from the response.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.fetchtslphotoupload

import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.GoogleCloudFunction

internal class FetchEventPhotoUploadStoragePathGcf(private val teamId: String, private val eventId: String) : GoogleCloudFunction() {
    override val functionName: String = FUNCTION_FETCH_TSL_UPLOAD_PATH
    /**
     * Builds a read-only map with mapOf, while the other tasks use hashMapOf; both send the same
     * two entries.
     */
    override fun getRequestData(): Any =
        mapOf(TEAM_ID to teamId, EVENT_ID to eventId)

    companion object {
        private const val FUNCTION_FETCH_TSL_UPLOAD_PATH = "fetchEventPhotoUploadStoragePath"
        private const val TEAM_ID = "team_id"
        private const val EVENT_ID = "event_id"
    }
}
