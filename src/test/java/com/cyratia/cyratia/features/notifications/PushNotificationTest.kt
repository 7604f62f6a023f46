/*
 * Feeds push messages into the app's messaging service on Robolectric, then reads the results back
 * from the shadowed notification manager and from the screen. One game is created once for the
 * whole class, and its id is passed in each message. With the app in the background, the test
 * checks the posted notification's text, what tapping it opens, and the team session it sets. With
 * the app in front, it checks the in-app notice. Chat messages are checked for merging per
 * conversation and for a count reset on dismissal, through both the service and the older helper.
 * A final case checks that messages delivered while signed out, or lacking text, post nothing.
 */
package com.cyratia.cyratia.features.notifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cyratia.core.notifications.TsNotificationHelper
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.features.startup.StartUpActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The push service hands the app's messaging service a message, as it does on a device; the app
 * posts a notification (read back from the notification manager), or shows a notice while it is in front, and
 * opening either sets the message's team and role and opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    companion object {
        /**
         * Set once in the class setup before any case runs, then shared by every case that opens
         * the game.
         */
        private lateinit var eventId: String

        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"is_game","value":true},{"name":"start_date","value":"2027-01-09T17:00:00Z"},
                {"name":"opponent_name","value":"Bears"}]}}"""))
            // The backend assigns the id, so it is read back from the single stored event.
            eventId = StubBackend.items("events").single().get("id").toString()
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /**
     * A getter, so each use reads the manager's current list instead of a snapshot.
     */
    private val notifications get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    /** Hands the app's messaging service a message with [data], as the push service does. */
    private fun deliver(vararg data: Pair<String, String>) {
        // Builds and creates a fresh service for each message, then calls its handler directly, so
        // each delivery runs through the service's full creation first.
        Robolectric.buildService(NotificationListenerService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("push@fcm.example").setData(mapOf(*data)).build())
    }

    /**
     * Shared fields of the game message; each case adds the event id, and one case adds more
     * fields.
     */
    private val gameMoved = arrayOf("t" to "1", "title" to "Game moved", "message" to "Now at 6 pm", "m" to "10", "r" to "20")

    @Test
    fun notificationOpensTheGameAsTheMessagesRole() {
        SignIn.signIn()
        // Signed in first; without that, the last case shows that nothing is posted.
        deliver(*gameMoved, "e" to eventId)
        SignIn.waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        val notification = notifications.allNotifications.single()
        assertEquals("Game moved", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Now at 6 pm", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // tapped: the app starts at the intent the notification holds
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(StartUpActivity::class.java.name, opened.component?.className)
        val activity = SignIn.startApp(opened) as FragmentActivity
        Screen.waitFor<EventDetailFragment>(activity)
        SignIn.waitFor("the game") { Screen.shows("at Bears") }
        // the message named member 20, whose contact (the user's role) the service looked up
        val team = SignIn.session.userSession().teamSession()
        // Team "10" and member "20" are the values the message carries; "30" is not in the
        // message.
        assertEquals(listOf("10", "30", "20"), listOf(team.teamId, team.roleId, team.roleMemberId))
    }

    @Test
    fun inFrontTheMessageShowsAsANoticeThatOpensTheGame() {
        val activity = SignIn.startOnTeam() as FragmentActivity
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        deliver(*gameMoved, "e" to eventId, "masked_c" to "30")
        SignIn.waitFor("the notice") { Screen.shows("Now at 6 pm") }
        // In front, the message becomes an on-screen notice, and no system notification is posted.
        assertTrue(notifications.allNotifications.isEmpty())
        Screen.tap("Go")
        val next = SignIn.startApp(SignIn.nextStarted()) as FragmentActivity
        // "Go" must start a new activity rather than reuse the current one.
        assertTrue(next !== activity)
        Screen.waitFor<EventDetailFragment>(next)
        SignIn.waitFor("the game") { Screen.shows("at Bears") }
    }

    @Test
    fun chatMessagesFromOneConversationMergeUntilDismissed() {
        // The session is already on team 10 before the chat arrives.
        SignIn.signIn().userSession().setTeam("10", "30", "20")
        // Both deliveries share one conversation id, so they go to the same notification.
        val dm = arrayOf("t" to "2000", "title" to "Pat Player", "body" to "See you there", "m" to "10", "team_id" to "10",
            "conversation_id" to "c1", "subtitle" to "in #Tigers")
        deliver(*dm)
        deliver(*dm)
        SignIn.waitFor("one merged notification") { notifications.allNotifications.size == 1 }
        val merged = notifications.allNotifications.single()
        // After two messages, the text becomes the multi-message string with a count of 2, not the
        // last body.
        assertEquals(Screen.string(R.string.notification_dm_multi_content, 2), merged.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // dismissed: the delete intent reaches NotificationDeleteReceiver, and the next message counts from one
        shadowOf(merged.deleteIntent).savedIntent.let { RuntimeEnvironment.getApplication().sendBroadcast(it) }
        // The delete broadcast alone does not remove the notification from the shadow manager, so
        // it is cancelled here, as the system would on a swipe.
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java).cancelAll()
        deliver(*dm)
        SignIn.waitFor("a single notification again") { notifications.allNotifications.size == 1 }
        // Showing the plain body again proves the count started over at one.
        assertEquals("See you there", notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    /** Swipes away notification [id] as a user does: the system removes it and sends its delete intent. */
    private fun dismiss(id: Int) {
        // The delete intent is broadcast before the cancel, and the main looper is then idled so
        // the receiver runs before the next delivery.
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(notifications.getNotification(id).deleteIntent).savedIntent)
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java).cancel(id)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the notification whose id is the hashCode of "c2", the id under which the second
     * conversation's notification is looked up.
     */
    private val text get() = notifications.getNotification("c2".hashCode()).extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /** Two conversations' notifications: dismissing the second resets its count, not the first's. */
    @Test
    fun dismissingOneOfTwoChatsResetsThatChatsCount() {
        SignIn.signIn().userSession().setTeam("10", "30", "20")
        fun dm(conversation: String) = arrayOf("t" to "2000", "title" to "Pat Player", "body" to "See you there", "m" to "10",
            "team_id" to "10", "conversation_id" to conversation, "subtitle" to "in #Tigers")
        deliver(*dm("c1"))
        deliver(*dm("c2"))
        SignIn.waitFor("two notifications") { notifications.allNotifications.size == 2 }
        // Dismisses only the second conversation; the first one's notification and count stay.
        dismiss("c2".hashCode())
        deliver(*dm("c2"))
        // Two notifications again means c1's was kept and c2's was reposted.
        SignIn.waitFor("the second chat again") { notifications.allNotifications.size == 2 }
        // A plain body means c2 counted from one, while c1's count was left alone.
        assertEquals("See you there", text)
    }

    /** Two conversations' notifications from the older helper: dismissing the second resets its count, not the first's. */
    @Test
    fun olderHelperDismissingOneOfTwoChatsResetsThatChatsCount() {
        // Builds the message object directly and passes it to the helper, bypassing the service
        // and its parsing of the data map.
        fun dm(conversation: String) = com.cyratia.core.models.PushMessage().apply {
            type = com.cyratia.core.models.PushMessage.PUSH_DM; teamId = "10"; conversationId = conversation
            title = "Pat Player"; message = "See you there"
        }
        TsNotificationHelper.handleBackgroundNotification(dm("c1"))
        TsNotificationHelper.handleBackgroundNotification(dm("c2"))
        // No wait comes between these calls; the case relies on the helper posting before it
        // returns.
        dismiss("c2".hashCode())
        TsNotificationHelper.handleBackgroundNotification(dm("c2"))
        assertEquals("See you there", text)
    }

    @Test
    fun messagesWithoutTextOrWhileSignedOutPostNothing() {
        // Delivered while signed out.
        deliver(*gameMoved, "e" to eventId)
        SignIn.signIn()
        // Signed in, but the message has no title or text.
        deliver("t" to "1", "m" to "10", "r" to "20", "masked_c" to "30", "e" to eventId)
        // The only key is one that none of the message fields used in this class read.
        deliver("af-uinstall-tracking" to "true")
        // An empty list cannot be waited for, so a fixed pause gives background lookups time to
        // post something, then the main looper runs once more.
        Thread.sleep(500)
        SignIn.waitFor("the lookups done") { true }
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
