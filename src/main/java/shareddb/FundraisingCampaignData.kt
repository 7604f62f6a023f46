/*
 * Holds one fundraising campaign record for a team, with optional partner campaign references,
 * badge text and time fields.
 */
package shareddb

/**
 * Equality, hashCode and copy cover all thirteen fields; only type, teamId and
 * fundraisingCampaignType are non-null.
 */
data class FundraisingCampaignData(
    val objId: Long?,
    val type: String, // Object type
    val teamId: Long,
    val userId: Long?,
    val fundraisingCampaignType: String,
    val partnerCampaignId: String?,
    val partnerCampaignUrl: String?,
    val isActive: Long?,
    val expiresAt: Long?,
    val badgeCopy: String?,
    val createdAt: Long?,
    val updatedAt: Long?,
    val syncedAt: Long?,
)
