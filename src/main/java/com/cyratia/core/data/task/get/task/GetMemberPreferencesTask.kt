/*
 * Fetches one team's member preferences from the members client and wraps them in a
 * GetMemberPreferencesResult, using GetTask's flow. map converts each raw Item into a
 * MembersPreference.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetMemberPreferencesResult
import com.cyratia.core.models.snapi.MembersPreference

class GetMemberPreferencesTask(
    private val membersClient: MembersClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<MembersPreference, GetMemberPreferencesResult>(itemCache, false) {
    /**
     * The key is this task's class name, not the model's, and it contains no team id; with no
     * cache() override in this class, the key alone does not separate teams.
     */
    override val itemType = GetMemberPreferencesTask::class.java.name

    override fun map(item: Item) = MembersPreference.fromItem(item)

    /**
     * isStale is ignored and not passed to the result.
     */
    override fun success(items: List<MembersPreference>, isStale: Boolean) =
        GetMemberPreferencesResult(items)

    override fun error(throwable: Throwable) = GetMemberPreferencesResult(error = throwable)

    override suspend fun api() = membersClient.getMemberPreferences(teamId)
}
