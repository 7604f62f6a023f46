/*
 * Counts activities that have been started but not yet stopped. The app counts as in the
 * foreground while at least one of them is visible, and listeners are told when the count moves
 * between zero and one. One instance is kept in the companion: init creates it and registers it
 * with the Application, and the get overloads return it, create it from an Application or context,
 * or throw. The platform calls onActivityStarted and onActivityStopped, which change the count and
 * then notify listeners, while the other lifecycle calls only reach logRefs.
 */
package com.cyratia.cyratia.core.callbacks

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Class to track the app foreground/background state by implementing Application callbacks
 */
class ForegroundCallbacks : Application.ActivityLifecycleCallbacks {

    companion object {
        val TAG = ForegroundCallbacks::class.java.name
        private var instance: ForegroundCallbacks? = null

        /**
         * Returns the stored instance when there is one, so repeated calls neither build a second
         * tracker nor register the callbacks a second time.
         */
        fun init(application: Application) =
            instance ?: ForegroundCallbacks().also {
                instance = it
                application.registerActivityLifecycleCallbacks(it)
            }

        fun get(application: Application) =
            instance ?: init(application)

        fun get(ctx: Context) = instance ?: run {
            val appContext = ctx.applicationContext as? Application
                ?: throw IllegalStateException(
                    "Foreground is not initialised and cannot obtain the Application object"
                )
            init(appContext)
        }

        /**
         * Throws until init or one of the parameterised get overloads has run at least once in the
         * process.
         */
        fun get() = instance
            ?: throw IllegalStateException(
                "Foreground is not initialised - invoke at " +
                    "least once with parameterised init/get"
            )
    }

    interface Listener {
        fun onBecameForeground()
        fun onBecameBackground()
    }

    /**
     * When activity A opens activity B, B starts before A stops, so refs goes 1, 2, 1 and no
     * background event fires.
     */
    private var refs: Int = 0
    private val listeners = CopyOnWriteArrayList<Listener>()

    val isForeground get() = refs > 0
    val isBackground get() = refs == 0

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    fun incrementRef() {
        synchronized(this) {
            refs++
        }
    }

    fun decrementRef() {
        synchronized(this) {
            refs--
        }
    }

    override fun onActivityStarted(activity: Activity) {
        incrementRef()
        // Only the step from 0 to 1 notifies, so starting a second activity while one is already
        // visible fires nothing.
        if (refs == 1) {
            for (l in listeners)
                try {
                    l.onBecameForeground()
                } catch (e: Exception) {
                    SentryLogcatAdapter.e(TAG, "Listener threw exception!", e)
                }
        }
        logRefs("started", activity)
    }

    override fun onActivityStopped(activity: Activity) {
        decrementRef()
        if (refs == 0) {
            for (l in listeners)
                try {
                    l.onBecameBackground()
                } catch (e: Exception) {
                    SentryLogcatAdapter.e(TAG, "Listener threw exception!", e)
                }
        }
        logRefs("stopped", activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logRefs("created", activity)
    }

    override fun onActivityResumed(activity: Activity) {
        logRefs("resumed", activity)
    }

    override fun onActivityPaused(activity: Activity) {
        logRefs("paused", activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        logRefs("saved instance state", activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        logRefs("destroyed", activity)
    }

    private fun logRefs(status: String, activity: Activity) {
    }
}
