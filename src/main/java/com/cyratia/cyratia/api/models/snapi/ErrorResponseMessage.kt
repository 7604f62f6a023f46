/*
 * Innermost layer of the body.collection.error chain, holding nullable message text.
 */
package com.cyratia.cyratia.api.models.snapi

data class ErrorResponseMessage(val message: String?)
