/*
 * Analytics details for one layout item: content type and deprecated partner provider use custom
 * serializers, and provider and partner provider default to null.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class SingleLayoutItemAnalyticsMetadata(
    @Serializable(AnalyticsContentTypeSerializer::class)
    val contentType: AnalyticsContentType,
    val provider: String? = null,
    @Deprecated("This property is deprecated.")
    @Serializable(AnalyticsPartnerProviderSerializer::class)
    val partnerProvider: AnalyticsPartnerProvider? = null
)
