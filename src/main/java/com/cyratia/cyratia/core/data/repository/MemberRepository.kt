package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.NetworkBoundEntities
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.entity.AdTargetingDataEntity
import com.cyratia.cyratia.core.data.room.entity.MemberEntity
import com.cyratia.cyratia.core.data.room.entity.MemberStatisticEntity
import com.cyratia.cyratia.core.models.snapi.AdTargetingData
import com.cyratia.cyratia.core.models.snapi.Member
import com.cyratia.cyratia.core.models.snapi.MemberStatistic

/**
 * Repository for team members, member statistics and ad targeting data,
 * backed by network-bound resources and the app database.
 */
class MemberRepository(
    private val networkingManager: NetworkingManager,
    private val teamId: String,
    private val roleMemberId: String,
    private val appDatabase: AppDatabase,
    private val membersResource: NetworkBoundEntities<Member, MemberEntity>,
    private val divisionMembersResource: NetworkBoundEntities<Member, MemberEntity>,
    private val memberStatisticsResource: NetworkBoundEntities<MemberStatistic, MemberStatisticEntity>,
    private val adTargetingDataResource: NetworkBoundEntity<AdTargetingData, AdTargetingDataEntity>
)
