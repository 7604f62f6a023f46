/*
 * Saves a member's preferences through the members API and reports only success or failure. The
 * body comes from the toRequestBody extension imported from the models package. map turns every
 * returned Item into true, so nothing in the response is parsed, and success ignores the list.
 */
package com.cyratia.core.data.task.put.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult
import com.cyratia.core.models.snapi.MembersPreference
import com.cyratia.core.models.snapi.toRequestBody

internal class UpdateMemberPreferencesTask(
    private val membersClient: MembersClient,
    private val memberPreferences: MembersPreference,
    itemCache: ItemCache,
) : PutPostTask<Boolean, SimpleResult>(itemCache) {

    override fun map(item: Item): Boolean = true

    override fun success(items: List<Boolean>, isStale: Boolean): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api() = membersClient.updateMemberPreferences(
        id = memberPreferences.id,
        body = memberPreferences.toRequestBody(),
    )
}
