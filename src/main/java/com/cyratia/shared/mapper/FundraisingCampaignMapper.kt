/*
 * Maps fundraising campaigns between the FundraisingCampaign model and the FundraisingCampaignData
 * row, field by field. Timestamps are stored as epoch milliseconds, and the active flag goes
 * through long() on write and bool() on read.
 */
package com.cyratia.shared.mapper

import com.cyratia.shared.core.mapper.DataMapper
import com.cyratia.shared.model.fundraisingcampaigns.FundraisingCampaign
import com.cyratia.shared.util.bool
import com.cyratia.shared.util.instant
import com.cyratia.shared.util.long
import kotlinx.datetime.Instant
import shareddb.FundraisingCampaignData

object FundraisingCampaignMapper : DataMapper<FundraisingCampaignData, FundraisingCampaign> {

    /**
     * Each nullable field stays null through the ?. calls, so an unknown isActive or a missing
     * expiresAt is stored as null. Only syncedAt is always set, taking the model's value first and
     * syncedAtParam otherwise.
     */
    override fun FundraisingCampaign.toDBData(syncedAtParam: Instant) =
        FundraisingCampaignData(
            objId = objId,
            type = type,
            teamId = teamId,
            userId = userId,
            fundraisingCampaignType = fundraisingCampaignType,
            partnerCampaignId = partnerCampaignId,
            partnerCampaignUrl = partnerCampaignUrl,
            isActive = isActive?.long(),
            expiresAt = expiresAt?.toEpochMilliseconds(),
            badgeCopy = badgeCopy,
            createdAt = createdAt?.toEpochMilliseconds(),
            updatedAt = updatedAt?.toEpochMilliseconds(),
            syncedAt = (syncedAt ?: syncedAtParam).toEpochMilliseconds()
        )

    /**
     * Reverses toDBData. syncedAt is not defaulted here, so a row with no sync time yields a model
     * with a null syncedAt.
     */
    override fun FundraisingCampaignData.toModelData() =
        FundraisingCampaign(
            objId = objId,
            type = type,
            teamId = teamId,
            userId = userId,
            fundraisingCampaignType = fundraisingCampaignType,
            partnerCampaignId = partnerCampaignId,
            partnerCampaignUrl = partnerCampaignUrl,
            isActive = isActive?.bool(),
            expiresAt = expiresAt?.instant(),
            badgeCopy = badgeCopy,
            createdAt = createdAt?.instant(),
            updatedAt = updatedAt?.instant(),
            syncedAt = syncedAt?.instant()
        )
}
