/*
 * Declares the per-user session contract: user and advertising repositories, team selection
 * through setTeam, and the current TeamSession, exposed directly and as nullable LiveData.
 */
package com.cyratia.core.session

import androidx.lifecycle.LiveData

import com.cyratia.core.data.repository.AdvertisingRepository
import com.cyratia.core.data.repository.UserRepository

interface UserSession {
    val userRepository: UserRepository
    val userId: String
    val teamSessionLiveData: LiveData<TeamSession?>
    val adRepository: AdvertisingRepository

    fun setTeam(teamId: String, roleId: String, roleMemberId: String)
    fun teamSession(): TeamSession?
    fun hasSelectedTeam(): Boolean
    fun destroy()
}
