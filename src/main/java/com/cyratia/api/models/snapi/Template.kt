package com.cyratia.api.models.snapi

/**
 * The body of a write request; toRequestBody nests it under a top-level "template" key.
 */
data class Template(
    val data: List<Data>
)
