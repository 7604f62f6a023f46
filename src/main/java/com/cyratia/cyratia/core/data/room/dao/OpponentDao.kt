/*
 * Stores opponents in Room and lets callers observe them by id or by team. The add methods wrap
 * each Opponent in an OpponentEntity and write it with a REPLACE insert, so a row whose key
 * conflicts is overwritten. The read methods return Flows that Room re-runs whenever the opponent
 * table changes.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.OpponentEntity
import com.cyratia.cyratia.core.models.snapi.Opponent
import kotlinx.coroutines.flow.Flow

@Dao
abstract class OpponentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun _addOpponents(opponents: List<OpponentEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun _addOpponent(opponent: OpponentEntity)

    /**
     * Converts and writes the whole list in one insert call. An empty list writes nothing and
     * leaves existing rows alone.
     */
    fun addOpponents(opponents: List<Opponent>) {
        _addOpponents(opponents.map { OpponentEntity(it) })
    }

    fun addOrUpdateOpponent(opponent: Opponent) {
        _addOpponent(OpponentEntity(opponent))
    }

    @Transaction
    @Query("SELECT * FROM opponent WHERE id = :id")
    abstract fun opponentById(id: String): Flow<OpponentEntity?>

    @Transaction
    @Query("DELETE FROM opponent WHERE id = :id")
    abstract fun deleteOpponent(id: String)

    @Transaction
    @Query("SELECT * FROM opponent WHERE team_id = :teamId")
    abstract fun opponentsByTeamId(teamId: String): Flow<List<OpponentEntity>>

    /**
     * Room expands teamIds into one bind argument per element. An empty list matches no rows and
     * emits an empty list.
     */
    @Transaction
    @Query("SELECT * FROM opponent WHERE team_id in (:teamIds)")
    abstract fun opponentsByTeamIds(teamIds: List<String>): Flow<List<OpponentEntity>>

}
