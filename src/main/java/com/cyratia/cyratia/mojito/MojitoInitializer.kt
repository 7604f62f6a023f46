/*
 * An androidx.startup initializer that gets app-wide objects through a Hilt entry point and
 * registers a session listener. On logout, the listener clears the repository manager's user data.
 * The login and clear-data callbacks do nothing. It declares no dependencies, so startup may run
 * it before or after other initializers.
 */
package com.cyratia.cyratia.mojito

import android.content.Context

import androidx.startup.Initializer

import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.startup.InitializerEntryPoint

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.launch

class MojitoInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val component = EntryPointAccessors.fromApplication(
            context,
            InitializerEntryPoint::class.java
        )
        val applicationCoroutineScope = component.applicationCoroutineScope
        val repositoryManager = component.repositoryManager

        component.appSession
            .addAuthenticationListener(object : AppSession.AuthenticationListener {
                override fun onLoggedIn(userUuid: String, userEmail: String) {
                }

                // Mojito's data is cleared on logout, below.
                override suspend fun onClearUserData() {
                }

                override fun onLoggedOut() {
                    // onLoggedOut is not a suspend function, so the clearing runs in a coroutine
                    // on the application scope and may finish after this callback returns.
                    applicationCoroutineScope.launch {
                        repositoryManager.clearUserData()
                    }
                }
            })
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
