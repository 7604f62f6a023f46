/*
 * Models a serializable library entry: a premium flag, a ContentType read through
 * ContentTypeSerializer, and nullable payloads that default to null when absent.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class LibraryContentItem (
    val isPremiumContent: Boolean,

    @Serializable(with = ContentTypeSerializer::class)
    val type: ContentType,
    val atHomeDrill: AtHomeDrill? = null,
    val practicePlan: PracticePlan? = null,
    val drill: Drill? = null,
    val post: Post? = null
)
