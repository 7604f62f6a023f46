/*
 * Fetches a team's forum topics through TeamsClient.getForumTopics, maps each Item to ForumTopic
 * and wraps the list and stale flag, or the throwable, in GetForumTopicsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetForumTopicsResult
import com.cyratia.core.models.snapi.ForumTopic

class GetForumTopicsTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<ForumTopic, GetForumTopicsResult>(itemCache, clearCacheOnSuccess = true) {

    /**
     * There is one cache type per team, e.g. "forum_topics7" for teamId "7".
     */
    override val itemType: String = "forum_topics" + teamId

    override fun map(item: Item): ForumTopic = ForumTopic.fromItem(item)

    override fun success(items: List<ForumTopic>, isStale: Boolean): GetForumTopicsResult {
        return GetForumTopicsResult(
            topics = items,
            isStale = isStale
        )
    }

    override fun error(throwable: Throwable) = GetForumTopicsResult(error = throwable)

    /**
     * Passes only teamId. There is no cache() override, so this task adds no filtering.
     */
    override suspend fun api() =
        teamsClient.getForumTopics(teamId)
}
