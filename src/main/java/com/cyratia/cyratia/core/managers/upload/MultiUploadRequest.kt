/*
 * Groups several single uploads so they can be observed as one batch.
 */
package com.cyratia.cyratia.core.managers.upload

data class MultiUploadRequest(
    val uploadRequests: List<SingleUploadRequest>
)
