package com.cyratia.cyratia.features.advertising

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.CyraTiaApplication
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.advertising.interstitial.InterstitialAd
import com.cyratia.cyratia.core.data.room.Converters
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationFragment
import com.cyratia.cyratia.features.splash.SplashActivity
import com.cyratia.cyratia.features.teamlist.TeamListFragment
import com.cyratia.cyratia.features.teamlist.states.TeamListState
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The team list's ad, shown or not by the app's own rules (AdContext) from the user the server sends; a native
 * ad on the directions sheet and an interstitial on leaving a chat, for the sample team (free plan: ads allowed); the
 * splash's sponsorship. The ad network's stand-in fills each with its placeholder reading "Ad".
 */
@RunWith(RobolectricTestRunner::class)
class AdvertisingTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StubBackend.start() }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** The sample data with the coach as a team owner (a manager or higher) whose ad settings are [fields]. */
    private fun startOnTeamList(fields: String): TeamListFragment {
        val data = File.createTempFile("ads", ".json").apply { deleteOnExit() }
        data.writeText(File(StubBackend.sampleData).readText()
            .replace("\"email\": \"coach@example.org\",", "\"email\": \"coach@example.org\", \"highest_role\": \"team_owner\", $fields"))
        StubBackend.start(data.path)
        SignIn.signIn()
        val activity = SignIn.startApp() as FragmentActivity
        SignIn.waitFor("the team list") { Screen.shows("Tigers") && "Loading" !in Screen.texts() }
        return activity.supportFragmentManager.fragments.last() as TeamListFragment
    }

    @Test
    fun aManagerWhoAllowsTeamListAdsSeesOneThere() {
        startOnTeamList("\"display_ads_on_team_list\": true,")
        SignIn.waitFor("the ad on the team list") { "Ad" in Screen.texts() }
    }

    @Test
    fun aManagerWhoDoesNotAllowThemSeesNone() {
        val list = startOnTeamList("\"display_ads_on_team_list\": false,")
        SignIn.waitFor("the team list's ad context") {
            (list.viewModel.teamListStateLiveData.value as? TeamListState.TeamList)?.adContext != null
        }
        assertFalse("Ad" in Screen.texts())
    }

    /** The directions sheet of a location of the team, on a device with a maps app: the native ad's headline shows under the ad. */
    @Test
    fun directionsSheetShowsANativeAd() {
        Providers.mapsApp()
        StubBackend.start()
        StubBackend.call("POST", "v3/locations", """{"template":{"data":[{"name":"team_id","value":10},{"name":"name","value":"North Field"},{"name":"address","value":"1 Park Road"}]}}""")
        SignIn.startOnTeam()
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        Screen.click(Screen.string(R.string.overflow_menu_feature_locations))
        SignIn.over()
        SignIn.waitFor("the locations") { Screen.shows("North Field") }
        Screen.tapRow("North Field")
        SignIn.over()
        SignIn.waitFor("the location's details") { Screen.shows("1 Park Road") }
        Screen.scrollToAndClick(R.id.textView_location_address)
        SignIn.waitFor("the native ad's headline") { Screen.shows(R.id.ad_tagline) && Screen.view<TextView>(R.id.ad_tagline).text == "Ad" }
    }

    /** Leaving the team chat shows the interstitial it loaded; closing it is recorded (the app's snooze starts then). */
    @Test
    fun leavingTheTeamChatShowsAnInterstitial() {
        val data = File.createTempFile("ads", ".json").apply { deleteOnExit() }
        data.writeText(File(StubBackend.sampleData).readText()
            .replaceFirst("\"can_team_add_members\": true", "\"can_team_add_members\": true, \"is_team_chat_enabled\": true"))
        StubBackend.start(data.path)
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_messages))
        SignIn.waitFor("the team chat") { Screen.shows(Screen.string(R.string.message_row_team_chat_title)) }
        Screen.click(Screen.string(R.string.message_row_team_chat_title))
        val loaded = ConversationFragment::class.java.getDeclaredField("interstitialAd").apply { isAccessible = true }
        SignIn.waitFor("the chat's interstitial loaded") {
            activity.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().firstOrNull()
                ?.let { (loaded.get(it) as InterstitialAd?)?.ad } != null
        }
        activity.onBackPressedDispatcher.onBackPressed()
        SignIn.waitFor("the interstitial") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val ad = ShadowDialog.getLatestDialog()
        assertEquals("Ad", (ad.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text.toString())
        ad.onBackPressed()
        SignIn.waitFor("the close recorded") { CyraTiaApplication.instance.appPrefs.lastInterstitialMs > 0 }
    }

    /** The splash that the app's sign-in link opens shows the sponsorship (a custom-format ad): its headline, over its image. */
    @Test
    fun splashShowsTheSponsorship() {
        assertTrue(SignIn.startApp(Intent(Intent.ACTION_VIEW, Uri.parse("app://app.example/startup"))) is SplashActivity)
        SignIn.waitFor("the sponsorship") { Screen.shows("Ad") }
    }

    /** A member's ad targeting without custom keys, as cached, reads back as no keys. */
    @Test
    fun emptyTargetingReadsBackEmpty() {
        val converters = Converters()
        assertEquals(emptyMap<String, String>(), converters.toStringMap(converters.fromStringMap(emptyMap())))
    }

    /** Targeting whose values hold commas, as cached, reads back with each key on its own value. */
    @Test
    fun targetingWithCommasReadsBackWhole() {
        val converters = Converters()
        val targeting = mapOf("sports" to "soccer,hockey", "age" to "10-12")
        assertEquals(targeting, converters.toStringMap(converters.fromStringMap(targeting)))
    }
}
