/*
 * Deletes one team member through the members client and removes that member from the item cache,
 * reporting success or failure as a SimpleResult.
 */
package com.cyratia.core.data.task.delete.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.DeleteTask
import com.cyratia.core.data.task.SimpleResult

class DeleteMemberTask(
    private val api: MembersClient,
    private val memberId: String,
    private val itemCache: ItemCache
) : DeleteTask<SimpleResult>() {

    /**
     * This is a fixed literal key, unlike the class-name keys of the sibling tasks, and it has to
     * match the key under which members are stored in the cache.
     */
    override val itemType: String
        get() = "member"

    override fun success(): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api(): NetworkResponse<Unit, ErrorResponseBody> {
        return api.deleteMember(memberId)
    }

    override suspend fun updateCache() {
        itemCache.remove(itemType, memberId)
    }
}
