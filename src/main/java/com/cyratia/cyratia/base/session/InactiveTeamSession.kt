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

/**
 * The team session used while no team is selected. Every repository getter fails instead of
 * returning an object that is not bound to a team.
 */
class InactiveTeamSession(
    override val userId: String,
) : TeamSession {
    override val teamId: String = ""
    override val roleId: String = ""
    override val roleMemberId: String = ""

    /**
     * Throws TeamNotSetException tagged with userId, the same as every other getter here.
     */
    override fun getEventRepository(): EventRepository {
        throw TeamNotSetException(
            userUuid = userId,
        )
    }

    override fun getTeamRepository(): TeamRepository {
        throw TeamNotSetException(
            userUuid = userId,
        )
    }

    override fun getMemberRepository(): MemberRepository {
        throw TeamNotSetException(
            userUuid = userId,
        )
    }

    override fun getMessageRepository(): MessageRepository {
        throw TeamNotSetException(
            userUuid = userId,
        )
    }

    override fun getFirebaseAuthRepository(): FirebaseAuthRepository {
        throw TeamNotSetException(
            userUuid = userId,
        )
    }

    override fun getAcceleristFundraisingCampaignRepository(): FundraisingCampaignRepository {
        throw TeamNotSetException(
            userUuid = userId,
        )
    }

    /**
     * None of the getters ever creates a repository, so destroy has nothing to release and only
     * logs.
     */
    override fun destroy() {
        Log.d(this::class.simpleName, "Team not set, skipping destroy()")
    }
}
