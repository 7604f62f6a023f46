/*
 * Pairs a multipart upload request with the id used to match its callbacks.
 */
package com.cyratia.cyratia.core.managers.upload

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

data class SingleUploadRequest(
    val request: MultipartUploadRequest,
    val uploadId: String
)
