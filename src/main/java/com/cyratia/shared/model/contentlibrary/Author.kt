/*
 * Serializable author record; the image defaults to null when absent from input.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class Author(
    val name: String,
    val image: Image? = null
)
