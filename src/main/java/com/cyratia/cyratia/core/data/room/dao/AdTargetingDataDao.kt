/*
 * Keeps one cached ad-targeting record in the Room table ad_targeting_data and lets callers watch
 * it by member id. Writes go through addOrUpdateAdTargetingData, which wipes the table before
 * inserting, so the table holds at most the last record written.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.AdTargetingDataEntity
import com.cyratia.cyratia.core.models.snapi.AdTargetingData
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AdTargetingDataDao {

    @Transaction
    open fun addOrUpdateAdTargetingData(memberId: String, adTargetingData: AdTargetingData) {
        // Both steps share one transaction, so an observer sees either the old row or the new one,
        // never an empty table in between.
        clear()
        _addAdTargetingData(AdTargetingDataEntity(memberId, adTargetingData))
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addAdTargetingData(adTargetingData: AdTargetingDataEntity)

    @Transaction
    @Query("SELECT * FROM ad_targeting_data WHERE memberId = :memberId")
    abstract fun adTargetingDataByMemberId(memberId: String): Flow<AdTargetingDataEntity?>

    @Query("DELETE FROM ad_targeting_data")
    abstract fun clear()
}
