/*
 * Caches a single advertisement in the Room table advertisement, readable by team id or user id.
 * addOrUpdateAdvertisement empties the table and inserts the new entity in one transaction, so at
 * most one row remains after each call.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.AdvertisementEntity
import com.cyratia.cyratia.core.models.snapi.Advertisement
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AdvertisementDao{

    @Transaction
    open fun addOrUpdateAdvertisement(advertisement: Advertisement) {
        clear()
        _addAdvertisement(AdvertisementEntity(advertisement))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addAdvertisement(advertisement: AdvertisementEntity)

    /**
     * Emits null when no row matches; the Flow queries again whenever the advertisement table
     * changes, including after clear().
     */
    @Transaction
    @Query("SELECT * FROM advertisement WHERE teamId = :teamId")
    abstract fun advertisementByTeamId(teamId: String): Flow<AdvertisementEntity?>

    @Transaction
    @Query("SELECT * FROM advertisement WHERE userId = :userId")
    abstract fun advertisementByUserId(userId: String): Flow<AdvertisementEntity?>

    @Query("DELETE FROM advertisement")
    abstract fun clear()
}
