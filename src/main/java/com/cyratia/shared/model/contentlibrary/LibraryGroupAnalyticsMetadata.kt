/*
 * Wraps the single string field inferredContentAge in a serializable metadata object.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class LibraryGroupAnalyticsMetadata(
    val inferredContentAge: String
)
