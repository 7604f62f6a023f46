/*
 * Two-state outcome of sending an image message, success or error, with no payload.
 */
package com.cyratia.cyratia.features.messaging.repository.gcf

sealed class SendImageMessageResult {
    object Success: SendImageMessageResult()
    object Error: SendImageMessageResult()
}
