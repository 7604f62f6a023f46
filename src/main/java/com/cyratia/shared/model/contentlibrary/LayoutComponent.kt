/*
 * Serializable layout block holding its items, layout type, id and an optional title that defaults
 * to null.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class LayoutComponent(
    val items: List<LayoutItem>,
    val layoutType: LayoutComponentType,
    val id: String,
    val title: String? = null
)
