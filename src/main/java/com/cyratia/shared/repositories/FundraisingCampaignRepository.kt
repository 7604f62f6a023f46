/*
 * Serves one fundraising campaign for a team and campaign type by joining a local SQLDelight query
 * with a network fetch through NetworkBoundData. The cache side watches rows matching the team id
 * and lowercased type name and maps the first row to the model. The network side calls the
 * campaign client and turns its HttpResult into a Resource. Saved campaigns land in the table the
 * query watches, and shouldFetch asks for a network fetch when the cached data reports itself
 * stale.
 */
package com.cyratia.shared.repositories

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import com.cyratia.shared.core.BaseRepository
import com.cyratia.shared.core.NetworkBoundData
import com.cyratia.shared.core.extensions.epochMillisOrPast
import com.cyratia.shared.core.model.CacheData
import com.cyratia.shared.core.model.HttpResult
import com.cyratia.shared.core.model.Resource
import com.cyratia.shared.core.model.extractItem
import com.cyratia.shared.database.SharedDB
import com.cyratia.shared.database.extensions.safeTransactionWithCoroutine
import com.cyratia.shared.mapper.FundraisingCampaignMapper
import com.cyratia.shared.model.CollectionData
import com.cyratia.shared.model.fundraisingcampaigns.FundraisingCampaign
import com.cyratia.shared.model.fundraisingcampaigns.FundraisingCampaignType
import com.cyratia.shared.network.client.FundraisingCampaignClient
import com.cyratia.shared.network.core.ApiClientConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map

class FundraisingCampaignRepository internal constructor(
    private val teamId: String,
    private val campaignType: FundraisingCampaignType = FundraisingCampaignType.ACCELERIST,
    database: SharedDB,
    apiClientConfiguration: ApiClientConfiguration,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepository(
    database = database,
    apiClientConfiguration = apiClientConfiguration,
    coroutineContext = dispatcher
) {

    override val client = FundraisingCampaignClient(apiClientConfiguration)

    val campaigns: NetworkBoundData<FundraisingCampaign?, CacheData<FundraisingCampaign?>> =
        NetworkBoundData(
            query = {
                database.fundraisingCampaignDataQueries
                    .byTeamIdAndType(
                        teamId = teamId.toLong(),
                        fundraisingCampaignType = campaignType.name.lowercase(),
                    )
                    .asFlow()
                    .mapToList(coroutineContext)
                    .map { list ->
                        val item = list.firstOrNull()
                        // Both data and updatedAt are lambdas, and updatedAt reads syncedAt from
                        // the mapped model.
                        CacheData(
                            data = { item?.let { with(FundraisingCampaignMapper) { it.toModelData() } } },
                            updatedAt = { data ->
                                data?.syncedAt.epochMillisOrPast
                            }
                        )
                    }
            },
            fetch = {
                val resource: Resource<CollectionData<FundraisingCampaign>> = when (
                    val result = client.getCampaigns(
                        teamId = teamId,
                        type = campaignType,
                    )
                ) {
                    is HttpResult.Success -> Resource.Success(result.response)
                    is HttpResult.Failure -> Resource.Error(result.throwable, null)
                }
                resource.extractItem()
            },
            persist = { campaign ->
                campaign?.let {
                    // The delete and the save share one transaction, so observers of the query
                    // never see the team's row missing between them.
                    database.safeTransactionWithCoroutine {
                        database.fundraisingCampaignDataQueries.deleteByTeamId(teamId.toLong())
                        database.fundraisingCampaignDataQueries.save(with(FundraisingCampaignMapper) { campaign.toDBData() })
                    }
                }
            },
            shouldFetch = { cacheData -> cacheData.isStale() },
            dispatcher = dispatcher,
        )
}
