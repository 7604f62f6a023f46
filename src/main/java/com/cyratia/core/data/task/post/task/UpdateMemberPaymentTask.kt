/*
 * Sends a member payment update by serializing the mutable's update template into a request body
 * and putting it to the payment's id. It returns the first payment the server sends back.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.put.result.UpdateMemberPaymentResult
import com.cyratia.core.models.mutable.MemberPaymentMutable
import com.cyratia.core.models.snapi.MemberPayment

class UpdateMemberPaymentTask(
    private val teamsClient: TeamsClient,
    private val memberPaymentMutable: MemberPaymentMutable,
    itemCache: ItemCache) : PutPostTask<MemberPayment, UpdateMemberPaymentResult>(itemCache) {
    /**
     * The id that addresses the request comes from the same mutable that supplies the body.
     */
    override suspend fun api() = teamsClient.putMemberPayment(memberPaymentMutable.id, memberPaymentMutable.toUpdateTemplate().toRequestBody())

    override
    fun map(item: Item): MemberPayment = MemberPayment.fromItem(item)


    /**
     * The key is the fully qualified MemberPayment class name, so it does not vary by payment id.
     */
    override val itemType: String = MemberPayment::class.java.name

    override
    /**
     * first() throws NoSuchElementException when the list is empty, and any payments after the
     * first are dropped.
     */
    fun success(items: List<MemberPayment>, isStale: Boolean) = UpdateMemberPaymentResult(items.first())

    override fun error(throwable: Throwable) = UpdateMemberPaymentResult(error = throwable)
}
