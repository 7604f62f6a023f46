package com.cyratia.cyratia.base.fcm

import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.iid.FirebaseInstanceId
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowApplication

/** Job 89: the signed-in start registers the device's push token with the server (FcmTokenSaveWorker). */
@RunWith(RobolectricTestRunner::class)
class FcmTokenTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() {
        Providers.start()
        // As on a device: the app runs in its own (default) process, where WorkManager runs its work, and this
        // app's WorkManager is its own (not the one an earlier test's app started in this JVM).
        val app = RuntimeEnvironment.getApplication()
        ShadowApplication.setProcessName(app.packageName)
        app.applicationInfo.processName = app.packageName
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After fun stop() {
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork()
        SignIn.stopApp()
    }

    @Test
    fun startRegistersThePushToken() {
        SignIn.startOnTeam()
        val token = FirebaseInstanceId.getInstance().instanceId.result.token
        SignIn.waitFor("the device on the server") { StubBackend.items("gcm_devices").isNotEmpty() }
        val device = StubBackend.items("gcm_devices").single()
        assertEquals(listOf(token, "7.63.0"), listOf(device.getString("registration_id"), device.getString("app_version")))
    }
}
