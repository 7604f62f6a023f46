/*
 * Pairs a multipart upload request with the ID used to track its completion.
 */
package com.cyratia.core.managers.upload

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest

data class SingleUploadRequest(
    val request: MultipartUploadRequest,
    val uploadId: String
)
