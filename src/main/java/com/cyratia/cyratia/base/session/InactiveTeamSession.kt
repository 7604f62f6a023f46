/*
 * Stands in as the team session for a user who has not selected a team. The three ids are empty
 * strings. Each repository getter throws TeamNotSetException carrying the user id. destroy() only
 * writes a debug log, because this session has no resources to release.
 */
package com.cyratia.cyratia.base.session

import android.util.Log

import com.cyratia.shared.repositories.FundraisingCampaignRepository
import com.cyratia.cyratia.base.TeamNotSetException
import com.cyratia.cyratia.core.data.repository.EventRepository
import com.cyratia.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.MessageRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.session.TeamSession

class InactiveTeamSession(
    override val userId: String,
) : TeamSession {
    override val teamId: String = ""
    override val roleId: String = ""
    override val roleMemberId: String = ""

    /**
     * A custom getter runs on every read. The exception is raised when a repository is accessed,
     * not when this session is constructed.
     */
    override val eventRepository: EventRepository get() {
        throw TeamNotSetException(
            userId = userId,
        )
    }

    override val teamRepository: TeamRepository get() {
        throw TeamNotSetException(
            userId = userId,
        )
    }

    override val memberRepository: MemberRepository get() {
        throw TeamNotSetException(
            userId = userId,
        )
    }

    override val messageRepository: MessageRepository get() {
        throw TeamNotSetException(
            userId = userId,
        )
    }

    override val firebaseAuthRepository: FirebaseAuthRepository get() {
        throw TeamNotSetException(
            userId = userId,
        )
    }

    override val acceleristFundraisingCampaignRepository: FundraisingCampaignRepository get() {
        throw TeamNotSetException(
            userId = userId,
        )
    }

    /**
     * Unlike the repository getters, this does not throw, so a session that never had a team can
     * still be torn down.
     */
    override fun destroy() {
        Log.d(this::class.simpleName, "Team not set, skipping destroy()")
    }
}
