/*
 * Declares the per-team session contract: team-scoped repositories, the user, role, role-member
 * and team ids the session is bound to, and destroy() to end it.
 */
package com.cyratia.core.session

import com.cyratia.core.data.repository.EventRepository
import com.cyratia.core.data.repository.FirebaseAuthRepository
import com.cyratia.core.data.repository.HealthCheckRepository
import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.data.repository.MessageRepository
import com.cyratia.core.data.repository.TeamPreferencesRepository
import com.cyratia.core.data.repository.TeamRepository

interface TeamSession {
    val memberRepository: MemberRepository
    val messageRepository: MessageRepository
    val teamPreferencesRepository: TeamPreferencesRepository
    val teamRepository: TeamRepository
    val firebaseAuthRepository: FirebaseAuthRepository
    val eventRepository: EventRepository
    val healthCheckRepository: HealthCheckRepository
    val userId: String
    val roleId: String
    val roleMemberId: String
    val teamId: String

    /**
     * The interface leaves it to implementations to decide what destroying a team session
     * releases.
     */
    fun destroy()
}
