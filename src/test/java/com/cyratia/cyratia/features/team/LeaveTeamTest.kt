package com.cyratia.cyratia.features.team

import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.features.teamlist.TeamListFragment
import com.cyratia.cyratia.features.teamlist.TeamListTest
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Leaving a team from the account drawer of its home (TeamViewModel.leaveTeam). */
@RunWith(RobolectricTestRunner::class)
class LeaveTeamTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubBackend.start(TeamListTest.data) }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    private fun member(id: Int) = "\"id\":$id," in StubBackend.state().replace(" ", "")

    /**
     * Opens Lions from the team list in [role] (Casey has two roles there, neither the owner; the server's data is
     * shared by this class's tests, and a role gone from it is no longer offered), at the drawer's leave item.
     */
    private fun openLions(role: String): FragmentActivity {
        SignIn.signIn()
        val activity = SignIn.startApp() as FragmentActivity
        SignIn.waitFor("the team list") { Screen.shows("Lions") && "Loading" !in Screen.texts() }
        Screen.click("Lions")
        val top = { activity.supportFragmentManager.fragments.last() }
        SignIn.waitFor("the role dialog or team home") { top() is TeamFragment || Screen.shows("Kid Coach") }
        if (top() !is TeamFragment) Screen.click(role, last = true)
        SignIn.waitFor("the leave item in the drawer") { top() is TeamFragment && Screen.shows(Screen.string(R.string.account_drawer_leave_team)) }
        return activity
    }

    private fun leave() {
        Screen.openDrawer()
        Screen.click(Screen.string(R.string.account_drawer_leave_team))
        SignIn.waitFor("the confirmation") { Screen.shows(Screen.string(R.string.my_account_leave_team_message, "Lions")) }
        Screen.click(Screen.string(R.string.account_drawer_leave_team), last = true)
    }

    @Test
    fun leavingATeamRemovesTheMembershipAndReturnsToTheTeamList() {
        val activity = openLions("Kid Coach")
        assertEquals("22", SignIn.session.userSession().teamSession().roleMemberId)
        leave()
        SignIn.waitFor("the team list") { activity.supportFragmentManager.fragments.last() is TeamListFragment }
        assertFalse(member(22))
        assertFalse(SignIn.session.hasSelectedTeam())
    }

    @Test
    fun refusedLeaveSaysSoAndKeepsTheTeam() {
        openLions("Casey Coach")
        assertEquals("21", SignIn.session.userSession().teamSession().roleMemberId)
        // Someone removed the membership on the server meanwhile: the app's DELETE members/21 is refused (404).
        assertEquals(204, StubBackend.call("DELETE", "v3/members/21"))
        leave()
        SignIn.waitFor("the error toast") { ShadowToast.getTextOfLatestToast() == Screen.string(R.string.account_drawer_error_leaving_team) }
        assertEquals("11", SignIn.session.userSession().teamSession().teamId)
    }
}
