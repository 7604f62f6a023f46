package com.cyratia.cyratia.paywall

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.paywall.deeplink.DeepLinkPaywallFragment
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

/**
 * A paywall link opens the paywall screen, which registers the placement with the paywall SDK; the SDK has
 * no paywall to show an unpaid user for it, and the screen closes again.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkPaywallTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    /** The paywall screens the app's activities open, and those of them destroyed since. */
    private val opened = mutableListOf<DeepLinkPaywallFragment>()
    private val closed = mutableListOf<DeepLinkPaywallFragment>()

    private val watcher = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            if (f is DeepLinkPaywallFragment) opened += f
        }
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            if (f is DeepLinkPaywallFragment) closed += f
        }
    }

    private val activities = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
            (activity as? FragmentActivity)?.supportFragmentManager?.registerFragmentLifecycleCallbacks(watcher, false)
        }
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @Before fun start() {
        Providers.start()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(activities)
    }

    @After fun stop() {
        SignIn.stopApp()
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(activities)
    }

    private fun open(link: String): FragmentActivity {
        SignIn.signIn().userSession().setTeam("10", "30", "20")
        return SignIn.startApp(Intent(Intent.ACTION_VIEW, Uri.parse(link))) as FragmentActivity
    }

    /** The link's placement, team and parameters reach the paywall screen, which closes when the SDK skips it. */
    @Test
    fun paywallLinkOpensThePaywallWhichTheSdkSkips() {
        val activity = open("cyratia://dornetia?placement=spring_offer&team_id=10&dornetia_params=team_name,%20sport_name")
        SignIn.waitFor("the paywall screen opened and closed") { opened.size == 1 && closed.size == 1 }
        val args = opened.single().requireArguments()
        assertEquals("spring_offer", args.getString("paywall_name"))
        assertEquals("10", args.getString("team_id"))
        assertEquals(listOf("team_name", "sport_name"), args.getStringArrayList("paywall_parameters"))
        SignIn.waitFor("the team home again") { activity.supportFragmentManager.fragments.last() is TeamFragment }
    }

    /** A link for a team the user holds no role on registers nothing: the app stays on its team and opens no paywall. */
    @Test
    fun paywallLinkForAnotherTeamRegistersNothing() {
        val activity = open("cyratia://dornetia?placement=spring_offer&team_id=99")
        SignIn.waitFor("the team home") { activity.supportFragmentManager.fragments.lastOrNull() is TeamFragment }
        repeat(20) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        assertEquals(0, opened.size)
    }
}
