/*
 * Creates a team media group from a Template through TeamsClient and maps the response to
 * TeamMediaGroup. On success it logs a Photos / New Folder analytics event before building the
 * result.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.Template
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.analytics.Analytics
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.CreateTeamMediaGroupResult
import com.cyratia.core.models.snapi.TeamMediaGroup

internal class CreateTeamMediaGroupTask(private val teamsClient: TeamsClient, private val template: Template, itemCache: ItemCache) : PutPostTask<TeamMediaGroup, CreateTeamMediaGroupResult>(itemCache) {
    override suspend fun api() =
        teamsClient.createTeamMediaGroup(template.toRequestBody())

    override fun map(item: Item) = TeamMediaGroup.fromItem(item)

    override fun error(throwable: Throwable) = CreateTeamMediaGroupResult(false, throwable)
    override fun success(items: List<TeamMediaGroup>, isStale: Boolean): CreateTeamMediaGroupResult {
        Analytics.logEvent("Photos", "New Folder")
        // teamId and groupId both come from the first mapped group only. If the list were empty,
        // first() would throw after the analytics event had already been logged.
        return CreateTeamMediaGroupResult(true, teamId = items.first().teamId, groupId = items.first().id)
    }
}
