package com.cyratia.cyratia.features.upsell

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.features.upsell.donate.DonateForPremiumBottomSheet
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The team menu's Statistics row, on a plan without statistics, opens the upsell carousel, which
 * mails the upgrade request; back on the team home from the messages tab's alerts upsell, the donate-for-premium
 * sheet follows. A web checkout link opens
 * the team's plans in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class UpsellTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // the team's counts as the server keeps them: the coach and a player
            assertEquals(200, StubBackend.call("PUT", "v3/teams/10?player_member_count=1&non_player_member_count=1"))
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() {
        SignIn.stopApp()
        StubBackend.remoteConfig()
    }

    /** The sample coach's team menu, then its Statistics row: the carousel, opened on its stats page. */
    private fun carousel(): Pair<FragmentActivity, Activity> {
        val home = SignIn.startOnTeam() as FragmentActivity
        SignIn.waitFor("the team home") { Screen.shows("Tigers") && Screen.shows(Screen.string(R.string.messages_action_team_menu)) }
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        SignIn.waitFor("the statistics row") { Screen.shows(Screen.string(R.string.statistics_title)) }
        Screen.click(Screen.string(R.string.statistics_title))
        val upsell = SignIn.next()
        assertTrue(upsell.javaClass.name, upsell is UpsellCarouselViewBindingActivity)
        SignIn.waitFor("the stats page") { Screen.shows(Screen.string(R.string.upsell_stats_and_more_description_coach_manager)) }
        return home to upsell
    }

    /** The messages tab's new-alert item, on a plan without text alerts: the carousel, over the team home. */
    private fun alertsUpsell(): Pair<FragmentActivity, Activity> {
        val home = SignIn.startOnTeam() as FragmentActivity
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(Screen.string(R.string.nav_bar_messages))
        // the item leads on once the tab has the team's plan (before that a tap does nothing, as in the app)
        val messages = ViewModelProvider(Screen.waitFor<TeamFragment>(home))[TeamMessagesViewModel::class.java]
        SignIn.waitFor("the team's plan") { messages.upsellParams != null }
        Screen.click("Menu")
        Screen.click(Screen.string(R.string.mobile_alerts))
        val upsell = SignIn.over()
        assertTrue(upsell.javaClass.name, upsell is UpsellCarouselViewBindingActivity)
        return home to upsell
    }

    /** The owner's Learn more mails the team's other members the plans, says so and closes the carousel. */
    @Test
    fun statisticsRowOpensTheCarouselWhichMailsTheTeam() {
        val (_, upsell) = carousel()
        Screen.tap(Screen.string(R.string.learn_more))
        SignIn.waitFor("the request sent") { upsell.isFinishing }
        assertEquals(Screen.string(R.string.upsell_email_sent), ShadowToast.getTextOfLatestToast())
        assertTrue(StubBackend.mailbox("pat@example.org").contains("statistics"))
        assertTrue(shadowOf(upsell).resultIntent.getBooleanExtra("has_sent_upsell_email", false))
    }

    /** The menu's Photos row, on a plan with availability but without photos: the carousel, on its photos page. */
    @Test
    fun photosRowOpensTheCarouselOnItsPhotosPage() {
        SignIn.startOnTeam()
        SignIn.waitFor("the team home") { Screen.shows("Tigers") && Screen.shows(Screen.string(R.string.messages_action_team_menu)) }
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        SignIn.waitFor("the photos row") { Screen.shows(Screen.string(R.string.overflow_menu_feature_photos)) }
        Screen.click(Screen.string(R.string.overflow_menu_feature_photos))
        val upsell = SignIn.next()
        assertTrue(upsell.javaClass.name, upsell is UpsellCarouselViewBindingActivity)
        val pages = upsell.findViewById<ViewGroup>(R.id.viewPager_upsell)
        SignIn.waitFor("the pages") { pages.childCount > 0 }
        Screen.settle()
        pages.computeScroll() // as a frame's drawing does: the pager slides on to its first page
        val photos = ArrayList<View>()
        pages.findViewsWithText(photos, Screen.string(R.string.upsell_photos_files_description), View.FIND_VIEWS_WITH_TEXT)
        Screen.reach(photos.single(), "the photos page")
    }

    /** A request the server refuses (the team is gone from it) says it was not sent, and the carousel stays. */
    @Test
    fun refusedRequestSaysSoAndTheCarouselStays() {
        val (_, upsell) = carousel()
        StubBackend.call("DELETE", "v3/teams/10")
        try {
            Screen.tap(Screen.string(R.string.learn_more))
            SignIn.waitFor("the error") { ShadowToast.getTextOfLatestToast() == Screen.string(R.string.upsell_email_send_error) }
            assertFalse(upsell.isFinishing)
        } finally {
            server()
        }
    }

    /** A web checkout link opens the team's plan selection in the browser, with a partner sign-in code. */
    @Test
    fun webCheckoutLinkOpensThePlansInTheBrowser() {
        SignIn.signIn().userSession().setTeam("10", "30", "20")
        SignIn.startApp(Intent(Intent.ACTION_VIEW, Uri.parse("cyratia://web_checkout?team_id=10&coupon=SPRING")))
        val browser = SignIn.nextStarted()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        val url = browser.data!!
        assertEquals("/auth_code_exchange", url.path)
        assertEquals("/account/10/select_plan?coupon=SPRING", url.getQueryParameter("redirect_to"))
        assertNotEquals("CLIENT_AUTH_CODE", url.getQueryParameter("code"))
    }

    /**
     * With non-owner pay on, leaving the carousel without mailing opens the donate-for-premium sheet, which
     * sends the owner the request and shows the price per member.
     */
    @Test
    fun leavingTheCarouselOpensTheDonateSheetWhichMailsTheOwner() {
        StubBackend.remoteConfig("non_owner_pay_enabled" to true, "non_owner_pay_subscription_price" to 20.0)
        val (home, upsell) = alertsUpsell()
        upsell.onBackPressed()
        SignIn.back()
        SignIn.waitFor("the sheet") { Screen.shows(Screen.string(R.string.donate_for_premium_owner_prompt)) }
        val sheet = home.supportFragmentManager.fragments.single { it is DonateForPremiumBottomSheet }
        SignIn.waitFor("the request mailed") { StubBackend.mailbox("coach@example.org").contains("alerts") }
        assertTrue(Screen.shows(Screen.string(R.string.donate_for_premium_description, "$10")))
        Screen.tap(Screen.string(R.string.not_now))
        SignIn.waitFor("the sheet closed") { !sheet.isAdded }
    }

    /** Without non-owner pay the carousel's result leads nowhere. */
    @Test
    fun withoutNonOwnerPayNoSheetFollows() {
        val (home, upsell) = alertsUpsell()
        upsell.onBackPressed()
        SignIn.back()
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
        assertFalse(home.supportFragmentManager.fragments.any { it is DonateForPremiumBottomSheet })
    }
}
