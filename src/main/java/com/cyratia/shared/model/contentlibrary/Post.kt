/*
 * Holds one content-library post: seven required fields and four optional nullable ones.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

/**
 * Decoding fails when a field without a default is missing, while the four defaulted fields may be
 * omitted and become null.
 */
@Serializable
data class Post(
    val analytics: ContentItemAnalyticsMetadata,
    val author: Author,
    val topics: Topics,
    val media: PostMedia,
    val content: String,
    val title: String,
    val id: String,
    val shareUrl: String? = null,
    val attachments: List<Attachment>? = null,
    val ingestionTime: String? = null,
    val shortDescription: String? = null
)
