/*
 * Innermost layer of the error reply, holding the text itself; it is null when the reply omits it.
 */
package com.cyratia.api.models.snapi

data class ErrorResponseMessage(val message: String?)
