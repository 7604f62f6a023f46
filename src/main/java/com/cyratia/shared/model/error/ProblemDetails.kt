package com.cyratia.shared.model.error

import kotlinx.serialization.Serializable

/**
 * Data class for handling RFC 7807 problem details objects.
 */

@Serializable
data class ProblemDetails(
    val detail: String,
    val title: String,
    val type: String,
    val status: Double,
    val extensions: Extensions? = null
)
