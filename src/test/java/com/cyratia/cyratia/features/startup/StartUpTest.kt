package com.cyratia.cyratia.features.startup

import android.content.Intent
import android.net.ConnectivityManager
import android.os.PowerManager
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import androidx.startup.AppInitializer
import com.cyratia.cyratia.features.login.WalkthroughActivity
import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.features.teamlist.TeamListFragment
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.startup.ConnectivityStatusInitializer
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Where the start leads, the offline alert, the service-incident notice and the doze receiver. */
@RunWith(RobolectricTestRunner::class)
class StartUpTest {
    companion object {
        // The start calls the backend too; pointed at the stub server before the app's first start in this JVM,
        // which is when the older API (Environment) reads the setting.
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before
    fun setUp() = Providers.start()

    @After
    fun stop() {
        SignIn.stopApp()
        StubBackend.start()
    }

    @Test
    fun signedOutLaunchReachesTheLoginScreen() {
        // LauncherActivity -> StartUpActivity -> (signed out) the walkthrough.
        assertTrue(SignIn.startApp() is WalkthroughActivity)
    }

    @Test
    fun signedInLaunchOpensTheTeamListThenTheLastTeam() {
        SignIn.signIn()
        Screen.waitFor<TeamListFragment>(SignIn.startApp() as UserActivity)
        SignIn.stopApp()
        SignIn.session.userSession().setTeam("10", "30", "20")
        Screen.waitFor<TeamFragment>(SignIn.startApp() as UserActivity)
    }

    @Test
    fun losingTheNetworkShowsTheOfflineAlert() {
        // androidx.startup runs each initializer once a JVM (an earlier test's app ran them): a new process runs
        // ConnectivityStatusInitializer again, which watches this app's network
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(ConnectivityStatusInitializer::class.java)
        SignIn.signIn()
        Screen.waitFor<TeamListFragment>(SignIn.startApp() as UserActivity)
        assertFalse(Screen.shows("Network Offline"))
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        SignIn.waitFor("the offline alert") { Screen.shows("An internet connection is required.") }
        // back online: the alert goes (and the next test's app starts online)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        SignIn.waitFor("the alert gone") { !Screen.shows("Network Offline") }
    }

    @Test
    fun anIncidentOnTheStatusPageShowsTheOutageNotice() {
        // The status page (IncidentStatusClient) reports an open incident that affects the app's API.
        val data = JSONObject(File(StubBackend.sampleData).readText())
            .put("status_components", JSONArray("""[{"id":1,"name":"API","status":"major_outage"},
                {"id":2,"name":"Website","status":"major_outage"}]"""))
            .put("status_incidents", JSONArray("""[{"id":1,"name":"Slow sign-in","status":"investigating","impact":"major",
                "components":[],"incident_updates":[{"status":"investigating","body":"Looking into it",
                "affected_components":[{"code":"1","name":"API","old_status":"operational","new_status":"major_outage"}]}]}]"""))
        val file = File.createTempFile("status", ".json").apply { writeText(data.toString()); deleteOnExit() }
        StubBackend.start(file.path)
        assertTrue(SignIn.startApp() is WalkthroughActivity)
        SignIn.waitFor("the outage notice") { Screen.shows(Screen.string(R.string.generic_outage_message)) }
    }

    @Test
    fun dozingCancelsTheRequestsInProgress() {
        SignIn.signIn()
        // a request the server never answers, in flight on the app's shared client
        ServerSocket(0).use { silent ->
            var failure: IOException? = null
            val call = CyraTiaApplication.instance.networkingManager.downloaderClient
                .newCall(Request.Builder().url("http://127.0.0.1:${silent.localPort}/").build())
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) { failure = e }
                override fun onResponse(call: Call, response: Response) = response.close()
            })
            SignIn.waitFor("the request in flight") { CyraTiaApplication.instance.networkingManager.hasRequestsInProgress() }
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED))
            SignIn.waitFor("the request cancelled") { failure != null }
            assertTrue(call.isCanceled())
            assertFalse(CyraTiaApplication.instance.networkingManager.hasRequestsInProgress())
        }
    }
}
