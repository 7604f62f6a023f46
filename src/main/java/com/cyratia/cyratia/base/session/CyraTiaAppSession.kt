/*
 * Wraps an injected AppSession and passes each call straight to it. It also exposes that session's
 * repositories and prefs as plain fields.
 */
package com.cyratia.cyratia.base.session

import com.cyratia.cyratia.core.data.repository.AuthorizationRepository
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.core.session.UserSession
import javax.inject.Inject

class CyraTiaAppSession @Inject constructor(val appSessionImpl: AppSession) {
    /**
     * These four fields are read from the AppSession once, when this object is built. By contrast,
     * isLoggedIn below asks the AppSession again on every read.
     */
    val remoteConfigRepository: RemoteConfigRepository = appSessionImpl.remoteConfigRepository
    val snapiRepository: SnapiRepository = appSessionImpl.snapiRepository
    val authorizationRepository: AuthorizationRepository = appSessionImpl.authorizationRepository
    val appPrefs: AppPrefs = appSessionImpl.appPrefs

    fun userSession(): UserSession {
        return appSessionImpl.userSession()
    }

    fun setUser(userId: String, userUuid: String, userEmail: String) {
        appSessionImpl.setUser(userId, userUuid, userEmail)
    }

    val isLoggedIn: Boolean
        get() = appSessionImpl.isLoggedIn()

    fun hasSelectedTeam(): Boolean {
        return appSessionImpl.hasSelectedTeam()
    }

    /**
     * This adds no checks of its own and forwards both ids unchanged.
     */
    fun incrementConversationBadgeCacheCount(teamId: String, conversationId: String) {
        appSessionImpl.incrementConversationBadgeCacheCount(teamId, conversationId)
    }
}
