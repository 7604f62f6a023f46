/*
 * Gives the Mojito library the app's session data. The access token is read from CyraTiaPrefs on
 * each access. Both refresh members return null. Local sign-out clears the user through
 * AppSession.
 */
package com.cyratia.cyratia.mojito

import com.cyratia.android.mojito.library.authentication.UserSessionProvider
import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs
import com.cyratia.cyratia.core.session.AppSession
import dagger.Lazy
import javax.inject.Inject

class UserSessionProviderImpl @Inject constructor(
    private val appSession: Lazy<AppSession>,
    private val cyraTiaPrefs: CyraTiaPrefs,
) : UserSessionProvider {

    override val accessToken: String? get() = cyraTiaPrefs.token

    override fun refreshAccessToken(causingUrl: String): String? = null

    override fun localSignOut() {
        // Through dagger.Lazy, AppSession is not created until the first sign-out.
        appSession.get().clearUser()
    }

    override val refreshAccessTokenUrl: String? get() = null
}
