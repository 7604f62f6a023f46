package com.cyratia.cyratia.base.fcm

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.notifications.NotificationListenerService
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed-in start registers the device's push token with the server (FcmTokenSaveWorker), a new token refreshes it. */
@RunWith(RobolectricTestRunner::class)
class FcmTokenTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() {
        Providers.start()
        Providers.runWork()
    }

    @After fun stop() {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork()
        SignIn.stopApp()
    }

    @Test
    fun startRegistersThePushToken() {
        SignIn.startOnTeam()
        val token = FirebaseInstanceId.getInstance().instanceId.result.token
        SignIn.waitFor("the device on the server") { device(token) != null }
        val device = device(token)!!
        assertEquals(listOf(token, "7.63.0"), listOf(device.getString("registration_id"), device.getString("app_version")))
    }

    /** The newest device the server holds for [token] (a save that is retried before the app keeps its device id adds another). */
    private fun device(token: String) = StubBackend.items("gcm_devices").lastOrNull { it.getString("registration_id") == token }

    /**
     * A new token from the push service refreshes the registered device (gcm_devices/refresh_device) rather than
     * adding one, and moves the user's Firebase device from the old token to the new.
     */
    @Test
    fun aNewTokenRefreshesTheDevice() {
        SignIn.startOnTeam()
        // The save at the start needs the Firebase sign-in that the Messages tab makes; without it, it waits out a
        // 30 s backoff, which is cut short here (cancelled and cleared, so that a new save runs at once).
        Screen.click(Screen.string(R.string.nav_bar_messages))
        SignIn.waitFor("the Firebase sign-in") { FirebaseAuth.getInstance().currentUser != null }
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        work.cancelUniqueWork(FcmTokenSaveWorker.uniqueJobName).result.get()
        work.pruneWork().result.get()
        fun saved() = work.getWorkInfosForUniqueWork(FcmTokenSaveWorker.uniqueJobName).get().all { it.state == WorkInfo.State.SUCCEEDED }
        val service = Robolectric.buildService(NotificationListenerService::class.java).create().get()
        val old = FirebaseInstanceId.getInstance().instanceId.result.token
        service.onNewToken(old)
        SignIn.waitFor("the device registered") { saved() && "users/1/devices/$old" in StubBackend.documents("users/1/devices/") }
        val id = device(old)!!.get("id")
        val devices = StubBackend.items("gcm_devices").size

        FirebaseInstanceId.getInstance().deleteInstanceId()
        val token = FirebaseInstanceId.getInstance().instanceId.result.token
        service.onNewToken(token)
        SignIn.waitFor("the device refreshed") { StubBackend.documents("users/1/devices/").keys.let { "users/1/devices/$token" in it && "users/1/devices/$old" !in it } }
        assertEquals(id, device(token)!!.get("id"))
        assertEquals(devices, StubBackend.items("gcm_devices").size)
    }
}
