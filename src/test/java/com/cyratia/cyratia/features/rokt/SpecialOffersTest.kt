package com.cyratia.cyratia.features.rokt

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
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

/** The account drawer's special offers, switched on by remote config; the offers SDK has none to show. */
@RunWith(RobolectricTestRunner::class)
class SpecialOffersTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() = Providers.start()

    @After fun stop() {
        SignIn.stopApp()
        StubBackend.remoteConfig()
    }

    /** "Special offers" in the drawer opens the offers screen, titled as remote config says, greeting the user. */
    @Test
    fun drawerOpensTheSpecialOffers() {
        StubBackend.remoteConfig("rokt_enabled" to 1L, "rokt_menu_item_title" to "Partner deals", "rokt_badge_title" to "NEW",
            "rokt_countries_whitelist" to """{"countries":[{"name":"Germany","isoCode":"DE"}]}""")
        val activity = SignIn.startOnTeam() as FragmentActivity
        SignIn.waitFor("the drawer's offers") { Screen.shows(Screen.string(R.string.account_drawer_special_offers)) && Screen.shows("NEW") }
        Screen.openDrawer()
        Screen.click(Screen.string(R.string.account_drawer_special_offers))
        val offers = Screen.waitFor<RoktFragment>(activity)
        SignIn.waitFor("the greeting") { Screen.shows(Screen.string(R.string.rokt_enjoy_these_offers_name, "Casey")) }
        assertEquals("Partner deals", Screen.reach(offers.requireView().findViewById<Toolbar>(R.id.toolbar)).title)
    }

    /** Without the remote switch the drawer has no special offers. */
    @Test
    fun offersAreOffWithoutTheRemoteSwitch() {
        SignIn.startOnTeam()
        SignIn.waitFor("the drawer") { Screen.shows(Screen.string(R.string.account_drawer_subscriptions)) }
        assertFalse(Screen.shows(Screen.string(R.string.account_drawer_special_offers)))
    }
}
