/*
 * Caches member balances converted from the API model and reads them back per team as a Flow. The
 * add method maps each model to MemberBalanceEntity and stores the batch with REPLACE.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.MemberBalanceEntity
import com.cyratia.cyratia.core.models.snapi.MemberBalance
import kotlinx.coroutines.flow.Flow

@Dao
abstract class MemberBalanceDao {

    /**
     * Emits an empty list when no balance carries this team id, and re-emits on each table change.
     */
    @Transaction
    @Query("SELECT * FROM member_balance WHERE teamId = :teamId")
    abstract fun memberBalancesByTeamId(teamId: String): Flow<List<MemberBalanceEntity?>>

    /**
     * REPLACE: a balance already stored with the same key is overwritten, as on each refetch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addMemberBalances(memberBalances: List<MemberBalanceEntity>)

    fun addMemberBalances(memberBalances: List<MemberBalance>) =
        _addMemberBalances(memberBalances.map {
            MemberBalanceEntity(it)
        })

    /**
     * Drops the balances of every team at once.
     */
    @Query("DELETE FROM member_balance")
    abstract fun clear()
}
