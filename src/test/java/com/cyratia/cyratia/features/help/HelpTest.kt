/*
 * Checks, under Robolectric and against a stub backend, that the account drawer's help entry opens
 * HelpActivity, that its web view loads exactly the support address set through remote config, and
 * that its toolbar carries the FAQ title. The test sets the config value first, then signs in on
 * the sample team, opens the drawer and follows the started activity.
 */
package com.cyratia.cyratia.features.help

import android.webkit.WebView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Help and support from the account drawer opens the support site that remote config names, in the in-app web view. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() = Providers.start()

    /**
     * Once the app has stopped, remoteConfig is called with no pairs, the counterpart of the pair
     * the test sets, because the stub server is started only once for the whole class.
     */
    @After fun stop() {
        SignIn.stopApp()
        StubBackend.remoteConfig()
    }

    @Test
    fun helpOpensTheSupportSite() {
        StubBackend.remoteConfig("android_customer_support_link" to "https://support.example/hc")
        SignIn.startOnTeam()
        // The wait for the entry's text comes before openDrawer, so the drawer is opened only once
        // the team screen has loaded.
        SignIn.waitFor("the drawer") { Screen.shows(Screen.string(R.string.account_drawer_help_and_support)) }
        Screen.openDrawer()
        Screen.click(Screen.string(R.string.account_drawer_help_and_support))
        val help = SignIn.next() as HelpActivity
        val web = help.findViewById<WebView>(R.id.webView)
        // lastLoadedUrl stays null until the web view has been asked to load, so this wait holds
        // back the exact comparison below.
        SignIn.waitFor("the support site") { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://support.example/hc", shadowOf(web).lastLoadedUrl)
        assertEquals(Screen.string(R.string.help_faq), help.toolbar.title)
    }
}
