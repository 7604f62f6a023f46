package com.cyratia.cyratia.features.notifications

import androidx.fragment.app.FragmentActivity
import com.cyratia.api.models.items.UserTslMetadata
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.notifications.preferences.NotificationPreferencesFragment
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

/** The team menu's notification preferences, read from and saved to the member's and the user's stored preferences. */
@RunWith(RobolectricTestRunner::class)
class NotificationPreferencesTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start() }
    }

    @Before fun start() {
        Providers.start()
        // The sample team's plan is free; the trial plan has the email reminders.
        assertEquals(200, StubBackend.call("PUT", "v3/teams/10?plan_id=2"))
    }

    @After fun stop() = SignIn.stopApp()

    private fun FragmentActivity.onPreferences() = supportFragmentManager.fragments.last() is NotificationPreferencesFragment

    /** From the team home's menu to the preferences, loaded (their email section, or [shown]). */
    private fun openPreferences(shown: Int = R.string.notification_preferences_email_notifications): FragmentActivity =
        (SignIn.startOnTeam() as FragmentActivity).also {
            SignIn.waitFor("the team home") { Screen.shows(Screen.string(R.string.messages_action_team_menu)) }
            Screen.click(Screen.string(R.string.messages_action_team_menu))
            SignIn.waitFor("the team menu") { Screen.shows(Screen.string(R.string.overflow_menu_feature_notification_preferences)) }
            Screen.click(Screen.string(R.string.overflow_menu_feature_notification_preferences))
            SignIn.waitFor("the loaded preferences") { it.onPreferences() && Screen.shows(Screen.string(shown)) }
        }

    private fun memberPrefs() = StubBackend.items("members_preferences").single { it.getInt("id") == 20 }

    /** A user's metadata item, made new, holds no nested items: it lists none. */
    @Test
    fun newMetadataListsNoItems() {
        assertEquals(emptyList<Any>(), UserTslMetadata().get())
    }

    @Test
    fun chooseRemindersAndAlertsThenSave() {
        val activity = openPreferences()
        Screen.click(Screen.string(R.string.notification_preferences_schedule_reminders))
        Screen.click(Screen.string(R.string.games_only), last = true)
        Screen.click(Screen.string(R.string.notification_preferences_alerts_schedule_updates))
        Screen.click("action_save")
        SignIn.waitFor("the team menu again") { !activity.onPreferences() }

        val prefs = memberPrefs()
        assertEquals("none", prefs.getString("event_reminder_preference"))
        assertEquals("member", prefs.getString("game_reminder_preference"))
        assertFalse(prefs.getBoolean("mobile_send_push_messages"))
        // The live-chat metadata is kept under the team, with the user's name as persona.
        val meta = JSONObject(StubBackend.items("tsl_metadata").single().getString("metadata"))
        assertEquals("Casey Coach", meta.getString("persona"))
        assertTrue(meta.getJSONObject("push_preferences").has("10"))
    }

    /** A free plan without live chat has nothing to set: the screen says so. */
    @Test
    fun freePlanHasNothingToSet() {
        assertEquals(200, StubBackend.call("PUT", "v3/teams/10?plan_id=1"))
        openPreferences(R.string.notification_preferences_empty_title)
        assertFalse(Screen.shows(Screen.string(R.string.notification_preferences_email_notifications)))
    }

    /** A refused save (the user's live-chat metadata is gone) keeps the screen and offers to retry. */
    @Test
    fun refusedSaveShowsTheError() {
        val activity = openPreferences()
        assertEquals(204, StubBackend.call("DELETE", "v3/tsl_metadata/" + StubBackend.items("tsl_metadata").single().getInt("id")))
        Screen.click(Screen.string(R.string.notification_preferences_alerts_schedule_updates))
        Screen.click("action_save")
        SignIn.waitFor("the save error") { Screen.shows(Screen.string(R.string.push_notifications_preferences_save_error_description)) }
        assertTrue(activity.onPreferences())
    }
}
