/*
 * Acts as the UserSession while no user is set: setTeam and destroy only log, hasSelectedTeam
 * reports false, and both teamSession and userRepository throw UserNotSetException.
 */
package com.cyratia.cyratia.base.session

import android.util.Log

import com.cyratia.cyratia.base.UserNotSetException
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.session.TeamSession
import com.cyratia.cyratia.core.session.UserSession

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoggedOutUserSession : UserSession {
    override val userId = ""
    /**
     * Holds one inactive team session built from userId; setTeam writes nothing here, so this
     * value stays put for the session's life.
     */
    override val teamSessionState: StateFlow<TeamSession> = MutableStateFlow<TeamSession>(InactiveTeamSession(userId))

    override fun setTeam(teamId: String, roleId: String, roleMemberId: String) {
        Log.d(LoggedOutUserSession::class.simpleName, "User not set, skipping setTeam()")
    }

    override fun hasSelectedTeam(): Boolean = false

    override fun teamSession(): TeamSession = throw UserNotSetException()

    override val userRepository: UserRepository get() = throw UserNotSetException()

    override suspend fun destroy() {
        Log.d(LoggedOutUserSession::class.simpleName, "User not set, skipping destroy()")
    }
}
