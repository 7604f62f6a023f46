/*
 * Creates a payment note from a PaymentNoteMutable's update template through TeamsClient and maps
 * response items to PaymentNote. The result is a CreatePaymentNoteResult holding either the first
 * note or the throwable.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.utils.toRequestBody
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.post.result.CreatePaymentNoteResult
import com.cyratia.core.models.mutable.PaymentNoteMutable
import com.cyratia.core.models.snapi.PaymentNote

internal class CreatePaymentNoteTask(private val teamsClient: TeamsClient, private val paymentNoteMutable: PaymentNoteMutable, itemCache: ItemCache) : PutPostTask<PaymentNote, CreatePaymentNoteResult>(itemCache) {
    override suspend fun api() =
        teamsClient.createPaymentNote(paymentNoteMutable.toUpdateTemplate().toRequestBody())

    override val itemType: String = PaymentNote::class.java.name

    override fun map(item: Item) = PaymentNote.fromItem(item)

    override fun error(throwable: Throwable) = CreatePaymentNoteResult(error = throwable)
    /**
     * items.first() throws NoSuchElementException on an empty list, so success expects at least
     * one mapped note.
     */
    override fun success(items: List<PaymentNote>, isStale: Boolean) = CreatePaymentNoteResult(items.first())
}
