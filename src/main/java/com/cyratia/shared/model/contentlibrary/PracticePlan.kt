/*
 * Holds one practice plan as an immutable serializable record of equipment, drills, topics,
 * duration, image, author, title and id.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

/**
 * content and shortDescription default to null, so serialized input without those fields still
 * decodes.
 */
@Serializable
data class PracticePlan(val equipment: List<String>, val drills: List<Drill>, val topics: Topics, val duration: Duration, val image: Image, val author: Author, val title: String, val id: String, val content: String? = null, val shortDescription: String? = null)
