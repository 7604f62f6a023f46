/*
 * Creates or updates an opponent through EventsClient, depending on whether its id is empty, and
 * maps the returned Items into Opponents for a GetOpponentResult. No mapper field is used:
 * Opponent's own fromItem and toRequestBody do the conversion.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetOpponentResult
import com.cyratia.core.models.snapi.Opponent

class CreateUpdateOpponentTask (
    private val eventsClient: EventsClient,
    private val opponent: Opponent,
    itemCache: ItemCache
): PutPostTask<Opponent, GetOpponentResult>(itemCache) {
    override val itemType: String = Opponent::class.java.name

    override fun map(item: Item): Opponent = Opponent.fromItem(item)

    /**
     * isStale is ignored, so every mapped item, including an empty list, goes into the result.
     */
    override fun success(items: List<Opponent>, isStale: Boolean): GetOpponentResult = GetOpponentResult(items)

    override fun error(throwable: Throwable): GetOpponentResult = GetOpponentResult(error = throwable)

    // An empty id means the opponent is new and has to be created
    override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
        // Both branches build the same body from the opponent; only the endpoint and the id
        // argument differ.
        return if (opponent.id.isEmpty()) {
            eventsClient.createOpponent(Opponent.toRequestBody(opponent))
        } else {
            eventsClient.updateOpponent(opponent.id, Opponent.toRequestBody(opponent))
        }
    }
}
