/*
 * Holds either an event's image messages or an error whose throwable may be null.
 */
package com.cyratia.cyratia.core.managers.live

import com.cyratia.cyratia.core.models.live.LiveMessage

sealed class ImageMessagesResponse {
    data class Error(val t: Throwable?) : ImageMessagesResponse()
    data class ImageMessages(val images: List<LiveMessage>) : ImageMessagesResponse()
}
