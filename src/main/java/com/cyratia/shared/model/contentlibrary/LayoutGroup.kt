/*
 * Serializable model holding a group's analytics metadata, the layout selected by default, and its
 * list of tabs.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class LayoutGroup(
    val analytics: LibraryGroupAnalyticsMetadata,
    val defaultSelectedLayout: Layout,
    val tabs: List<LayoutGroupTab>,
)
