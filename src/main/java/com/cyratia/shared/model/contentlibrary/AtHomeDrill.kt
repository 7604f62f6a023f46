/*
 * Holds one at-home drill from the content library as a serializable record.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

/**
 * When decoding, only author and shortDescription may be missing; both then default to null.
 */
@Serializable
data class AtHomeDrill(
    val analytics: ContentItemAnalyticsMetadata,
    val video: Video,
    val duration: Duration,
    val equipment: List<String>,
    val topics: Topics,
    val content: String,
    val title: String,
    val id: String,
    val author: Author? = null,
    val shortDescription: String? = null
)
