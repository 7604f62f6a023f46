/*
 * Asks the server to import the given opponents into a team, passing opponentIds as one string.
 * Each returned item becomes an Opponent through Opponent.fromItem. The result is a
 * GetOpponentResult holding them, or the throwable on failure. An ItemCache is handed to
 * PutPostTask.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTask
import com.cyratia.core.data.task.get.result.GetOpponentResult
import com.cyratia.core.models.snapi.Opponent

class ImportOpponentsTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    private val opponentIds: String,
    itemCache: ItemCache) : PutPostTask<Opponent, GetOpponentResult>(itemCache) {

    /**
     * The fully qualified class name, e.g. com.cyratia.core.models.snapi.Opponent.
     */
    override val itemType: String = Opponent::class.java.name

    override fun map(item: Item) = Opponent.fromItem(item)

    override fun success(items: List<Opponent>, isStale: Boolean) = GetOpponentResult(items)

    override fun error(throwable: Throwable) = GetOpponentResult(error = throwable)

    override suspend fun api() = teamsClient.importOpponents(teamId, opponentIds)
}
