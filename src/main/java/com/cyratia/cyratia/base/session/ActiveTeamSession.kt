/*
 * Builds the repositories a TeamSession exposes for one team and role, each wired with the same
 * networking manager and the ids it needs. Every repository is created eagerly by a field
 * initializer, in declaration order, when the session is constructed. The database, remote config,
 * JWT and analytics arguments are used only in those initializers and are not kept as fields.
 */
package com.cyratia.cyratia.base.session

import com.cyratia.shared.database.SharedDB
import com.cyratia.shared.model.fundraisingcampaigns.FundraisingCampaignType
import com.cyratia.shared.repositories.FundraisingCampaignRepository
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.ApiClientConfigurations
import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.MessageRepository
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.session.TeamSession
import com.cyratia.cyratia.utils.JwtUtils

/**
 * Team session holding the repositories scoped to the active team and role.
 *
 * @property teamId      Alphanumeric id of the team.
 * @property roleId      Id of the team role.
 * @property roleMemberId Id of the team member of the roleId.
 * @property userId      Id of the user.
 */
class ActiveTeamSession(

    override val teamId: String,

    override val roleId: String,

    override val roleMemberId: String,

    override val userId: String,

    val networkingManager: NetworkingManager,

    appDatabase: AppDatabase,

    remoteConfigRepository: RemoteConfigRepository,

    sharedDb: SharedDB,

    jwtUtils: JwtUtils,

    cyraTiaAnalytics: CyraTiaAnalytics
) : TeamSession {

    /**
     * Scoped by team id only, without role or member ids.
     */
    override val eventRepository: EventRepository = EventRepository(
        networkingManager,
        teamId,
        appDatabase
    )

    /**
     * The only repository here that receives the user id, the role id and the remote config
     * repository.
     */
    override val teamRepository: TeamRepository = TeamRepository(
        networkingManager,
        userId,
        teamId,
        roleId,
        appDatabase,
        remoteConfigRepository
    )

    /**
     * The only repository given the JWT helper and analytics.
     */
    override val firebaseAuthRepository: FirebaseAuthRepository = FirebaseAuthRepository(
        networkingManager,
        appDatabase,
        teamId,
        jwtUtils,
        cyraTiaAnalytics
    )

    /**
     * Keyed by roleMemberId, the member record tied to the chosen role, not by userId.
     */
    override val memberRepository: MemberRepository = MemberRepository(
        networkingManager,
        teamId,
        roleMemberId,
        appDatabase
    )

    /**
     * Uses the same team and role-member scoping as memberRepository.
     */
    override val messageRepository: MessageRepository = MessageRepository(
        networkingManager,
        teamId,
        roleMemberId,
        appDatabase
    )

    /**
     * Uses the shared database instead of AppDatabase, and reads the networking manager's token
     * once, when the session is built.
     */
    override val acceleristFundraisingCampaignRepository = FundraisingCampaignRepository(
        teamId = teamId,
        campaignType = FundraisingCampaignType.ACCELERIST,
        database = sharedDb,
        apiClientConfiguration = ApiClientConfigurations.snapiConfig(networkingManager.token)
    )

    /**
     * Leaves out userId, so printed sessions show only team, role and member ids.
     */
    override fun toString(): String = "TeamSession(teamId=$teamId, roleId=$roleId, roleMemberId=$roleMemberId)"

    override fun destroy() {

    }
}
