/*
 * Supplies hooks for a PutPostTaskCompat that sends a final score for one event and produces the
 * resulting events in both the core Event model and the api items Event model, wrapped in a
 * GetEventsResultCompat.
 */
package com.cyratia.core.data.task.post.task

import com.cyratia.api.client.EventsClient
import com.cyratia.api.models.snapi.CJCollection
import com.cyratia.api.models.snapi.ErrorResponseBody
import com.cyratia.api.models.snapi.Item
import com.cyratia.api.models.snapi.NetworkResponse
import com.cyratia.core.data.cache.item.ItemCache
import com.cyratia.core.data.task.PutPostTaskCompat
import com.cyratia.core.data.task.get.result.GetEventsResultCompat
import com.cyratia.core.models.snapi.Event

class UpdateFinalScoreTaskCompat(
  private val eventsClient: EventsClient,
  teamId: String,
  private val eventId: String,
  private val pointsForTeam: String,
  private val pointsForOpponent: String,
  itemCache: ItemCache,
) : PutPostTaskCompat<Event, com.cyratia.api.models.items.Event, GetEventsResultCompat>(itemCache) {

  /**
   * Built from teamId, which is not otherwise kept; for example, team "42" gives "events42", so
   * each team gets its own type string.
   */
  override val itemType: String = "events$teamId"

  override fun map(item: Item): Event {
    return Event.fromItem(item)
  }

  /**
   * Builds the api-model Event from the compat form of the same Item, alongside map, which builds
   * the core Event.
   */
  override fun mapCompat(item: Item): com.cyratia.api.models.items.Event {
    return com.cyratia.api.models.items.Event(item.toCompatItem())
  }

  override fun success(
    items: List<Event>,
    compatItems: List<com.cyratia.api.models.items.Event>,
    isStale: Boolean,
  ): GetEventsResultCompat {
    return GetEventsResultCompat(items, compatItems, false, isStale, null)
  }

  override fun error(throwable: Throwable): GetEventsResultCompat {
    return GetEventsResultCompat(inProgress = false, isStale = false, error = throwable)
  }

  override suspend fun api(): NetworkResponse<CJCollection, ErrorResponseBody> {
    // Both scores are sent as strings in team-then-opponent order, exactly as received; no parsing
    // or checking happens here.
    return eventsClient.updateFinalScore(eventId, pointsForTeam, pointsForOpponent)
  }
}
