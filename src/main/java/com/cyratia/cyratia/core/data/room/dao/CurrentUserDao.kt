/*
 * Room DAO for the current_user table. currentUser streams the stored row, or null when the table
 * is empty, and updateCurrentUser swaps in a new user inside one transaction.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.UserEntity
import com.cyratia.cyratia.core.models.snapi.User
import kotlinx.coroutines.flow.Flow

@Dao
abstract class CurrentUserDao {
    @Transaction
    @Query("SELECT * FROM current_user")
    abstract fun currentUser(): Flow<UserEntity?>

    @Transaction
    open fun updateCurrentUser(user: User) {
        // Clearing every row before the insert leaves exactly this user in the table, even if its
        // key differs from the previous one.
        clear()
        _addUser(UserEntity(user))
    }

    @Query("DELETE FROM current_user")
    abstract fun clear()

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    protected abstract fun _addUser(user: UserEntity)
}
