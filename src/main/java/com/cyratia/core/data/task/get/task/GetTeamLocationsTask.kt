/*
 * Supplies the team-specific hooks for a GetTask that loads one team's locations: api fetches them
 * through eventsClient, map turns each raw Item into a Location, cache reads stored locations for
 * this team only, and success or error wrap the outcome in a GetLocationsResult.
 */
package com.cyratia.core.data.task.get.task

import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.Item
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.GetTask
import com.cyratia.core.data.task.get.result.GetLocationsResult
import com.cyratia.core.models.snapi.Location
import com.cyratia.core.data.cache.item.ItemCacheResult

class GetTeamLocationsTask(
  private val eventsClient: EventsClient,
  private val teamId: String,
  itemCache: ItemCache,
) : GetTask<Location, GetLocationsResult>(itemCache, true) {

  /**
   * This is also the key passed to itemCache.get, and it is the same string for every team, so
   * only the teamId predicate in cache keeps one team's locations apart from another's.
   */
  override val itemType: String = "locations"

  override fun map(item: Item): Location {
    return Location.fromItem(item)
  }

  override fun success(items: List<Location>, isStale: Boolean): GetLocationsResult {
    return GetLocationsResult(items, inProgress = false, isStale = isStale, error = null)
  }

  override fun error(throwable: Throwable): GetLocationsResult {
    return GetLocationsResult(inProgress = false, isStale = false, error = throwable)
  }

  override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
    return eventsClient.getLocations(teamId)
  }

  override suspend fun cache(): ItemCacheResult<Location> {
    return itemCache.get<Location>(
      itemType = itemType,
      predicate = { item: Location -> item.teamId == teamId },
      mappingFunction = this::map
    )
  }
}
