/*
 * Rejects text equal, case-sensitively, to any listed element; an empty collection accepts
 * everything.
 */
package com.cyratia.shared.validators

class CollectionValidator(
    private val elements: Collection<String>,
    private val error: String,
) : Validator {

    override fun isValid(text: CharSequence): Boolean {
        if (elements.isEmpty()) return true

        elements.forEach {
            // Comparing via toString matches any CharSequence type by content.
            if (it == text.toString()) {
                return false
            }
        }
        return true
    }

    override fun getError(): String {
        return error
    }
}
