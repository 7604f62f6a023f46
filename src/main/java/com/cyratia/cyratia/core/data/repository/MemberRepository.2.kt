package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.LastFetchedTypes
import com.cyratia.cyratia.core.data.room.entity.AdTargetingDataEntity
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.data.room.entity.MemberStatisticEntity
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.extensions.getItems
import com.cyratia.cyratia.core.models.snapi.AdTargetingData
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MemberStatistic

/**
 * Members and statistics are scoped to teamId, and ad targeting data to roleMemberId.
 */
class MemberRepository(
    private val networkingManager: NetworkingManager,
    private val teamId: String,
    private val roleMemberId: String,
    private val appDatabase: AppDatabase
) {
    // Each resource is built from: a database query, a network fetch, a save step and a should-fetch check
    private val membersResource = NetworkBoundEntities<Member, MemberEntity>(
        {
            appDatabase.memberDao()
                .membersByTeamId(teamId)
        },
        {
            networkingManager.membersClient.getMembers(teamId).getItems { Member.fromItem(it) }
        },
        { item: List<Member> ->
            // Remove any inactive members from our cache before adding our result
            removeInactiveMembersFromCache(item.map { it.id })

            // The inactive-member removal runs first and gets the ids from this response.
            appDatabase.memberDao()
                .addMembers(item)

            // The timestamp is written only after the save, so a save that throws leaves the old
            // timestamp and the next check fetches again.
            appDatabase.lastFetchedDao()
                .updateLastFetched(LastFetchedTypes.members(teamId))
        },
        { data: List<MemberEntity> ->
            val hasNotFetched = appDatabase.lastFetchedDao()
                .hasNotFetchedInLast12Hours(LastFetchedTypes.members(teamId))
            // if we haven't fetched, then we need to fetch, else we need to check for stale items
            if (!hasNotFetched) {
                // Within 12 hours of the last fetch, refetch only if a cached row is stale. An
                // empty cache gives false here, so nothing is fetched until the 12 hours pass.
                data.any { it.isStale() }
            } else {
                // No fetch is recorded for this team in the last 12 hours, so fetch whatever the
                // cache holds.
                true
            }
        }
    )

    /**
     * Division members use the same entity type but have their own last-fetched key, so fetching
     * team members never marks them fresh.
     */
    private val divisionMembersResource = NetworkBoundEntities<Member, MemberEntity>(
        {
            appDatabase.memberDao()
                .divisionMembersByTeamId(teamId)
        },
        {
            networkingManager.membersClient.getDivisionMembers(teamId).getItems { Member.fromItem(it) }
        },
        { item: List<Member> ->
            appDatabase.memberDao()
                .addDivisionMembers(item)

            appDatabase.lastFetchedDao()
                .updateLastFetched(LastFetchedTypes.divisionMembers(teamId))
        },
        { data: List<MemberEntity> ->
            val hasNotFetched = appDatabase.lastFetchedDao()
                .hasNotFetchedInLast12Hours(LastFetchedTypes.divisionMembers(teamId))
            // if we haven't fetched, then we need to fetch, else we need to check for stale items
            if (!hasNotFetched) {
                data.any { it.isStale() }
            } else {
                true
            }
        }
    )

    private val memberStatisticsResource = NetworkBoundEntities<MemberStatistic, MemberStatisticEntity>(
        {
            appDatabase.memberStatisticDao()
                .memberStatisticsByTeamId(teamId)
        },
        {
            networkingManager.membersClient.getTeamMembersStatistics(teamId).getItems { MemberStatistic.fromItem(it) }
        },
        { item: List<MemberStatistic> ->
            appDatabase.memberStatisticDao()
                .addMemberStatistics(item)

            appDatabase.lastFetchedDao()
                .updateLastFetched(LastFetchedTypes.memberStatistics(teamId))
        },
        { data: List<MemberStatisticEntity> ->
            val hasNotFetched = appDatabase.lastFetchedDao()
                .hasNotFetchedInLast12Hours(LastFetchedTypes.memberStatistics(teamId))
            // if we haven't fetched, then we need to fetch, else we need to check for stale items
            if (!hasNotFetched) {
                data.any { it.isStale() }
            } else {
                true
            }
        }
    )

    /**
     * This resource is keyed by roleMemberId, not teamId, and has no last-fetched timestamp. It
     * fetches when no row is cached or the cached row is stale.
     */
    private val adTargetingDataResource = NetworkBoundEntity<AdTargetingData, AdTargetingDataEntity>(
        {
            appDatabase.adTargetingDataDao()
                .adTargetingDataByMemberId(roleMemberId)
        },
        {
            networkingManager.advertisementsClient.getMemberAdTargetingData(roleMemberId).getFirstItem { AdTargetingData.fromItem(it) }
        },
        { item: AdTargetingData ->
            appDatabase.adTargetingDataDao()
                .addOrUpdateAdTargetingData(roleMemberId, item)
        },
        { data: AdTargetingDataEntity? ->
            data == null || data.isStale()
        }
    )
}
