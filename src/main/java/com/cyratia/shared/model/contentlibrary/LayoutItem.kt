/*
 * Serializable layout entry holding premium flag, type and optional single item.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class LayoutItem(
    val isPremiumContent: Boolean,
    val type: LayoutItemType,
    val singleItem: SingleLayoutItem? = null,
)
