/*
 * Middle layer of the error reply; Gson reads the JSON key "error" under the property's own name.
 */
package com.cyratia.api.models.snapi

data class ErrorResponseCollection(val error: ErrorResponseMessage?)
