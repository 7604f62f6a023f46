/*
 * Fetches the accounts granted to a team, maps each Item to WepayAccount and reports the list, or
 * the error, through GetGrantedWepayAccountsResult. It also overrides shouldForceRefresh, so the
 * age of the cached data decides whether a refresh is forced.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.isOlderThan
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetGrantedWepayAccountsResult
import com.cyratia.core.models.snapi.WepayAccount

import org.joda.time.Hours

class GetGrantedWepayAccountsTask(
    private val teamsClient: TeamsClient,
    private val teamId: String,
    itemCache: ItemCache
) : GetTask<WepayAccount, GetGrantedWepayAccountsResult>(itemCache, clearCacheOnSuccess = true) {

    /**
     * Keyed per team. shouldForceRefresh checks the age of this same key.
     */
    override val itemType: String = "granted_wepay_accounts" + teamId

    override fun map(item: Item): WepayAccount = WepayAccount.fromItem(item)

    override fun success(items: List<WepayAccount>, isStale: Boolean): GetGrantedWepayAccountsResult {
        return GetGrantedWepayAccountsResult(
                wepayAccounts = items,
                isStale = isStale
        )
    }

    override fun error(throwable: Throwable) = GetGrantedWepayAccountsResult(
            error = throwable
    )

    override suspend fun api() = teamsClient.getGrantedWepayAccounts(teamId)

    /**
     * Delegates to the ItemCache extension isOlderThan with a one-hour window for this task's item
     * type.
     */
    override fun shouldForceRefresh(): Boolean = itemCache.isOlderThan(
            cacheDuration = Hours.ONE,
            itemType = itemType
    )
}
