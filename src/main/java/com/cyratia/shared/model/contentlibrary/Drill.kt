/*
 * Immutable record of one content-library drill that kotlinx.serialization reads from and writes
 * to encoded data.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

/**
 * Only the last three properties default to null, so decoded input may leave them out; every other
 * property must be present.
 */
@Serializable
data class Drill(
    val analytics: ContentItemAnalyticsMetadata,
    val equipment: List<String>,
    val topics: Topics,
    val duration: Duration,
    val video: Video,
    val content: String,
    val title: String,
    val id: String,
    val author: Author? = null,
    val graphic: Image? = null,
    val shortDescription: String? = null,
)
