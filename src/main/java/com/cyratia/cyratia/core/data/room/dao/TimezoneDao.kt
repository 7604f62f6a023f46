/*
 * Holds the timezone list as a whole: updateTimezones swaps the stored set for a new one and
 * allTimezones observes it.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.TimezoneEntity
import com.cyratia.cyratia.core.models.snapi.Timezone
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TimezoneDao {

    @Insert
    protected abstract fun _addTimezones(timezones: List<TimezoneEntity>)

    @Query("select * from Timezone")
    abstract fun allTimezones(): Flow<List<TimezoneEntity>>

    @Query("delete from Timezone")
    abstract fun clear()

    /**
     * clear and the insert share one transaction, so observers never see the empty table between
     * them.
     */
    @Transaction
    open fun updateTimezones(timezones: List<Timezone>) {
        clear()
        _addTimezones(
            timezones.map {
                TimezoneEntity(it)
            }
        )
    }

}
