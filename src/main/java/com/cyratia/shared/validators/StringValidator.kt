/*
 * Rejects text equal to one fixed value, ignoring case, so "Admin" fails when the value is
 * "admin".
 */
package com.cyratia.shared.validators

class StringValidator(
    private val value: String,
    private val error: String,
) : Validator {

    override fun isValid(text: CharSequence): Boolean {
        return !value.equals(text.toString(), true)
    }

    override fun getError(): String {
        return error
    }
}
