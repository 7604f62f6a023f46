/*
 * Serializable video record holding a url, a thumbnail Image and two analytics strings.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class Video(
    val analyticsTitle: String,
    val analyticsSeries: String,
    val thumbnail: Image,
    val url: String,
)
