package com.cyratia.cyratia.base.navigation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.view.ScheduleCreateEditActivity
import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.features.teamlist.TeamListFragment
import com.cyratia.cyratia.features.teamlist.TeamListTest
import com.cyratia.cyratia.features.user.UserActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * A tapped app link (cyratia://) or web link (the hosts the manifest registers for StartUpActivity) opens
 * its screen for the linked team, with the role picker when the user has several roles there (TeamListTest's data:
 * Casey owns Tigers, is manager and a kid's parent on Lions, and has no role on Bears).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start(TeamListTest.data)
            // Bears leaves Casey's league: no role of Casey's reaches it
            assertEquals(200, StubBackend.call("PUT", "v3/teams/12", """{"template":{"data":[{"name":"division_id","value":""}]}}"""))
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** Opens [link] signed in, with the last team (Tigers) selected, on whose home the link's screen opens. */
    private fun open(link: String): FragmentActivity {
        SignIn.signIn().userSession().setTeam("10", "30", "20")
        return SignIn.startApp(Intent(Intent.ACTION_VIEW, Uri.parse(link))) as FragmentActivity
    }

    private fun team() = SignIn.session.userSession().teamSession().let { listOf(it.teamId, it.roleId, it.roleMemberId) }

    @Test
    fun appLinkOpensTheTeamTabWithTheHighestRole() {
        val activity = open("cyratia://tab/roster?team_id=11")
        assertTrue(activity is UserActivity)
        Screen.waitFor<TeamFragment>(activity)
        SignIn.waitFor("the Lions roster") { Screen.shows("Lions") && Screen.shows("Kid Coach") }
        // the manager's role (contact 31 of member 21) outranks the kid's
        assertEquals(listOf("11", "31", "21"), team())
    }

    @Test
    fun webLinkToATeamWithTwoRolesAsksWhichOne() {
        val activity = open("https://go.rosterly.example/11/home")
        SignIn.waitFor("the role picker") { Screen.shows(Screen.string(R.string.choose_role)) }
        SignIn.waitFor("both roles") { listOf("Casey Coach", "Manager", "Kid Coach", "Player").all(Screen::shows) }
        Screen.tap("Kid Coach")
        Screen.waitFor<TeamFragment>(activity)
        SignIn.waitFor("the Lions home as the kid's parent") { team() == listOf("11", "32", "22") && Screen.shows("Lions") }
    }

    /** A home web link that names its team by team_id opens that team. */
    @Test
    fun webLinkHomeWithTeamIdOpensThatTeam() {
        open("https://go.rosterly.example/home?team_id=11")
        SignIn.waitFor("the Lions role picker") { Screen.shows(Screen.string(R.string.choose_role)) && Screen.shows("Kid Coach") }
    }

    @Test
    fun webLinkToATeamWithoutARoleSaysSoAndOpensTheTeamList() {
        val activity = open("https://go.rosterly.example/12/home")
        SignIn.waitFor("the role error") { Screen.shows(Screen.string(R.string.role_resolver_error_dialog_title)) }
        Screen.waitFor<TeamListFragment>(activity)
    }

    /** A web checkout link, whose plans address is fetched from the server, is resolved off the main thread. */
    @Test
    fun webCheckoutLinkIsResolvedOffTheMainThread() {
        val threads = mutableListOf<Thread>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (message.startsWith("Resolving deep link: cyratia://web_checkout")) synchronized(threads) { threads += Thread.currentThread() }
            }
        }
        Timber.plant(tree)
        try {
            open("cyratia://web_checkout?team_id=10")
            assertEquals(Intent.ACTION_VIEW, SignIn.nextStarted().action)
        } finally {
            Timber.uproot(tree)
        }
        assertTrue(threads.isNotEmpty() && threads.none { it === Looper.getMainLooper().thread })
    }

    @Test
    fun dynamicLinkHostAddsAnEventToTheLinkedTeam() {
        open("https://dl.rosterly.example/add-event?team_id=11")
        val form = SignIn.nextStarted()
        assertEquals(ScheduleCreateEditActivity::class.java.name, form.component?.className)
        assertEquals(listOf("11", "31"), listOf(form.getStringExtra("team_id"), form.getStringExtra("role_id")))
        assertEquals(listOf("11", "31", "21"), team())
    }
}
