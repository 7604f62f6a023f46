/*
 * Records an experience by calling SnapiClient.recordExperience with the given URL and reports
 * only whether it worked. map turns every Item into true, and success ignores the items, always
 * returning a result with no error and true as its second value.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.SnapiClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.RecordExperienceResult

class RecordExperienceTask(
        private val snapiClient: SnapiClient,
        itemCache: ItemCache,
        private val url: String
) : PutPostTask<Boolean, RecordExperienceResult>(itemCache) {

    override val itemType: String = ""

    override fun map(item: Item): Boolean {
        return true
    }

    override fun success(items: List<Boolean>, isStale: Boolean): RecordExperienceResult {
        return RecordExperienceResult(null, true)
    }

    override fun error(throwable: Throwable): RecordExperienceResult {
        return RecordExperienceResult(throwable)
    }

    override suspend fun api() = snapiClient.recordExperience(url)
}
