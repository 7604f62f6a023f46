/*
 * Declares the app-wide session contract. It exposes the shared preferences, repositories and chat
 * tracker, returns the current UserSession, sets or clears the user, and registers listeners for
 * authentication changes.
 */
package com.cyratia.cyratia.core.session

import com.cyratia.cyratia.analytics.sentry.chat.SentryChatSessionTracker
import com.cyratia.cyratia.core.data.repository.AuthorizationRepository
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs

/***
 * The App Session holds data that is shared across
 * all (user and team) sessions.
 */
interface AppSession {

    val appPrefs: AppPrefs
    val authorizationRepository: AuthorizationRepository
    val snapiRepository: SnapiRepository
    val remoteConfigRepository: RemoteConfigRepository
    val sentryChatSessionTracker: SentryChatSessionTracker

    /**
     * Returns a non-null UserSession, so this call has no way to report that no user is present.
     */
    fun userSession(): UserSession
    fun clearUser()

    fun addAuthenticationListener(authenticationListener: AuthenticationListener)
    fun removeAuthenticationListener(authenticationListener: AuthenticationListener)
    fun incrementConversationBadgeCacheCount(teamId: String, conversationId: String)
    fun setUser(userId: String, userUuid: String, userEmail: String)
    fun hasSelectedTeam(): Boolean
    fun isLoggedIn(): Boolean

    interface AuthenticationListener {
        /**
         * This callback is suspending, unlike the other two, so a listener can await its cleanup
         * work when user data is cleared.
         */
        suspend fun onClearUserData()

        fun onLoggedOut()
        fun onLoggedIn(userUuid: String, userEmail: String)
    }

}
