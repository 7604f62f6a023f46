/*
 * Loads the Stripe accounts of one team through TeamsClient and caches them under a key built from
 * this class's name and teamId, so each team has its own cache entry. shouldForceRefresh gives the
 * GetTask base a one-hour cache age check.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.client.TeamsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.cache.item.isOlderThan
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetStripeAccountsResult
import com.cyratia.core.models.snapi.StripeAccount
import org.joda.time.Hours

class GetStripeAccountsTask(
        private val teamsClient: TeamsClient,
        private val teamId: String,
        itemCache: ItemCache
) : GetTask<StripeAccount, GetStripeAccountsResult>(itemCache, true) {

    /**
     * The braces are literal text, so for teamId "42" the key ends in "_{42}".
     */
    override val itemType = "${GetStripeAccountsTask::class.java.name}_{$teamId}"

    override fun map(item: Item): StripeAccount = StripeAccount.fromItem(item)

    override suspend fun api() = teamsClient.getStripeAccounts(teamId)

    /**
     * Returns the isOlderThan check on this team's key with a one-hour span, so data cached more
     * than an hour ago calls for a fresh load from the API.
     */
    override fun shouldForceRefresh(): Boolean = itemCache.isOlderThan(Hours.ONE, itemType)

    override fun success(items: List<StripeAccount>, isStale: Boolean): GetStripeAccountsResult = GetStripeAccountsResult(items)

    override fun error(throwable: Throwable): GetStripeAccountsResult = GetStripeAccountsResult(error = throwable)
}
