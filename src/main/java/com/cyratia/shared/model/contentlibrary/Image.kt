/*
 * Serializable image reference pairing a URL with its alternative text.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class Image(
    val altText: String,
    val url: String,
)
