package com.cyratia.cyratia.features.user

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Binder
import android.os.Parcel
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Job 82: each time the app comes to the front (UserActivity.onResume) it brings the server's ad-tracking consent
 * in step with the device's advertising-ID setting. The device's Google Play services are played by the test:
 * their presence (the signature check cannot pass here) and their advertising-ID service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp", shadows = [PrivacyConsentTest.PlayServicesPresent::class])
class PrivacyConsentTest {
    /**
     * Play services are there for the advertising-ID client alone; other callers (Firebase) find them unusable and fail at
     * once, as without them (SERVICE_MISSING would now be resolvable through the Play Store, and they would wait for it).
     */
    @Implements(GoogleApiAvailabilityLight::class)
    class PlayServicesPresent {
        @Implementation fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int =
            if (Throwable().stackTrace.any { it.className == AdvertisingIdClient::class.java.name }) ConnectionResult.SUCCESS
            else ConnectionResult.SERVICE_INVALID
    }

    /** Play services' advertising-ID service as its interface's transactions read it: 1 the id, 2 the limit flag. */
    private fun adIdService(limitTracking: Boolean) = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            reply!!.writeNoException()
            if (code == 1) reply.writeString("38400000-8cf0-11bd-b23e-10b96e40000d") else reply.writeInt(if (code == 2 && limitTracking) 1 else 0)
            return true
        }
    }

    private fun device(limitTracking: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.vending"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.vending" }
        })
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "AdIdService"), adIdService(limitTracking))
    }

    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    /** Each test starts with no privacy settings on the server, as in the sample data. */
    @Before fun start() {
        StubBackend.items("ppids").forEach { StubBackend.call("DELETE", "v3/ppids/" + it.get("id")) }
        Providers.start()
    }

    @After fun stop() = SignIn.stopApp()

    private fun consent() = StubBackend.items("ppids").singleOrNull()?.takeIf { it.has("opted_in") }

    @Test
    fun allowedTrackingOptsIn() {
        device(limitTracking = false)
        SignIn.startOnTeam()
        SignIn.waitFor("the consent on the server") { consent() != null }
        assertEquals(true, consent()!!.getBoolean("opted_in"))
        assertEquals("1", consent()!!.getString("opted_in_by_user_id"))
    }

    /** Settings the server has never set (opted_in unknown) count as out of step: the device's limit opts out. */
    @Test
    fun limitedTrackingOptsOut() {
        device(limitTracking = true)
        SignIn.startOnTeam()
        SignIn.waitFor("the consent on the server") { consent() != null }
        assertEquals(false, consent()!!.getBoolean("opted_in"))
        assertEquals("1", consent()!!.getString("opted_out_by_user_id"))
    }
}
