/*
 * Models one fundraising campaign record exchanged as JSON: snake_case keys map onto Kotlin
 * properties, and timestamps are read and written as ISO-8601 strings. A local sync time rides
 * along outside the serialized form, and a status is derived from the badge text.
 */
package com.cyratia.shared.model.fundraisingcampaigns

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Because syncedAt is transient it needs its default, so decoding always leaves it null and
 * encoding never writes it.
 */
@Serializable
data class FundraisingCampaign(
    @SerialName("id") val objId: Long?,
    val type: String,
    @SerialName("team_id") val teamId: Long,
    @SerialName("user_id") val userId: Long?,
    @SerialName("fundraising_campaign_type") val fundraisingCampaignType: String,
    @SerialName("partner_campaign_id") val partnerCampaignId: String?,
    @SerialName("partner_campaign_url") val partnerCampaignUrl: String?,
    @SerialName("is_active") val isActive: Boolean?,
    @SerialName("expires_at") @Serializable(with = InstantIso8601Serializer::class) val expiresAt: Instant?,
    @SerialName("badge_copy") val badgeCopy: String?,
    @SerialName("created_at") @Serializable(with = InstantIso8601Serializer::class) val createdAt: Instant?,
    @SerialName("updated_at") @Serializable(with = InstantIso8601Serializer::class) val updatedAt: Instant?,
    @Transient val syncedAt: Instant? = null
) {
    /**
     * Computed on each read with no backing field, so it is never serialized; matching ignores
     * case, so "Setup" gives SETUP, "DONATE" gives DONATE, and null or any other text gives NONE.
     */
    val status: FundraisingCampaignStatus
        get() = when (badgeCopy?.lowercase()) {
            "setup" -> FundraisingCampaignStatus.SETUP
            "donate" -> FundraisingCampaignStatus.DONATE
            else -> FundraisingCampaignStatus.NONE
        }
}
