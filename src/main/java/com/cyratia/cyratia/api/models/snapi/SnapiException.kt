/*
 * SnapiException is a closed hierarchy of API failures, so a when over it can cover every case.
 * NullResponse and ItemNotFound carry only a message, while StatusCodeException subclasses also
 * carry an HTTP status code.
 */
package com.cyratia.cyratia.api.models.snapi

sealed class SnapiException(message: String) : Exception(message) {
    class NullResponse(
            message: String = "Response body was null"
    ) : SnapiException(message)

    class ItemNotFound(
            message: String = "Item not found"
    ) : SnapiException(message)

    /**
     * Each subclass fixes its own code, so code always matches the type, except for Unknown.
     */
    sealed class StatusCodeException(val code: Int, message: String) : SnapiException(message) {
        class BadRequest(message: String) : StatusCodeException(400, message)
        class
        NotAuthorized(message: String) : StatusCodeException(401, message)
        class PaymentRequired(message: String) : StatusCodeException(402, message)
        class Forbidden(message: String) : StatusCodeException(403, message)
        class NotFound(message: String) : StatusCodeException(404, message)
        class RequestTimeout(message: String) : StatusCodeException(408, message)
        class Conflict(message: String) : StatusCodeException(409, message)
        class Unprocessable(message: String) : StatusCodeException(422, message)
        class InternalService(message: String) : StatusCodeException(500, message)
        /**
         * Unknown takes any status code that has no dedicated subclass.
         */
        class Unknown(code: Int, message: String) : StatusCodeException(code, message)
    }
}
