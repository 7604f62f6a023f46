/*
 * Fetches a team's messaging permissions through GetTask. api() queries the teams client by team
 * id, and cache() pulls stored MessagingPermission items for that same team. map converts raw
 * Items for both paths.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMessagingPermissionsResult
import com.cyratia.core.models.snapi.MessagingPermission

class GetMessagingPermissionsTask(
        private val teamsClient: TeamsClient,
        private val teamId: String,
        itemCache: ItemCache
) : GetTask<MessagingPermission, GetMessagingPermissionsResult>(itemCache, false) {
    /**
     * One key serves all teams, so the teamId predicate in cache() is what keeps teams apart.
     */
    override val itemType = MessagingPermission::class.java.name

    override fun map(item: Item) = MessagingPermission.fromItem(item)

    /**
     * isStale is not forwarded to the result.
     */
    override fun success(items: List<MessagingPermission>, isStale: Boolean) =
            GetMessagingPermissionsResult(items)

    override fun error(throwable: Throwable) = GetMessagingPermissionsResult(error = throwable)

    override suspend fun cache() =
            itemCache.get<MessagingPermission>(itemType, { it.teamId == teamId }, ::map)

    override suspend fun api() = teamsClient.getMessagingPermissions(teamId)
}
