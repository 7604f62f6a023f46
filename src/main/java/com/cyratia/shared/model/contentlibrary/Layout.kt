/*
 * Serializable layout record; the serializer for each capability is looked up contextually from
 * the format's serializers module.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class Layout(
    val capabilities: List<@Contextual LayoutCapability>,
    val components: List<LayoutComponent>,
    val id: String,
    val title: String,
)
