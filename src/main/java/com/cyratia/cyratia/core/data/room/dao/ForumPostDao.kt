/*
 * Room DAO caching forum posts, which can be read as Flows for all posts, for one post, for a
 * topic or for a team. Single posts and lists are converted from ForumPost models and inserted
 * with REPLACE. The two clear-and-insert methods replace all posts of a topic or a team in one
 * transaction, so stale posts vanish.
 */
package com.cyratia.cyratia.core.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cyratia.cyratia.core.data.room.entity.ForumPostEntity
import com.cyratia.cyratia.core.models.snapi.ForumPost
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ForumPostDao {
    @Transaction
    @Query("SELECT * FROM forum_post")
    abstract fun getAll(): Flow<List<ForumPostEntity>>

    /**
     * The Flow emits null when no post has this id.
     */
    @Query("SELECT * FROM forum_post WHERE id = :id")
    abstract fun getById(id: String): Flow<ForumPostEntity?>

    @Transaction
    @Query("SELECT * FROM forum_post WHERE forumTopicId = :topicId")
    abstract fun getByTopicId(topicId: String): Flow<List<ForumPostEntity>>

    @Transaction
    @Query("SELECT * FROM forum_post WHERE teamId = :teamId")
    abstract fun getByTeamId(teamId: String): Flow<List<ForumPostEntity>>

    /**
     * Overload resolution picks the abstract insert that takes a ForumPostEntity, so this call
     * does not recurse.
     */
    fun insert(forumPost: ForumPost) {
        insert(ForumPostEntity(forumPost))
    }

    fun insertAllFromList(forumPost: List<ForumPost>) {
        insertAll(forumPost.map { ForumPostEntity(it) })
    }

    @Transaction
    open fun clearByTopicIdAndInsertAll(topicId: String, forumPosts: List<ForumPost>) {
        // Posts of this topic that are missing from forumPosts are deleted. The list is not
        // filtered, so posts in it that belong to another topic are still inserted.
        clearByTopicId(topicId)
        insertAllFromList(forumPosts)
    }

    @Transaction
    open fun clearByTeamIdAndInsertAll(teamId: String, forumPosts: List<ForumPost>) {
        // The same pattern keyed on teamId, so a single call can drop posts from several topics of
        // that team.
        clearByTeamId(teamId)
        insertAllFromList(forumPosts)
    }

    /**
     * This is public, so callers may insert entities directly and skip the ForumPost mapping.
     */
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    abstract fun insertAll(users: List<ForumPostEntity>)

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    abstract fun insert(forumPost: ForumPostEntity)

    @Query("DELETE FROM forum_post WHERE forumTopicId = :topicId")
    abstract fun clearByTopicId(topicId: String)

    @Query("DELETE FROM forum_post WHERE teamId = :teamId")
    abstract fun clearByTeamId(teamId: String)

    @Query("DELETE FROM forum_post")
    abstract fun clear()
}
