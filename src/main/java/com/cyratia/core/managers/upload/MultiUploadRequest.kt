/*
 * Bundles upload requests so subscribe reports all their results to one listener.
 */
package com.cyratia.core.managers.upload

data class MultiUploadRequest(
    val uploadRequests: List<SingleUploadRequest>
)
