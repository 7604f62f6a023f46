/*
 * Removes one member's photo through MembersClient and reports only success or failure. It passes
 * null as the item cache to PutPostTask, and map turns any returned Item into true, which success
 * then discards.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.MembersClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.SimpleResult

class RemoveMemberPhotoTask(
        private val membersClient: MembersClient,
        private val memberId: String
) : PutPostTask<Boolean, SimpleResult>(null) {

    override fun map(item: Item): Boolean {
        return true
    }

    override fun success(items: List<Boolean>, isStale: Boolean): SimpleResult {
        return SimpleResult()
    }

    override fun error(throwable: Throwable): SimpleResult {
        return SimpleResult(throwable)
    }

    override suspend fun api() = membersClient.removeMemberPhoto(memberId)
}
