/*
 * Compiles the pattern once at construction, so an invalid pattern fails there, and accepts text
 * only when the whole of it matches.
 */
package com.cyratia.shared.validators

class RegExValidator(
    regex: String,
    private val error: String
) : Validator {

    private val regex: Regex = regex.toRegex()

    override fun isValid(text: CharSequence): Boolean {
        return text.matches(regex)
    }

    override fun getError(): String {
        return error
    }
}
