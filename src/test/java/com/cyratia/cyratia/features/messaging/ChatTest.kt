package com.cyratia.cyratia.features.messaging

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.messaging.conversationmessages.adapter.ConversationMessagesAdapter
import com.cyratia.cyratia.features.messaging.conversationmessages.models.ConversationMessageAdapterItem
import com.cyratia.cyratia.features.members.view.MemberDetailActivity
import com.cyratia.cyratia.features.messaging.ui.archivedconversations.ArchivedChatsFragment
import com.cyratia.cyratia.features.team.fragment.TeamFragment
import com.cyratia.cyratia.firebase.FirebaseRemoteConfigKey
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import com.cyratia.cyratia.testing.StubBackend.documents
import com.cyratia.shared.network.factory.BaseUrlFactory
import com.github.clans.fab.FloatingActionButton
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Messages tab, a new chat, chatting in it and managing it, as the coach of the sample team with
 * chat turned on; Pat (user 2) has written to the coach, Sam (user 3) has not.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            val text = File(StubBackend.sampleData).readText()
                .replaceFirst("\"users\": [", """"users": [
                  {"id": 2, "email": "pat@example.org", "password": "letmein1", "first_name": "Pat", "last_name": "Player", "uuid": "u-2"},
                  {"id": 3, "email": "sam@example.org", "password": "letmein1", "first_name": "Sam", "last_name": "Sub", "uuid": "u-3"},""")
                .replaceFirst("\"can_team_add_members\": true", "\"can_team_add_members\": true, \"is_team_chat_enabled\": true, \"is_direct_message_enabled\": true")
                .replaceFirst("{\"id\": 21, \"team_id\": 10,", """{"id": 23, "team_id": 10, "user_id": 3, "first_name": "Sam", "last_name": "Sub"},
                  {"id": 21, "team_id": 10, "user_id": 2,""")
                .replaceFirst("\"contacts\": [", """"contacts": [
                  {"id": 31, "team_id": 10, "member_id": 21, "user_id": 2, "first_name": "Pat", "last_name": "Player", "user_first_name": "Pat", "user_last_name": "Player"},
                  {"id": 32, "team_id": 10, "member_id": 23, "user_id": 3, "first_name": "Sam", "last_name": "Sub", "user_first_name": "Sam", "user_last_name": "Sub"},""")
                .replaceFirst("\"_firestore\": {", """"_firestore": {
                  "conversations/dm-pat": {"creator_id": "2", "group_type": "user", "group_uid": "10", "is_active": true,
                    "last_active": {"_seconds": 1700000000, "_nanoseconds": 0}, "users": ["1", "2"], "users_hash": "1_2",
                    "last_message": {"sender_uid": "2", "text": "Practice moved to six?"}},
                  "conversations/group-1": {"creator_id": "3", "group_type": "user", "group_uid": "10", "is_active": true,
                    "last_active": {"_seconds": 1690000000, "_nanoseconds": 0}, "users": ["1", "2", "3"], "users_hash": "1_2_3",
                    "last_message": {"sender_uid": "3", "text": "Kit list for Saturday"}},
                  "conversations/dm-pat/messages/m1": {"body": "Practice moved to six?", "type": "text", "user_uid": "2",
                    "client_uid": "c1", "timestamp": {"_seconds": 1700000000, "_nanoseconds": 0}},""")
            data = File.createTempFile("chat", ".json").apply { writeText(text); deleteOnExit() }.path
            StubBackend.start(data)
        }

        private lateinit var data: String
    }

    @Before
    fun start() {
        StubBackend.start(data)
        Providers.start()
    }

    @After
    fun stop() {
        SignIn.stopApp()
        StubBackend.remoteConfig()
    }

    private fun openMessages(): FragmentActivity {
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.nav_bar_messages))
        SignIn.waitFor("the chats") { Screen.shows("Pat: Practice moved to six?") }
        return activity
    }

    private fun toolbar(): Toolbar = Screen.view(R.id.toolbar)

    private fun clickRow(list: Int, position: Int) {
        SignIn.waitFor("row $position") { Screen.view<RecyclerView>(list).findViewHolderForAdapterPosition(position) != null }
        Screen.tap(Screen.view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** The tab lists the team chat the server finds for the team, then the direct chats; filters switch the list. */
    @Test
    fun messagesTabListsTheTeamChatAndDirectChats() {
        StubBackend.remoteConfig(FirebaseRemoteConfigKey.ARCHIVE_CHAT_TOOLTIP_ENABLED.key to true)
        openMessages()
        SignIn.waitFor("the team chat") { Screen.shows(Screen.string(R.string.message_row_team_chat_title)) }
        assertEquals("10", documents("conversations/").values.single { it.optString("group_type") == "team" }.getString("group_uid"))
        // the archive tip, once, over the chats
        SignIn.waitFor("the archive tip") { Screen.shows(Screen.string(R.string.message_tooltip_archive_chat_title)) }
        Screen.click(Screen.string(R.string.got_it))
        SignIn.waitFor("the tip gone") { !Screen.shows(Screen.string(R.string.message_tooltip_archive_chat_title)) }

        Screen.click("Chats")
        // (Alerts lead a free team to the upsell)
        Screen.click("Emails", last = true)
        SignIn.waitFor("the emails") { Screen.shows(Screen.string(R.string.message_list_empty_email_title)) && !Screen.shows("Pat: Practice") }
    }

    /** A new chat with Sam, picked among the team's chattable users, is made by the server and opened. */
    @Test
    fun newChatWithAPickedRecipientOpensTheConversation() {
        openMessages()
        Screen.click("Menu")
        Screen.click(Screen.string(R.string.new_chat))
        SignIn.waitFor("the recipients") { Screen.shows("Sam Sub") && Screen.shows("Pat Player") }
        // rows sort by last name: Pat Player, Sam Sub
        clickRow(R.id.recyclerView_recipients, 1)
        SignIn.waitFor("Save enabled") { toolbar().menu.getItem(0).isEnabled }
        Screen.menu(toolbar(), toolbar().menu.getItem(0).itemId)
        SignIn.waitFor("the new chat") { Screen.shows(R.id.editText_conversation_message) && documents("conversations/").values.any { it.optString("users_hash") == "1_3" } }
        val chat = documents("conversations/").values.single { it.optString("users_hash") == "1_3" }
        assertEquals("user", chat.getString("group_type"))
        assertEquals("1", chat.getString("creator_id"))
    }

    /** Start a chat from a member's profile: the profile's chat button opens the chat the server finds with that member. */
    @Test
    fun memberProfileChatButtonOpensTheirChat() {
        SignIn.startOnTeam()
        Screen.click(Screen.string(R.string.nav_bar_roster))
        SignIn.waitFor("the roster") { Screen.shows("Pat Player") }
        Screen.click("Pat Player")
        assertTrue(SignIn.next() is MemberDetailActivity)
        // once the profile has loaded the member's contacts, its button offers the chat
        SignIn.waitFor("the chat button") { Screen.shows(R.id.fab) && Screen.view<FloatingActionButton>(R.id.fab).hasOnClickListeners() }
        Screen.click(R.id.fab)
        SignIn.next()
        // the link opens the chat once the team is loaded again; on a cold first start that can outlast one wait
        fun patsChat() = Screen.shows(R.id.editText_conversation_message) && Screen.shows("Practice moved to six?")
        repeat(2) { runCatching { SignIn.waitFor("Pat's chat", ::patsChat) } }
        SignIn.waitFor("Pat's chat", ::patsChat)
        // the server found the chat the two already have, rather than making a second
        assertEquals(listOf("conversations/dm-pat"), documents("conversations/").filterValues { it.optString("users_hash") == "1_2" }.keys.toList())
    }

    /** A text sent in Pat's chat is stored by the server and shown; a reaction and the delete reach it too. */
    @Test
    fun chatSendsReactsAndDeletes() {
        openMessages()
        Screen.click("Pat: Practice moved to six?")
        SignIn.waitFor("Pat's chat") { Screen.shows(R.id.editText_conversation_message) }
        // opening it marks it read for the coach
        SignIn.waitFor("read") { documents("conversations/dm-pat").getValue("conversations/dm-pat").has("read_timestamps") }
        Screen.type(R.id.editText_conversation_message, "Yes, six it is")
        Screen.click(R.id.button_conversation_send)
        SignIn.waitFor("the message stored") { documents("conversations/dm-pat/messages/").values.any { it.optString("body") == "Yes, six it is" } }
        val (id, sent) = documents("conversations/dm-pat/messages/").entries.single { it.value.optString("body") == "Yes, six it is" }
        assertEquals("1", sent.getString("user_uid"))
        assertEquals("Yes, six it is", documents("conversations/dm-pat").getValue("conversations/dm-pat").getJSONObject("last_message").getString("text"))
        // shown, first as sent from here, then as the server stored it (a reaction needs the stored message)
        val messages = Screen.view<RecyclerView>(R.id.recyclerView_conversation).adapter as ConversationMessagesAdapter
        SignIn.waitFor("the stored message shown") {
            messages.messageRows.any { (it as? ConversationMessageAdapterItem)?.rowId == id.substringAfterLast('/') } && Screen.shows("Yes, six it is")
        }

        // a long press offers the default reactions the server keeps for the sport
        longPress("Yes, six it is")
        SignIn.waitFor("the options") { Screen.shows(R.id.message_option_delete_layout) && Screen.shows("\ud83d\udc4d") }
        clickRow(R.id.message_option_reactions_rv, 0)
        SignIn.waitFor("the options closed") { !Screen.shows(R.id.message_option_delete_layout) }
        SignIn.waitFor("the reaction stored") {
            documents(id).getValue(id).optJSONObject("reactions")?.optJSONObject("unicode-\ud83d\udc4d")?.optJSONArray("user_ids")?.optString(0) == "1"
        }
        SignIn.waitFor("the reaction shown") { row("Yes, six it is").findViewById<RecyclerView>(R.id.reactions_rv).let { it.isShown && it.adapter!!.itemCount > 0 } }

        longPress("Yes, six it is")
        SignIn.waitFor("the options") { Screen.shows(R.id.message_option_delete_layout) }
        Screen.click(R.id.message_option_delete_layout)
        SignIn.waitFor("the delete dialog") { Screen.shows(Screen.string(R.string.conversation_delete_message_body)) }
        Screen.tap(Screen.string(R.string.conversation_delete_message_positive_button_text))
        SignIn.waitFor("the message deleted") { !documents("conversations/dm-pat/messages/").containsKey(id) }
        SignIn.waitFor("the message gone") { !Screen.shows("Yes, six it is") }
    }

    /** A photo picked from the gallery in Pat's chat and cropped is uploaded, sent as an image message and shown. */
    @Test
    fun chatSendsAPhoto() {
        val activity = openMessages()
        Screen.click("Pat: Practice moved to six?")
        SignIn.waitFor("Pat's chat read") { documents("conversations/dm-pat").getValue("conversations/dm-pat").has("read_timestamps") }
        Screen.click(R.id.button_conversation_camera)
        SignIn.pickImage(activity, File(activity.cacheDir, "huddle.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) })
        SignIn.cropPhoto(activity)

        SignIn.waitFor("the photo sent") { documents("conversations/dm-pat/messages/").values.any { it.optString("type") == "image" } }
        val sent = documents("conversations/dm-pat/messages/").values.single { it.optString("type") == "image" }
        assertEquals("1", sent.getString("user_uid"))
        val url = sent.getJSONObject("image").getString("url")
        // the photo uploaded under the chat's path, sent as its static copy at the bucket's top level
        assertEquals("gs://chat-photos/${sent.getString("client_uid")}.jpg", url)
        assertTrue(URL(System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "firebase/storage/chat-photos/team-10/convo-dm-pat/${sent.getString("client_uid")}.jpg").readBytes().isNotEmpty())
        assertTrue(URL(System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "firebase/storage/" + url.removePrefix("gs://")).readBytes().isNotEmpty())
        SignIn.waitFor("the photo shown") {
            Screen.view<RecyclerView>(R.id.recyclerView_conversation).let { list ->
                (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.imageView_conversation_message_image)?.isShown == true }
            }
        }
    }

    /** The shown row of the message [text]. */
    private fun row(text: String): View = Screen.view<RecyclerView>(R.id.recyclerView_conversation).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { (it.findViewById<View>(R.id.textView_conversation_message_body) as? android.widget.TextView)?.text?.toString() == text }
    }

    /** Long-presses the shown message [text], once its row is laid out (as a finger finds it). */
    private fun longPress(text: String) {
        val list = Screen.view<RecyclerView>(R.id.recyclerView_conversation)
        SignIn.waitFor("$text laid out") { list.getChildViewHolder(row(text)).bindingAdapterPosition != RecyclerView.NO_POSITION }
        Screen.reach(row(text).findViewById<View>(R.id.textView_conversation_message_body)).performLongClick()
    }

    /** The group chat's details rename it, through the server. */
    @Test
    fun detailsRenameTheGroupChat() {
        openMessages()
        Screen.click("Sam: Kit list for Saturday")
        SignIn.waitFor("the group chat") { Screen.shows(R.id.editText_conversation_message) && toolbar().menu.findItem(R.id.action_info).isVisible }
        Screen.menu(toolbar(), R.id.action_info)
        SignIn.waitFor("the details") { Screen.shows(R.id.recyclerView_conversation_detail_users) && Screen.shows("Pat Player") }
        Screen.menu(toolbar(), R.id.action_edit)
        SignIn.waitFor("the name dialog") { Screen.shows(R.id.validationTextInputLayout_dialog_group_title) }
        shadowOf(Looper.getMainLooper()).idle() // the dialog's show listener fills in the current name
        Screen.type(R.id.validationTextInputLayout_dialog_group_title, "Defenders")
        Screen.tap(Screen.string(R.string.global_save))
        SignIn.waitFor("the title stored") { documents("conversations/group-1").getValue("conversations/group-1").optString("title") == "Defenders" }
        SignIn.waitFor("the title shown") { Screen.shows("Defenders") }
    }

    /** Mute and unmute from the chat's menu, through the server. */
    @Test
    fun muteAndUnmute() {
        openMessages()
        Screen.click("Pat: Practice moved to six?")
        SignIn.waitFor("Pat's chat") { Screen.shows(R.id.editText_conversation_message) && toolbar().menu.findItem(R.id.action_menu_mute).isVisible }
        Screen.menu(toolbar(), R.id.action_menu_mute)
        SignIn.waitFor("the mute options") { Screen.shows(R.id.mute_conversation_options_rv) }
        clickRow(R.id.mute_conversation_options_rv, 0)
        fun pat() = documents("conversations/dm-pat").getValue("conversations/dm-pat")
        SignIn.waitFor("the mute stored") { pat().optJSONObject("notification_mutes")?.has("1") == true }
        SignIn.waitFor("the unmute offered") {
            shadowOf(toolbar().menu.findItem(R.id.action_menu_mute).icon).createdFromResId == R.drawable.ic_muted_24dp
        }
        Screen.menu(toolbar(), R.id.action_menu_mute)
        SignIn.waitFor("the unmute dialog") { Screen.shows(Screen.string(R.string.conversation_unmute_dialog_title)) }
        Screen.tap(Screen.string(R.string.global_yes))
        SignIn.waitFor("the mute cleared") { pat().optJSONObject("notification_mutes")?.has("1") != true }
    }

    /** A chat archived from the tab leaves the chats for the archived chats, whose unarchive brings it back. */
    @Test
    fun archiveAndUnarchive() {
        val activity = openMessages()
        fun archivedBy() = documents("conversations/dm-pat").getValue("conversations/dm-pat").optJSONArray("archived_by_users")?.toString()
        Screen.click("Pat: Practice moved to six?", long = true)
        Screen.click(Screen.string(R.string.messages_action_archive_chat))
        SignIn.waitFor("the archive stored") { archivedBy() == "[\"1\"]" }
        SignIn.waitFor("the chat archived") { !Screen.shows("Pat: Practice moved to six?") && Screen.shows("Sam: Kit list") }

        Screen.click(Screen.string(R.string.archived_chats_title), last = true)
        SignIn.waitFor("the archived chats") { activity.supportFragmentManager.fragments.last() is ArchivedChatsFragment && Screen.shows("Pat: Practice moved to six?") }
        Screen.click("Pat: Practice moved to six?", long = true)
        Screen.click(Screen.string(R.string.messages_action_unarchive_chat))
        SignIn.waitFor("the unarchive stored") { archivedBy() == "[]" }
        activity.onBackPressedDispatcher.onBackPressed()
        SignIn.waitFor("back on the chats, Pat's among them") { activity.supportFragmentManager.fragments.last() is TeamFragment && Screen.shows("Pat: Practice moved to six?") }
    }
}
