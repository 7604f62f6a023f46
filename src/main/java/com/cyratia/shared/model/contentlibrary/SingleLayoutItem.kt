/*
 * Holds one content library item's display and analytics data for kotlinx serialization.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

/**
 * Omitted duration or subtitle decode as null; mediaType is read and written through
 * MediaTypeSerializer.
 */
@Serializable
data class SingleLayoutItem(
    val analytics: SingleLayoutItemAnalyticsMetadata,
    val topics: Topics,
    @Serializable(with = MediaTypeSerializer::class) val mediaType: MediaType,
    val thumbnail: Image,
    val title: String,
    val id: String,
    val duration: String? = null,
    val subtitle: String? = null,
)
