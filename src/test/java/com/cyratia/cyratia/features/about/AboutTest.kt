/*
 * Robolectric tests of the About screen. Each test signs in on a team against StubBackend, opens
 * About from the account drawer and checks one page. The privacy link must load its address in
 * WebViewActivity's web view. The developer options must show the session's ids and toggle the API
 * token, and a rebuilt developer options activity must restore from its saved state. The stub
 * server starts once for the class, Providers.start runs before each test and SignIn.stopApp after
 * it.
 */
package com.cyratia.cyratia.features.about

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.test.platform.app.InstrumentationRegistry
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.about.devoptions.DeveloperOptionsViewBindingActivity
import com.cyratia.cyratia.features.webview.WebViewActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About from the account drawer: the version, a legal page in the in-app web view, and the developer options. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /**
     * Waits for the drawer's About item before opening the drawer. It returns only once
     * AboutFragment is the last fragment and the version text 1.0.0 (1) shows.
     */
    private fun openAbout(): FragmentActivity = (SignIn.startOnTeam() as FragmentActivity).also {
        SignIn.waitFor("the drawer") { Screen.shows(Screen.string(R.string.account_drawer_about)) }
        Screen.openDrawer()
        Screen.click(Screen.string(R.string.account_drawer_about))
        SignIn.waitFor("the about screen") { it.supportFragmentManager.fragments.last() is AboutFragment && Screen.shows("1.0.0 (1)") }
    }

    @Test
    fun aboutOpensTheLegalPages() {
        openAbout()
        Screen.click(Screen.string(R.string.privacy_policy_title))
        val page = SignIn.next() as WebViewActivity
        // The web view loads after the activity starts, so the URL is polled until it is not null
        // before its exact value is compared.
        SignIn.waitFor("the page") { shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl != null }
        assertEquals("https://www.app.example/privacy-policy-app", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertTrue(Screen.shows(Screen.string(R.string.privacy_policy_title)))
    }

    /** The developer options show the session's user, team and member; the API token only after a tap. */
    @Test
    fun developerOptionsShowTheSession() {
        openAbout()
        Screen.click(Screen.string(R.string.about_developer_options))
        val options = SignIn.next() as DeveloperOptionsViewBindingActivity
        val screen = options.supportFragmentManager.findFragmentById(R.id.fragment_container) as PreferenceFragmentCompat
        fun summary(key: String) = screen.findPreference<androidx.preference.Preference>(key)!!.summary?.toString()
        // Reads four summaries in order; the test expects user 1, team 10, role 30 and member 20.
        assertEquals(listOf("1", "10", "30", "20"), listOf("user_id", "team_id", "role_id", "member_id").map(::summary))
        // The token's first summary is kept so the test can show two things. The first tap changes
        // it to a different, non-blank value, and the second tap brings back the sensitive-info
        // warning.
        val hidden = summary("snapi_token")
        Screen.tapRow("API token")
        assertNotEquals(hidden, summary("snapi_token"))
        assertTrue(summary("snapi_token")!!.isNotBlank())
        Screen.tapRow("API token")
        assertEquals(Screen.string(R.string.dev_options_sensitive_info_warning), summary("snapi_token"))
    }

    /** Back after Android ended the app in the background, the developer options are made again from their saved state and still show the session. */
    @Test
    fun developerOptionsComeBackAfterTheAppWasEnded() {
        openAbout()
        Screen.click(Screen.string(R.string.about_developer_options))
        val options = SignIn.next() as DeveloperOptionsViewBindingActivity
        // Saves the activity's state as Android does before ending it. A fresh activity is then
        // built from the same intent and that bundle, as after the app was ended in the
        // background.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(options, it) }
        val again = Robolectric.buildActivity(DeveloperOptionsViewBindingActivity::class.java, options.intent)
        try {
            val screen = again.setup(saved).get().supportFragmentManager.findFragmentById(R.id.fragment_container) as PreferenceFragmentCompat
            assertEquals("10", screen.findPreference<androidx.preference.Preference>("team_id")!!.summary?.toString())
        } finally {
            // Runs even when the assertion fails, so the rebuilt activity is torn down with the
            // test.
            again.pause().stop().destroy()
        }
    }
}
