/*
 * Application base that records app start timing around onCreate, publishes itself as a static
 * instance, and logs each Firebase sign-in state change.
 */
package com.cyratia.cyratia.core

import android.util.Log

import com.google.firebase.auth.FirebaseAuth
import com.cyratia.cyratia.core.models.PushMessage

import io.sentry.android.core.performance.AppStartMetrics

import org.joda.time.DateTime

abstract class CoreApplication : com.cyratia.core.CoreApplication() {
    companion object {
        @Deprecated("If you're using this, you're probably doing something wrong")
        lateinit var instance: CoreApplication
            private set
    }

    override fun onCreate() {
        // The start and post-create marks bracket the setup, so the Sentry app start measurement
        // covers super.onCreate and the listener registration.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        instance = this

        FirebaseAuth.getInstance().addAuthStateListener { firebaseAuth: FirebaseAuth ->
            val currentUser = firebaseAuth.currentUser
            val validLogin = currentUser != null
            val uid = firebaseAuth.uid
            // With no user or no metadata the time falls back to 0, which DateTime prints as the
            // epoch.
            val lastLoginTime = currentUser?.metadata?.lastSignInTimestamp ?: 0L
            Log.d("FirebaseLiveAuth", "Authentication status has changed - logged in: $validLogin uid: $uid last login time: ${DateTime(lastLoginTime)}")
        }

        AppStartMetrics.onApplicationPostCreate(this)
    }

    abstract fun setRoleFromPushMessage(message: PushMessage)
}
