/*
 * Caches partnership offers per team. The caller supplies teamId separately, and
 * addPartnershipOffers stamps it onto every entity, which is the value partnershipOffersByTeamId
 * later filters on. clear drops the offers of all teams at once.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.PartnershipOfferEntity
import com.cyratia.cyratia.core.models.snapi.PartnershipOffer
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PartnershipOfferDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addPartnershipOffers(partnershipOffers: List<PartnershipOfferEntity>)

    fun addPartnershipOffers(teamId: String, partnershipOffers: List<PartnershipOffer>) {
        _addPartnershipOffers(partnershipOffers.map { PartnershipOfferEntity(teamId, it) })
    }

    /**
     * When no row has this teamId, Room delivers an empty list rather than null.
     */
    @Query("SELECT * FROM partnership_offer WHERE teamId = :teamId")
    abstract fun partnershipOffersByTeamId(teamId: String): Flow<List<PartnershipOfferEntity>?>

    @Query("DELETE FROM partnership_offer")
    abstract fun clear()
}
