package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.MemberBalanceEntity
import com.cyratia.cyratia.core.models.snapi.MemberBalance
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MemberBalanceDao {

    /**
     * Emits a new list each time the table changes.
     */
    @Transaction
    @Query("SELECT * FROM member_balance_table WHERE team_id = :teamId")
    abstract fun memberBalancesByTeamId(teamId: String): Flow<List<MemberBalanceEntity?>>

    /**
     * Default ABORT: a balance already stored with the same key makes the whole batch fail.
     */
    @Insert
    protected abstract fun _addMemberBalances(memberBalances: List<MemberBalanceEntity>)

    fun addMemberBalances(memberBalances: List<MemberBalance>) =
        _addMemberBalances(memberBalances.map {
            MemberBalanceEntity(it)
        })

    /**
     * Drops balances of every team, not just one.
     */
    @Query("DELETE FROM member_balance_table")
    abstract fun clear()
}
