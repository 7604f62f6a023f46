package com.cyratia.cyratia.core.session

import com.cyratia.shared.repositories.FundraisingCampaignRepository
import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.MessageRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository

/**
 * The team session is used to store session data for every session that a
 * user opens a team.
 */
interface TeamSession {

    /**
     * All identifiers are non-null Strings.
     */
    val teamId: String
    val userId: String
    val roleId: String
    /**
     * Paired with roleId; both are passed together to UserSession.setTeam.
     */
    val roleMemberId: String

    val memberRepository: MemberRepository
    val teamRepository: TeamRepository
    val eventRepository: EventRepository
    val acceleristFundraisingCampaignRepository: FundraisingCampaignRepository
    val messageRepository: MessageRepository

    /**
     * Not suspending, unlike UserSession.destroy.
     */
    fun destroy()

    val firebaseAuthRepository: FirebaseAuthRepository

}
