/*
 * Fetches every forum post of a team through TeamsClient.getForumPosts and wraps the mapped posts
 * with their stale flag, or the throwable, in GetForumPostsResult. It passes clearCacheOnSuccess =
 * true, while GetForumPostsByTopicTask, which uses the same item type, passes false.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetForumPostsResult
import com.cyratia.core.models.snapi.ForumPost

class GetForumPostsTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<ForumPost, GetForumPostsResult>(itemCache, clearCacheOnSuccess = true) {
    /**
     * The key is "forum_posts" followed directly by teamId, matching GetForumPostsByTopicTask.
     */
    override val itemType: String = "forum_posts" + teamId
    override fun map(item: Item): ForumPost = ForumPost.fromItem(item)
    override fun success(items: List<ForumPost>, isStale: Boolean): GetForumPostsResult {
        return GetForumPostsResult(
            posts = items,
            isStale = isStale
        )
    }
    override fun error(throwable: Throwable) = GetForumPostsResult(error = throwable)
    /**
     * There is no cache() override here, unlike the per-topic task, so no topic filter is applied.
     */
    override suspend fun api() = teamsClient.getForumPosts(teamId)
}
