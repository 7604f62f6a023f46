/*
 * Fetches the forum posts of one topic within a team. It gives GetTask a cache key, a mapper from
 * Item to ForumPost, result builders, a filtered cache read and the API call. Only the posts whose
 * topic matches are read back from the cache, so all topics of one team share one cached item
 * type.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetForumPostsResult
import com.cyratia.core.models.snapi.ForumPost

class GetForumPostsByTopicTask(
    private val teamsClient: TeamsClient,
    private val topicId: String,
    teamId: String,
    itemCache: ItemCache
) : GetTask<ForumPost, GetForumPostsResult>(itemCache, clearCacheOnSuccess = false) {
    /**
     * Same key as GetForumPostsTask, so both tasks use one item type. For teamId "42" it is
     * "forum_posts42", with no separator.
     */
    override val itemType = "forum_posts" + teamId

    override fun map(item: Item): ForumPost = ForumPost.fromItem(item)

    override fun success(items: List<ForumPost>, isStale: Boolean): GetForumPostsResult {
        return GetForumPostsResult(
            posts = items,
            isStale = isStale
        )
    }

    override fun error(throwable: Throwable) = GetForumPostsResult(error = throwable)

    /**
     * Keeps only the items whose forumTopicId equals topicId, then maps each one through map.
     */
    override suspend fun cache() =
        itemCache
            .get(itemType,
                    { item ->
                        item.forumTopicId == topicId
                    },
                    ::map)

    override suspend fun api() =
        teamsClient.getForumPostsByTopicId(topicId)
}
