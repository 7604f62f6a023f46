/*
 * Holds a serializable minutes range with its display text.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class Duration(
    val maxMinutes: Double,
    val minMinutes: Double,
    val displayValue: String,
    val suggestedMinutes: Double? = null,
)
