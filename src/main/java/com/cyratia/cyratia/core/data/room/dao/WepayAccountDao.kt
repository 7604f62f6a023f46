/*
 * Stores payment account rows tied to a team: addWepayAccount pairs the caller's team id with the
 * account to build the entity, and reads look accounts up by that team id.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.cyratia.cyratia.core.data.room.entity.WepayAccountEntity
import com.cyratia.cyratia.core.models.snapi.WepayAccount
import kotlinx.coroutines.flow.Flow

@Dao
abstract class WepayAccountDao {

    /**
     * REPLACE deletes a stored row with a clashing key before inserting, so re-adding an account
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun _addWepayAccount(wepayAccount: WepayAccountEntity)

    @Query("Select * from wepay_account where teamId = :teamId")
    abstract fun wepayAccountsByTeamId(teamId: String): Flow<WepayAccountEntity>

    @Query("delete from wepay_account")
    abstract fun clear()

    fun addWepayAccount(teamId: String, wepayAccount: WepayAccount) {
        _addWepayAccount(WepayAccountEntity(teamId, wepayAccount))
    }

}
