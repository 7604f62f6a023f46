/*
 * Serializable attachment record holding a URL string and its title.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val url: String,
    val title: String
)
