/*
 * Outer layer of a nested error reply; the text is at collection.error.message.
 */
package com.cyratia.api.models.snapi

data class ErrorResponseBody(val collection: ErrorResponseCollection?)
