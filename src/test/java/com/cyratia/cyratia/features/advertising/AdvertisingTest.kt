package com.cyratia.cyratia.features.advertising

import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.features.teamlist.TeamListFragment
import com.cyratia.cyratia.features.teamlist.states.TeamListState
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.io.File
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 86: the team list's ad, shown or not by the app's own rules (AdContext) from the user the server sends; the ad
 * network's stand-in fills a shown slot with its placeholder reading "Ad".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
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
}
