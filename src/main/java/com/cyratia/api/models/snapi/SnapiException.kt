package com.cyratia.api.models.snapi

/**
 * An error response from the API: [code] is the HTTP status, the message comes from the error body
 * and is null when the body carries none.
 */
class SnapiException(
    val code: Int,
    message: String?
) : Exception(message)
