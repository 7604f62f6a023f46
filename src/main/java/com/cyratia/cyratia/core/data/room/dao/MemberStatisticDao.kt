package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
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
     * Default ABORT: one already-stored key fails the whole batch.
     */
    @Insert
    protected abstract fun _addMemberStatistics(memberStatistics: List<MemberStatisticEntity>)

    /**
     * Returns only statistics that have a matching member_table row linked to the team.
     */
    @Query("SELECT * FROM member_statistic_table INNER JOIN member_table ON member_table.id = member_statistic_table.id INNER JOIN member_team_relation_table ON member_team_relation_table.member_id = member_table.id WHERE member_team_relation_table.team_id = :teamId")
    abstract fun memberStatisticsByTeamId(teamId: String): Flow<List<MemberStatisticEntity?>>

    @Query("DELETE FROM member_statistic_table")
    abstract fun clear()
}
