/*
 * Caches a team's PartnersPreferences as a Room row, one per teamId, and converts the model to and
 * from that row field by field.
 */
package com.cyratia.cyratia.core.data.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.cyratia.cyratia.core.models.snapi.PartnersPreferences

@Entity
data class PartnersPreferencesEntity (
    @PrimaryKey val teamId: String,
    val partnerId: String?,
    val partnerName: String,
    val reigningChampsMobileUrl: String?,
    val canDisplayPartner: Boolean
): CacheEntity<PartnersPreferences>() {
    /**
     * partnerId and reigningChampsMobileUrl are nullable in both the row and the model, so absent
     * values are stored as null.
     */
    constructor(partnersPreferences: PartnersPreferences) : this(
        partnersPreferences.teamId,
        partnersPreferences.partnerId,
        partnersPreferences.partnerName,
        partnersPreferences.reigningChampsMobileUrl,
        partnersPreferences.canDisplayPartner
    )

    override fun toData(): PartnersPreferences {
        return PartnersPreferences(teamId, partnerId, partnerName, reigningChampsMobileUrl, canDisplayPartner)
    }
}
