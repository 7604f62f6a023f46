package com.cyratia.cyratia.features.user

import com.cyratia.cyratia.testing.PlayServices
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

/**
 * Each time the app comes to the front (UserActivity.onResume) it brings the server's ad-tracking consent
 * in step with the device's advertising-ID setting, which the device's Play services give (testing/PlayServices).
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyConsentTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    /** Each test starts with no privacy settings on the server, as in the sample data. */
    @Before fun start() {
        StubBackend.items("ppids").forEach { StubBackend.call("DELETE", "v3/ppids/" + it.get("id")) }
        Providers.start()
    }

    @After fun stop() {
        SignIn.stopApp()
        PlayServices.reset()
    }

    private fun consent() = StubBackend.items("ppids").singleOrNull()?.takeIf { it.has("opted_in") }

    @Test
    fun allowedTrackingOptsIn() {
        PlayServices.adIdService(limitTracking = false)
        SignIn.startOnTeam()
        SignIn.waitFor("the consent on the server") { consent() != null }
        assertEquals(true, consent()!!.getBoolean("opted_in"))
        assertEquals("1", consent()!!.getString("opted_in_by_user_id"))
    }

    /** Settings the server has never set (opted_in unknown) count as out of step: the device's limit opts out. */
    @Test
    fun limitedTrackingOptsOut() {
        PlayServices.adIdService(limitTracking = true)
        SignIn.startOnTeam()
        SignIn.waitFor("the consent on the server") { consent() != null }
        assertEquals(false, consent()!!.getBoolean("opted_in"))
        assertEquals("1", consent()!!.getString("opted_out_by_user_id"))
    }
}
