/*
 * Stores forum topics in Room by turning each ForumTopic into a ForumTopicEntity before the
 * protected entity methods receive it. The public suspend wrappers run that blocking work on
 * Dispatchers.IO. The queries are exposed directly: getAll and getById return Flows that emit
 * again whenever the table changes, while clearByTeamId and clear delete synchronously on the
 * caller's thread.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.cyratia.cyratia.core.data.room.entity.ForumTopicEntity
import com.cyratia.cyratia.core.models.snapi.ForumTopic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Dao
abstract class ForumTopicDao {

    suspend fun insert(forumTopic: ForumTopic) {
        withContext(Dispatchers.IO) {
            // The argument is a ForumTopicEntity, so this call resolves to the protected entity
            // overload rather than recursing, and it replaces any row with the same key.
            insert(ForumTopicEntity(forumTopic))
        }
    }

    suspend fun update(forumTopic: ForumTopic) {
        withContext(Dispatchers.IO) {
            update(ForumTopicEntity(forumTopic))
        }
    }

    suspend fun delete(forumTopic: ForumTopic) {
        withContext(Dispatchers.IO) {
            delete(ForumTopicEntity(forumTopic))
        }
    }

    suspend fun insertAll(forumTopics: List<ForumTopic>) {
        withContext(Dispatchers.IO) {
            insertAll(forumTopics.map { ForumTopicEntity(it) })
        }
    }

    suspend fun clearByTeamIdAndInsertAll(teamId: String, forumTopics: List<ForumTopic>) {
        withContext(Dispatchers.IO) {
            clearByTeamIdAndInsertEntities(teamId, forumTopics.map { ForumTopicEntity(it) })
        }
    }

    /**
     * Runs the delete and the insert in one transaction, so observers never see the team left
     * empty in between. For example, if team A holds topics 1 and 2, passing topics 2 and 3 leaves
     * 2 and 3. A topic in the list that belongs to another team is inserted too.
     */
    @Transaction
    protected open fun clearByTeamIdAndInsertEntities(teamId: String, forumTopics: List<ForumTopicEntity>) {
        clearByTeamId(teamId)
        insertAll(forumTopics)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(forumTopic: ForumTopicEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertAll(forumTopics: List<ForumTopicEntity>)

    @Update
    protected abstract fun update(forumTopic: ForumTopicEntity)

    @Delete
    protected abstract fun delete(forumTopic: ForumTopicEntity)

    @Query("SELECT * FROM forum_topics ORDER BY team_id ASC")
    abstract fun getAll(): Flow<List<ForumTopicEntity>>

    @Query("DELETE FROM forum_topics WHERE team_id=:teamId")
    abstract fun clearByTeamId(teamId: String)

    @Query("SELECT * FROM forum_topics WHERE id=:id")
    abstract fun getById(id: String): Flow<ForumTopicEntity>

    @Query("DELETE FROM forum_topics")
    abstract fun clear()
}
