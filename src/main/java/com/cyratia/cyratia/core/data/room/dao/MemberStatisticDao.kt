/*
 * Caches member statistics converted from the API model and reads them back per team as a Flow;
 * writes replace conflicting rows.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.MemberStatisticEntity
import com.cyratia.cyratia.core.models.snapi.MemberStatistic
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MemberStatisticDao {

    fun addMemberStatistics(memberStatistics: List<MemberStatistic>) =
        _addMemberStatistics(memberStatistics.map {
            MemberStatisticEntity(it)
        })

    /**
     * REPLACE: a statistic already stored with the same key is overwritten, as on each refetch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMemberStatistics(memberStatistics: List<MemberStatisticEntity>)

    /**
     * Emits an empty list when no statistic carries this team id.
     */
    @Query("SELECT * FROM member_statistic WHERE teamId = :teamId")
    abstract fun memberStatisticsByTeamId(teamId: String): Flow<List<MemberStatisticEntity?>>

    /**
     * Clears statistics for every team at once.
     */
    @Query("DELETE FROM member_statistic")
    abstract fun clear()
}
