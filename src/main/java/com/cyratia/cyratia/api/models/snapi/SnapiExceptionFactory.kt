/*
 * SnapiExceptionFactory builds SnapiException instances, turning an HTTP status code into the
 * matching StatusCodeException subtype. Callers get a fallback message when they supply none, and
 * the factory also creates the two exceptions that have no status code.
 */
package com.cyratia.cyratia.api.models.snapi

object SnapiExceptionFactory {
    /**
     * A null message is replaced by a default for that code; any code not listed, such as 418,
     * becomes Unknown(418, "Unknown error").
     */
    fun createFromErrorCode(code: Int, message: String? = null): SnapiException.StatusCodeException {
        return when (code) {
            400 -> SnapiException.StatusCodeException.BadRequest(message ?: "Bad Request")
            401 -> SnapiException.StatusCodeException.NotAuthorized(message ?: "Not authorized")
            402 -> SnapiException.StatusCodeException.PaymentRequired(message ?: "Payment required")
            403 -> SnapiException.StatusCodeException.Forbidden(message ?: "Forbidden")
            404 -> SnapiException.StatusCodeException.NotFound(message ?: "Not found")
            408 -> SnapiException.StatusCodeException.RequestTimeout(message ?: "Request timed out")
            409 -> SnapiException.StatusCodeException.Conflict(message ?: "Request failed due to conflict")
            422 -> SnapiException.StatusCodeException.Unprocessable(message ?: "Unprocessable")
            500 -> SnapiException.StatusCodeException.InternalService(message ?: "Internal service error")
            else -> SnapiException.StatusCodeException.Unknown(code, message ?: "Unknown error")
        }
    }

    /**
     * Its return type is the base SnapiException, so callers can throw it alongside status-code
     * errors.
     */
    fun createNullResponse(message: String = "Response body was null"): SnapiException {
        return SnapiException.NullResponse(message)
    }

    fun createItemNotFound(message: String = "Item not found"): SnapiException {
        return SnapiException.ItemNotFound(message)
    }
}
