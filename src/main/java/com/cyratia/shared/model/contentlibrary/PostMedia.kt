package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

/**
 * Represents post's media info
 *
 * @param mediaType the kind of media
 * @param video the video, if any
 * @param image the image, if any
 */
@Serializable
data class PostMedia(
    @Serializable(with = MediaTypeSerializer::class)
    val mediaType: MediaType,
    val video: Video? = null,
    val image: Image? = null
)
