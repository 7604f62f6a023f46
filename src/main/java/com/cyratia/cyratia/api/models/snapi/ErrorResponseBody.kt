/*
 * Outer layer of an error payload, where collection may be null.
 */
package com.cyratia.cyratia.api.models.snapi

data class ErrorResponseBody(val collection: ErrorResponseCollection?)
