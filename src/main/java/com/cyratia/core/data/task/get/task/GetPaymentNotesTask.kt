/*
 * Loads one team's payment notes through the GetTask template. api asks the teams client for that
 * team id, and cache reads stored items of this type, keeping only those for the same team. map
 * turns each Item into a PaymentNote, and success or error wraps the outcome in a
 * GetPaymentNotesResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.ItemCacheResult
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetPaymentNotesResult
import com.cyratia.core.models.snapi.PaymentNote

internal class GetPaymentNotesTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    itemCache: ItemCache
) :
    GetTask<PaymentNote, GetPaymentNotesResult>(
        itemCache,
        true
    ) {

    /**
     * The cache key is the fully qualified PaymentNote class name, so it changes if that class is
     * moved or renamed.
     */
    override val itemType: String
        get() = PaymentNote::class.java.name

    override fun map(item: Item): PaymentNote = PaymentNote.fromItem(item)

    override suspend fun api() = teamsClient.getPaymentNotes(teamId)

    override suspend fun cache(): ItemCacheResult<PaymentNote> = itemCache.get(
        itemType, { it.teamId == teamId }, ::map)

    override fun success(
        items: List<PaymentNote>,
        isStale: Boolean
    ): GetPaymentNotesResult {
        return GetPaymentNotesResult(paymentNotes = items)
    }

    override fun error(throwable: Throwable): GetPaymentNotesResult {
        return GetPaymentNotesResult(
            error = throwable
        )
    }
}
