/*
 * Serializable analytics metadata; both fields default to null, and partnerProvider is encoded
 * through its own custom serializer.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class ContentItemAnalyticsMetadata(
    val provider: String? = null,
    @Deprecated(message = "This property is deprecated.")
    @Serializable(with = AnalyticsPartnerProviderSerializer::class)
    val partnerProvider: AnalyticsPartnerProvider? = null
)
