/*
 * Accepts text with at least one non-whitespace character; empty or all-whitespace input fails.
 */
package com.cyratia.shared.validators

class NonBlankStringValidator(private val error: String) : Validator {
    override fun isValid(text: CharSequence): Boolean {
        return text.isNotBlank()
    }

    override fun getError(): String {
        return error
    }
}
