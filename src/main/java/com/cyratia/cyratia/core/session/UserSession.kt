package com.cyratia.cyratia.core.session

import com.cyratia.cyratia.core.data.repository.UserRepository
import kotlinx.coroutines.flow.StateFlow

/**
 * The user session is used to store session data for a user
 * and the team sessions they open.
 */
interface UserSession {

    /**
     * Typed non-null, while teamSession() can return null.
     */
    val teamSessionState: StateFlow<TeamSession>
    val userRepository: UserRepository
    val userId: String

    /**
     * Suspending, so callers need a coroutine.
     */
    suspend fun destroy()

    fun hasSelectedTeam(): Boolean

    fun teamSession(): TeamSession
    fun setTeam(teamId: String, roleId: String, roleMemberId: String)

}
