/*
 * Serializable tab entry, as listed in LayoutGroup.tabs, carrying an id and a title.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class LayoutGroupTab(
    val id: String,
    val title: String,
)
