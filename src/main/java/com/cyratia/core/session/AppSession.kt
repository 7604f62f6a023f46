/*
 * Declares the app-wide session contract. It exposes the app-level repositories, the auth token,
 * login and team-selection checks, and a per-team, per-conversation badge-cache increment, plus
 * the current user session.
 */
package com.cyratia.core.session

import com.cyratia.core.data.repository.AppPreferencesRepository
import com.cyratia.core.data.repository.AppSettingsRepository
import com.cyratia.core.data.repository.RatingsRepository
import com.cyratia.core.data.repository.RegistrationInsuranceRepository
import com.cyratia.core.data.repository.RoktRepository
import com.cyratia.core.data.repository.SnapiRepository
import com.cyratia.core.data.repository.TrialConversionRepository
import com.cyratia.core.data.repository.UpdateContactRepository

interface AppSession {
    val appSettingsRepository: AppSettingsRepository
    val appPreferencesRepository: AppPreferencesRepository
    val snapiRepository: SnapiRepository
    val ratingsRepository: RatingsRepository
    val roktRepository: RoktRepository
    val updateContactRepository: UpdateContactRepository
    val registrationInsuranceRepository: RegistrationInsuranceRepository
    val trialConversionRepository: TrialConversionRepository

    fun token(): String
    /**
     * The result is nullable, so callers must handle a missing user session before they reach any
     * team-level state through it.
     */
    fun userSession(): UserSession?
    fun isLoggedIn(): Boolean
    fun hasSelectedTeam(): Boolean
    fun incrementConversationBadgeCacheCount(teamId: String, conversationId: String)
    fun setUser(userId: String)
}
