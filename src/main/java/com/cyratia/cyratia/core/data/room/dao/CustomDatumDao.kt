/*
 * Room DAO that stores CustomDatum models by wrapping each one in a CustomDatumEntity and
 * inserting it with REPLACE. customDataByMemberId reads the rows back for one member as a Flow,
 * which emits again whenever the custom_datum table changes.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.CustomDatumEntity
import com.cyratia.cyratia.core.models.snapi.CustomDatum
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CustomDatumDao {
    fun addCustomDatum(customDatum: CustomDatum) {
        _addCustomDatum(CustomDatumEntity(customDatum))
    }

    /**
     * The whole list is mapped first and then inserted in a single call. An empty list inserts
     * nothing, and rows missing from the list are not removed.
     */
    fun addCustomData(customData: List<CustomDatum>) {
        _addCustomData(customData.map { CustomDatumEntity(it) })
    }

    @Transaction
    @Query("SELECT * FROM custom_datum WHERE memberId = :memberId")
    abstract fun customDataByMemberId(memberId: String): Flow<List<CustomDatumEntity>>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addCustomDatum(customDatum: CustomDatumEntity)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addCustomData(customData: List<CustomDatumEntity>)

    @Query("DELETE FROM custom_datum")
    abstract fun clear()
}
