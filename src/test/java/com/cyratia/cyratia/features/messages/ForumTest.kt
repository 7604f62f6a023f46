/*
 * Tests the team forum in the Messages tab under Robolectric, against a stub backend loaded with
 * AlertTest's data. It covers keeping each team's topic list apart, starting a topic with its
 * first post, and reading and replying to a topic. openPosts walks from the team home through
 * Messages, Chats and Posts, and waits for the seeded topic Carpools. Each test then checks both
 * what the stub server stored and what the screen shows. The app is stopped after each test.
 */
package com.cyratia.cyratia.features.messages

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.features.forum.ForumPostFragment
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForumTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { StubBackend.start(AlertTest.data) }
    }

    @Before fun start() {
        // The server is started again from the shared data before every test; one test replaces it
        // with its own data later.
        StubBackend.start(AlertTest.data)
        Providers.start()
    }

    @After fun stop() = SignIn.stopApp()

    private fun openPosts(): FragmentActivity {
        val home = SignIn.startOnTeam() as FragmentActivity
        SignIn.waitFor("the team home") { Screen.shows("Tigers") }
        Screen.click(Screen.string(R.string.nav_bar_messages))
        Screen.click("Chats")
        Screen.click("Posts")
        SignIn.waitFor("the topics") { Screen.shows("Carpools") }
        return home
    }

    /** The coach's other team, Lions, has a topic of its own: stored once read, it stays out of the Tigers' topic list. */
    @Test
    fun anotherTeamsTopicsStayOut() {
        val data = JSONObject(File(AlertTest.data).readText())
        // Deep-copies the first entry of the named array by round-tripping it through JSON text,
        // overwrites the given fields, and appends it to the same array. For example,
        // copy("teams", id 11, name "Lions") adds a second team that keeps every other field of
        // the first team.
        fun copy(type: String, vararg values: Pair<String, Any>) = data.getJSONArray(type)
            .put(JSONObject(data.getJSONArray(type).getJSONObject(0).toString()).apply { values.forEach { put(it.first, it.second) } })
        copy("teams", "id" to 11, "name" to "Lions")
        copy("members", "id" to 23, "team_id" to 11)
        copy("contacts", "id" to 31, "team_id" to 11, "member_id" to 23)
        copy("forum_topics", "id" to 62, "team_id" to 11, "title" to "Lions trip")
        // The enlarged data is written to a temporary file and the server is restarted from it,
        // replacing what the per-test setup loaded.
        StubBackend.start(File.createTempFile("lions", ".json").apply { deleteOnExit(); writeText(data.toString()) }.path)
        val user = SignIn.signIn().userSession()
        // each list refreshed as a pull on it does: fetched, stored, then read from the store
        val titles = { runBlocking { user.teamSession().messageRepository.forumTopicsResource.firstSuccessOrNullData(true) }.orEmpty().map { it.title } }
        // The Lions list is read first, so its topic is already stored when the Tigers list is
        // read; that list must still hold only Carpools.
        user.setTeam("11", "31", "23")
        assertEquals(listOf("Lions trip"), titles())
        user.setTeam("10", "30", "20")
        assertEquals(listOf("Carpools"), titles())
    }

    /** A new topic with its first post, from the Messages tab's add button. */
    @Test
    fun startATopic() {
        val home = openPosts()
        Screen.click("Menu")
        Screen.click(Screen.string(R.string.new_post))
        val create = SignIn.next()
        SignIn.waitFor("the new post form") { Screen.shows(R.id.validationTextInputLayout_forum_subject) }
        Screen.settle(100)
        val send = { pickFirst(create) }
        // left empty, the post is refused on the form
        send()
        // The subject is checked before the message: with both empty, only the subject error is
        // asserted, and the message error is asserted after the subject is typed.
        assertEquals(Screen.string(R.string.required), Screen.error(R.id.validationTextInputLayout_forum_subject))
        type(R.id.validationTextInputLayout_forum_subject, "Tournament")
        send()
        assertEquals(Screen.string(R.string.required), Screen.error(R.id.validationTextInputLayout_forum_message))
        type(R.id.validationTextInputLayout_forum_message, "Who is in?\nSign up")
        send()
        // The test waits for the post text on the server and for the form to close before reading
        // what was stored.
        SignIn.waitFor("the topic on the server") { "Sign up" in StubBackend.state() && create.isFinishing }
        val topic = StubBackend.items("forum_topics").single { it.optString("title") == "Tournament" }
        // Two topics: the seeded Carpools and the new one.
        assertEquals(2, StubBackend.items("forum_topics").size)
        assertEquals("10", topic.get("team_id").toString())
        // Ids are compared as strings, so the link holds whether they are stored as numbers or as
        // text.
        val post = StubBackend.items("forum_posts").single { it.get("forum_topic_id").toString() == topic.get("id").toString() }
        // A newline in a forum post is sent as "<br/>", without the space the email body uses;
        // member 20 is the signed-in coach.
        assertEquals(listOf("Who is in?<br/>Sign up", "20"), listOf(post.getString("message"), post.get("member_id").toString()))
        SignIn.returnResult(home, create)
        // The new topic shows up in the list with the coach as its author once the form's result
        // is handed back.
        SignIn.waitFor("the new topic in the list") { Screen.shows("Tournament") && Screen.shows("Casey Coach") }
    }

    /** A topic opened from the Messages tab shows its posts and takes a reply. */
    @Test
    fun readAndReplyToATopic() {
        val home = openPosts()
        Screen.click("Carpools")
        val topic = Screen.waitFor<ForumPostFragment>(home)
        SignIn.waitFor("the posts") { Screen.shows("Who drives Saturday?") && Screen.shows("Robin Manager") }
        // an empty reply is not sent
        Screen.click(R.id.button_send)
        Screen.enter(topic.requireView().findViewById<EditText>(R.id.validationTextInputLayout_forum_message), "I can take four")
        Screen.click(R.id.button_send)
        SignIn.waitFor("the reply on the server") { "I can take four" in StubBackend.state() }
        assertEquals(2, StubBackend.items("forum_posts").size)
        val reply = StubBackend.items("forum_posts").single { it.optString("message") == "I can take four" }
        // The reply belongs to the seeded topic 60 and to member 20.
        assertEquals(listOf("60", "20"), listOf(reply.get("forum_topic_id").toString(), reply.get("member_id").toString()))
        SignIn.waitFor("the reply in the topic") { Screen.shows("I can take four") && Screen.shows("Casey Coach") }
    }
}
