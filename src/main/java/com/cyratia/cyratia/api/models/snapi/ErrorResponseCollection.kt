/*
 * Middle layer of the error payload, holding a nullable error.
 */
package com.cyratia.cyratia.api.models.snapi

data class ErrorResponseCollection(val error: ErrorResponseMessage?)
