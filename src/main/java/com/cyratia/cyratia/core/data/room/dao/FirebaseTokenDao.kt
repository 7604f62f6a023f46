/*
 * Room DAO keeping a FirebaseToken for each team in firebase_tokens. The token is wrapped together
 * with its team id on write and read back per team as a nullable Flow.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.FirebaseTokenEntity
import com.cyratia.cyratia.core.models.snapi.FirebaseToken
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FirebaseTokenDao {
    /**
     * The Flow emits null until a token has been stored for that team.
     */
    @Transaction
    @Query("SELECT * FROM firebase_tokens WHERE team_id = :teamId")
    abstract fun firebaseTokenByTeamId(teamId: String): Flow<FirebaseTokenEntity?>

    /**
     * The teamId passed here is the value firebaseTokenByTeamId later matches on.
     */
    fun addFirebaseToken(teamId: String, firebaseToken: FirebaseToken) {
        _addFirebaseToken(FirebaseTokenEntity(teamId, firebaseToken))
    }

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addFirebaseToken(firebaseToken: FirebaseTokenEntity)

    @Query("DELETE FROM firebase_tokens")
    abstract fun clear()
}
