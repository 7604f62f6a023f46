/*
 * Validator that accepts every input yet still reports its configured error text.
 */
package com.cyratia.shared.validators

class AlwaysValidValidator(private val error: String = "") : Validator {
    override fun isValid(text: CharSequence): Boolean = true
    override fun getError(): String = error
}
