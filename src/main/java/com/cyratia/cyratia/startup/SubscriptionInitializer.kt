/*
 * Initializes the subscription and paywall managers at startup and keeps their user in step with
 * the app session. Each manager is initialized before any user is set. Each is then given the
 * stored user id if a session is already active, and a listener repeats setUserUuid on each login.
 * Logging out leaves both users in place; only clearing user data resets them.
 */
package com.cyratia.cyratia.startup

import android.content.Context
import androidx.startup.Initializer
import com.cyratia.cyratia.core.session.AppSession
import dagger.hilt.android.EntryPointAccessors

class SubscriptionInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            InitializerEntryPoint::class.java
        )

        val subscriptionManager = entryPoint.subscriptionManager
        val paywallManager = entryPoint.paywallManager
        val appSession = entryPoint.appSession
        subscriptionManager.initialize()
        paywallManager.initialize()

        // Handles a session already active at start, which the listener added below cannot report.
        if (appSession.isLoggedIn()) {
            val user = appSession.appPrefs.lastUserUuid!!
            subscriptionManager.setUserUuid(user)
            paywallManager.setUserUuid(user)
        }

        appSession.addAuthenticationListener(
            object : AppSession.AuthenticationListener {
                override fun onLoggedIn(userUuid: String, userEmail: String) {
                    subscriptionManager.setUserUuid(userUuid)
                    paywallManager.setUserUuid(userUuid)
                }

                override fun onLoggedOut() {
                    // no op
                }

                override suspend fun onClearUserData() {
                    subscriptionManager.clearUser()
                    paywallManager.clearUser()
                }
            }
        )
    }

    /**
     * Only Timber must be set up first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(TimberInitializer::class.java)
    }
}
