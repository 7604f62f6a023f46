/*
 * Holds the app's current user session and swaps it between logged-in and logged-out states. The
 * starting session is chosen from the user ids saved in AppPrefs. setUser and clearUser each
 * launch a coroutine on the main dispatcher in the application scope. That coroutine writes or
 * clears the prefs, replaces the session and then notifies the registered authentication
 * listeners. A logged-in session also starts a background fetch of team data on the IO dispatcher.
 */
package com.cyratia.cyratia.base.session

import com.cyratia.android.mojito.library.data.repository.TSOneRepository
import com.cyratia.shared.database.SharedDB
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatClearReason
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatSessionTrackerImpl
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache
import com.cyratia.cyratia.core.data.repository.AuthorizationRepository
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.di.ApplicationCoroutineScope
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.session.UserSession
import com.cyratia.cyratia.utils.JwtUtils

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AppSessionImpl @Inject constructor(
    override val appPrefs: AppPrefs,
    override val remoteConfigRepository: RemoteConfigRepository,
    @ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope,
    private val appDatabase: AppDatabase,
    private val networkingManager: NetworkingManager,
    private val badgingCache: BadgingCache,
    private val sharedDb: SharedDB,
    private val jwtUtils: JwtUtils,
    private val tsOneRepository: TSOneRepository,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) : AppSession {

    override val authorizationRepository = AuthorizationRepository(networkingManager)
    override val snapiRepository: SnapiRepository = SnapiRepository(networkingManager, appDatabase)

    /**
     * Refers to the SentryChatSessionTrackerImpl object itself, so it is shared rather than
     * created per session.
     */
    override val sentryChatSessionTracker = SentryChatSessionTrackerImpl

    /**
     * A linked set ignores a listener added twice and notifies listeners in the order they were
     * added.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    private val authenticationListeners = linkedSetOf<AppSession.AuthenticationListener>()

    @Suppress("ktlint:standard:property-naming")
    private var _userSession: UserSession = when {
        // With no saved user id the app starts logged out.
        appPrefs.lastUserId == null -> LoggedOutUserSession()

        (appPrefs.lastUserUuid == null) -> {
            clearUser()
            LoggedOutUserSession()
        }

        else -> LoggedInUserSession(
            userId = appPrefs.lastUserId!!,
            userUuid = appPrefs.lastUserUuid!!,
            networkingManager = networkingManager,
            appPrefs = appPrefs,
            appDatabase = appDatabase,
            remoteConfigRepository = remoteConfigRepository,
            sharedDb = sharedDb,
            jwtUtils = jwtUtils,
            cyraTiaAnalytics = cyraTiaAnalytics,
            tsOneRepository = tsOneRepository,
        )
    }

    init {
        // Only a session restored from prefs fetches team data at startup; setUser starts its own
        // fetch.
        if (_userSession is LoggedInUserSession) {
            applicationCoroutineScope.launch(Dispatchers.IO) {
                _userSession.userRepository.fetchTSOneTeamData()
            }
        }
    }

    override fun userSession() = _userSession

    override fun setUser(
        userId: String,
        userUuid: String,
        userEmail: String,
    ) {
        // The swap happens asynchronously, so userSession() called right after setUser may still
        // return the previous session.
        applicationCoroutineScope.launch(Dispatchers.Main) {
            appPrefs.lastUserId = userId
            appPrefs.lastUserUuid = userUuid
            _userSession =
                LoggedInUserSession(
                    userId,
                    userUuid,
                    networkingManager,
                    appPrefs,
                    appDatabase,
                    remoteConfigRepository,
                    sharedDb,
                    jwtUtils,
                    cyraTiaAnalytics,
                    tsOneRepository,
                )
            // Listeners run after the new session is assigned, so they can read it through
            // userSession().
            authenticationListeners.forEach { listener ->
                listener.onLoggedIn(
                    userUuid = userUuid,
                    userEmail = userEmail,
                )
            }
            // A nested IO launch keeps the network fetch off the main thread.
            applicationCoroutineScope.launch(Dispatchers.IO) {
                _userSession.userRepository.fetchTSOneTeamData()
            }
        }
    }

    override fun clearUser() {
        applicationCoroutineScope.launch(Dispatchers.Main) {
            // coroutineScope waits until the listeners and destroy() finish before the session is
            // replaced. This lets onClearUserData still see the old user's session.
            coroutineScope {
                authenticationListeners.forEach { listener ->
                    listener.onClearUserData()
                }
                _userSession.destroy()
            }
            // Prefs are cleared only after destroy(), and the tracker reports and onLoggedOut
            // fires after that.
            _userSession = LoggedOutUserSession()
            appPrefs.clearUserPrefs()

            sentryChatSessionTracker.reportSessionAndClear(clearReason = SentryChatClearReason.AppSessionUserCleared)

            authenticationListeners.forEach { listener ->
                listener.onLoggedOut()
            }
        }
    }

    override fun isLoggedIn(): Boolean {
        return _userSession is LoggedInUserSession
    }

    /**
     * The && stops the session from being asked about a team when no user is logged in.
     */
    override fun hasSelectedTeam(): Boolean = isLoggedIn() && userSession().hasSelectedTeam()

    override fun incrementConversationBadgeCacheCount(
        teamId: String,
        conversationId: String,
    ) {
        badgingCache.incrementConversationBadgeCount(teamId, conversationId)
    }

    override fun addAuthenticationListener(authenticationListener: AppSession.AuthenticationListener) {
        authenticationListeners.add(authenticationListener)
    }

    override fun removeAuthenticationListener(authenticationListener: AppSession.AuthenticationListener) {
        authenticationListeners.remove(authenticationListener)
    }
}
