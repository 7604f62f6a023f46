/*
 * Loads a user's active teams preferences through the users client and maps each returned item to
 * a TeamsPreference. The list and its staleness flag go into a GetTeamPreferencesResult, or a
 * thrown error goes into one instead.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.UsersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetTeamPreferencesResult
import com.cyratia.core.models.snapi.TeamsPreference

class GetActiveTeamsPreferencesTask(
    private val usersClient: UsersClient,
    itemCache: ItemCache,
    private val userId: String
) : GetTask<TeamsPreference, GetTeamPreferencesResult>(itemCache, true) {

    /**
     * The item type is the class's fully qualified name rather than a literal string, so renaming
     * or moving the class changes this value.
     */
    override val itemType: String
        get() = GetActiveTeamsPreferencesTask::class.java.name

    override fun map(item: Item): TeamsPreference {
        return TeamsPreference.fromItem(item)
    }

    override fun success(items: List<TeamsPreference>, isStale: Boolean): GetTeamPreferencesResult {
        return GetTeamPreferencesResult(items, isStale = isStale)
    }

    override fun error(throwable: Throwable): GetTeamPreferencesResult {
        return GetTeamPreferencesResult(error = throwable)
    }

    override suspend fun api() = usersClient.getActiveTeamsPreferences(userId)
}
