package com.cyratia.core.managers.live

import com.cyratia.core.models.live.LiveMessage

/**
 * Result of loading image messages: either the list of messages or the error that occurred.
 */
sealed class ImageMessagesResponse {
    data class ImageMessages(val images: List<LiveMessage>) : ImageMessagesResponse()
    /**
     * t may be null, so the failure cause is not always known.
     */
    data class Error(val t: Throwable?) : ImageMessagesResponse()
}
