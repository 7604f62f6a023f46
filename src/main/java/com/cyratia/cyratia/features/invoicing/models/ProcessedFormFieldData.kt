/*
 * Wraps one form field's value with its label, JSON id and optional error.
 */
package com.cyratia.cyratia.features.invoicing.models

import com.stripe.android.model.Token

data class ProcessedFormFieldData(
        private val data: Any?,
        val label: String,
        val jsonId: String,
        val error: Throwable? = null
) {
    /**
     * A token yields its id; null or other types throw.
     */
    fun getDataAsString(): String {
        return when (data) {
            is String -> data
            is Token -> data.id
            else -> throw IllegalStateException("Data has to be String or Token Actual Type. ${data?.javaClass?.simpleName}")
        }
    }

    /**
     * True whenever an error is set.
     */
    fun isValid(): Boolean {
        return data is String || data is Token || error != null
    }
}
