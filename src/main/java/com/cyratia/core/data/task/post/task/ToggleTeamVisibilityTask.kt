/*
 * Sends teamIds to the users client's visibility toggle and reports true on success or the
 * throwable on failure. The response items add no data to the result.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.ToggleTeamVisibilityResult

class ToggleTeamVisibilityTask(
    private val usersClient: UsersClient,
    private val teamIds: String,
    itemCache: ItemCache) : PutPostTask<Boolean, ToggleTeamVisibilityResult>(itemCache) {
    override suspend fun api() = usersClient.toggleTeamVisibility(teamIds)

    override
    fun map(item: Item) = true

    /**
     * The flag is fixed at true, and the mapped list is ignored.
     */
    override fun success(items: List<Boolean>, isStale: Boolean) = ToggleTeamVisibilityResult(true)

    override fun error(throwable: Throwable) = ToggleTeamVisibilityResult(error = throwable)


    override val itemType: String = ""
}
