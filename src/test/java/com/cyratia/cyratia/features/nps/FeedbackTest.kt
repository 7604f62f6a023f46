package com.cyratia.cyratia.features.nps

import android.content.Intent
import android.net.Uri
import com.cyratia.cyratia.R
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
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

/**
 * The links the app hands out to rate it and to answer the satisfaction survey. Play's in-app review cannot show
 * here (no Play Store on the device), so the app falls back to the store listing, as on a device without one.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
        private const val LISTING = "details?id=com.cyratia.cyratia"
    }

    @Before fun start() {
        Providers.start()
        StubBackend.remoteConfig("nps_survey_question_text" to "How likely are you to recommend us?",
            "nps_followup_question_text" to "What should we do better?")
    }

    @After fun stop() {
        SignIn.stopApp()
        StubBackend.remoteConfig()
    }

    private fun open(link: String) {
        SignIn.signIn().userSession().setTeam("10", "30", "20")
        SignIn.startApp(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** The next activity the app starts shows the store listing (the Play Store app, or the web page in a chooser). */
    private fun storeListingOpened(): Boolean {
        val started = SignIn.nextStarted()
        val shown = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started
        return shown.data.toString().endsWith(LISTING)
    }

    private fun answers() = StubBackend.items("nps_surveys")

    @Test
    fun rateAppLinkOpensTheStoreListing() {
        open("cyratia://rate_app")
        assertTrue(storeListingOpened())
    }

    /** A low score asks for more: the feedback and the consent to be contacted are submitted with it. */
    @Test
    fun lowScoreSubmitsFeedbackAndConsent() {
        open("cyratia://survey")
        SignIn.waitFor("the survey question") { Screen.shows("How likely are you to recommend us?") }
        Screen.settle() // the sheet slides up
        Screen.tap("3")
        SignIn.waitFor("the follow-up question") { Screen.shows("What should we do better?") }
        Screen.input(Screen.string(R.string.nps_followup_input_hint), "More drills in the schedule")
        Screen.tap(Screen.string(R.string.nps_followup_submit_button))
        SignIn.waitFor("the outreach question") { Screen.shows(Screen.string(R.string.nps_thank_you_more_feedback_body)) }
        Screen.tap(Screen.string(R.string.nps_thank_you_interested))
        SignIn.waitFor("the answer on the server") { answers().isNotEmpty() }
        val answer: JSONObject = answers().single()
        assertEquals(3.0, answer.getDouble("rating"), 0.0)
        assertEquals("More drills in the schedule", answer.getString("qualitativeAnswer"))
        assertTrue(answer.getBoolean("consentToReachOut"))
        assertFalse(Screen.shows("How likely are you to recommend us?"))
    }

    /** A promoter's score is thanked with the offer to rate the app, which opens the store listing. */
    @Test
    fun highScoreOffersTheRating() {
        open("cyratia://survey")
        SignIn.waitFor("the survey question") { Screen.shows("How likely are you to recommend us?") }
        Screen.settle() // the sheet slides up
        Screen.tap("9")
        SignIn.waitFor("the rating offer") { Screen.shows(Screen.string(R.string.nps_thank_you_leave_rating)) }
        Screen.tap(Screen.string(R.string.nps_thank_you_rate_the_app))
        assertTrue(storeListingOpened())
        SignIn.waitFor("the answer on the server") { answers().any { it.getDouble("rating") == 9.0 } }
        assertFalse(answers().last().getBoolean("consentToReachOut"))
    }
}
