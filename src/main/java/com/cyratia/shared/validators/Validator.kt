/*
 * Contract for text checks: isValid decides, and getError supplies the message to show on failure.
 */
package com.cyratia.shared.validators

interface Validator {
    fun isValid(text: CharSequence): Boolean
    fun getError(): String
}
