package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.EventEntity
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.Event
import com.cyratia.cyratia.core.models.snapi.Member
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class UserRepository(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase,
) {

    /**
     * No last-fetched record here; the network is hit only when the member is missing or stale.
     */
    fun memberResource(memberId: String) = NetworkBoundEntity<Member, MemberEntity>(
        fetchFromLocal = {
            appDatabase.memberDao().memberById(memberId)
        },
        fetchFromNetwork = {
            networkingManager.membersClient.getMember(memberId).getFirstItem {
                Member.fromItem(it)
            }
        },
        saveToLocal = {
            appDatabase.memberDao().addMember(it)
        },
        shouldFetch = {
            it == null || it.isStale()
        }
    )

    /**
     * Refetches when this team's last fetch is over 12 hours old or any cached member is stale.
     * The timestamp is updated only after the members are saved.
     */
    fun membersResource(teamId: String) = NetworkBoundEntities<Member, MemberEntity>(
        fetchFromLocal = {
            appDatabase.memberDao().membersByTeamId(teamId)
        },
        fetchFromNetwork = {
            networkingManager.membersClient.getMembers(teamId).getItems {
                Member.fromItem(it)
            }
        },
        saveToLocal = {
            appDatabase.memberDao().addMembers(it)
            appDatabase.lastFetchedDao().updateLastFetched(LastFetchedTypes.members(teamId))
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours(LastFetchedTypes.members(teamId)) || it.any { it.isStale() }
        }
    )

    /**
     * The same startsAfter (default: start of today, taken per call) drives the local query, the
     * network filter and the save, so the cache matches what was fetched. Team ids join with ", ",
     * so ["1", "2"] becomes "1, 2". The last-fetched key is shared across all team lists, so a
     * different teamIds within 12 hours skips the network unless a cached event is stale.
     */
    fun upcomingEventsResource(
        teamIds: List<String>,
        startsAfter: DateTime = DateTime.now().withTimeAtStartOfDay()
    ) = NetworkBoundEntities<Event, EventEntity>(
        fetchFromLocal = {
            appDatabase.eventDao().allUpcomingEvents(startsAfter.millis)
        },
        fetchFromNetwork = {
            val teamIdsText = teamIds.joinToString()
            val startsAfterText = ISODateTimeFormat.basicDateTime().print(startsAfter)
            networkingManager.eventsClient.getEventsAfter(teamIdsText, startsAfterText).getItems {
                Event.fromItem(it)
            }
        },
        saveToLocal = {
            appDatabase.eventDao().addAllUpcomingEvents(it, startsAfter.millis)
            appDatabase.lastFetchedDao().updateLastFetched("user_upcoming_events")
        },
        shouldFetch = {
            appDatabase.lastFetchedDao().hasNotFetchedInLast12Hours("user_upcoming_events") || it.any { it.isStale() }
        }
    )

    suspend fun removeEventFromCache(eventId: String) {
        // The DAO delete runs on the IO dispatcher, so callers may use any dispatcher.
        withContext(Dispatchers.IO) {
            appDatabase.eventDao().deleteEvent(eventId = eventId)
        }
    }
}
