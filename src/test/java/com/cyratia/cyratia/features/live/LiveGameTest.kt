package com.cyratia.cyratia.features.live

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.children
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.models.live.LiveScoreboard
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.features.live.activities.LivePhotoGridActivity
import com.cyratia.cyratia.features.live.activities.LiveRoomActivityBase
import com.cyratia.cyratia.features.schedule.eventdetail.EventDetailFragment
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.shared.network.factory.BaseUrlFactory
import com.cyratia.cyratia.testing.StubBackend
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Locale
import javax.imageio.ImageIO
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

/** The live room of the sample team's coming game against the Lions; the team tracks points. */
@RunWith(RobolectricTestRunner::class)
class LiveGameTest {
    companion object {
        private lateinit var event: String

        @BeforeClass @JvmStatic
        fun server() {
            val text = File(StubBackend.sampleData).readText()
                .replaceFirst("\"can_team_add_members\": true", "\"can_team_add_members\": true, \"is_tsl_enabled\": true, \"tracks_points\": true")
            StubBackend.start(File.createTempFile("live", ".json").apply { writeText(text); deleteOnExit() }.path)
            // a game against the Lions starting in twenty minutes (its live room opens an hour before), stored as the
            // schedule screens post it
            assertEquals(201, StubBackend.call("POST", "v3/opponents", """{"template":{"data":[{"name":"team_id","value":10},{"name":"name","value":"Lions"}]}}"""))
            val opponent = StubBackend.items("opponents").single().getLong("id")
            assertEquals(201, StubBackend.call("POST", "v3/events", """{"template":{"data":[{"name":"team_id","value":10},
                {"name":"is_game","value":true},{"name":"start_date","value":"${Instant.now().plusSeconds(1200).truncatedTo(ChronoUnit.SECONDS)}"},
                {"name":"duration_in_minutes","value":90},{"name":"opponent_name","value":"Lions"},{"name":"opponent_id","value":$opponent}]}}"""))
            event = StubBackend.items("events").single().getString("id")
        }
    }

    @Before fun start() = Providers.start()

    @After fun stop() = SignIn.stopApp()

    /** Opens the game from the team home's coming event, then its live room from the details' game-in-progress row. */
    private fun openLiveRoom(): LiveRoomActivityBase {
        val activity = SignIn.startOnTeam() as FragmentActivity
        SignIn.waitFor("the game on the team home") { Screen.shows("Lions") }
        Screen.click("Lions")
        Screen.waitFor<EventDetailFragment>(activity)
        SignIn.waitFor("the game in progress") { Screen.shows(R.id.event_detail_results_game_in_progress_layout) }
        Screen.click(R.id.event_detail_results_game_in_progress_layout)
        return SignIn.next() as LiveRoomActivityBase
    }

    private fun scoreboards(): JSONObject? = JSONObject(StubBackend.state()).getJSONObject("_database")
        .optJSONObject("scoreboard")?.optJSONObject(event)

    /** A home score set on the scorepad is stored in the live database and comes back to the room's header. */
    @Test
    fun scoreSetOnTheScorepadComesBackToTheHeader() {
        openLiveRoom()
        // the room's button opens the scorepad (the team tracks points), closed until then, once the game's header shows
        SignIn.waitFor("the scorepad button") { Screen.shows(R.id.floatingActionButton_live) && Screen.shows(R.id.home_score) }
        assertTrue(!Screen.shows(R.id.scoreboard_baseball_home_team_score))
        Screen.settle()
        Screen.click(R.id.floatingActionButton_live)
        SignIn.waitFor("the scorepad") { Screen.shows(R.id.scoreboard_baseball_home_team_score) }
        Screen.click(R.id.scoreboard_baseball_home_team_score)
        SignIn.waitFor("the score wheel") { Screen.shows(R.id.scoreboard_soccer_number_picker) }
        Screen.reach(Screen.view<NumberPicker>(R.id.scoreboard_soccer_number_picker)).value = 2
        Screen.click(R.id.scoreboard_soccer_save)

        SignIn.waitFor("the score stored") { scoreboards() != null }
        val stored = scoreboards()!!.let { it.getJSONObject(it.keys().next()) }
        // the home side's score is the scoreboard's scoreAgainst, as the scorepad sets it
        assertEquals(listOf(2, 0, "Tigers", "Lions", 1), listOf(stored.getInt("scoreAgainst"), stored.getInt("scoreFor"),
            stored.getString("teamName"), stored.getString("opponentName"), stored.getInt("userId")))
        SignIn.waitFor("the score back in the header") {
            Screen.view<View>(R.id.frameLayout_scoreboard_header).findViewById<TextView>(R.id.home_score)?.text?.toString() == "2"
        }
    }

    /** A line written in the game's live chat is stored under the event in the live database and shown in the room. */
    @Test
    fun liveChatLineIsStoredAndShown() {
        openLiveRoom()
        SignIn.waitFor("the live chat") { Screen.shows(R.id.editText_live_message) }
        Screen.type(R.id.editText_live_message, "Go Tigers!")
        Screen.click(R.id.button_send)
        fun lines() = JSONObject(StubBackend.state()).getJSONObject("_database").optJSONObject("events")?.optJSONObject(event)
        SignIn.waitFor("the line stored") { lines()?.toString()?.contains("Go Tigers!") == true }
        val line = lines()!!.let { all -> all.keys().asSequence().map(all::getJSONObject).single { it.optString("text") == "Go Tigers!" } }
        assertEquals("1", line.get("userId").toString())
        SignIn.waitFor("the line shown, the box cleared") {
            Screen.shows("Go Tigers!") && Screen.view<TextView>(R.id.editText_live_message).text.isEmpty()
        }
    }

    /** A photo picked from the gallery in the live chat and cropped is uploaded, stored under the event and shown. */
    @Test
    fun liveChatPhotoIsStoredAndShown() {
        val room = openLiveRoom()
        SignIn.waitFor("the live chat") { Screen.shows(R.id.button_live_photo) }
        Screen.click(R.id.button_live_photo)
        SignIn.pickImage(room, File(room.cacheDir, "bench.png").also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it) })
        SignIn.cropPhoto(room)

        // the coach's (the photos test adds one of Pat's)
        fun photos() = JSONObject(StubBackend.state()).getJSONObject("_database").optJSONObject("events")?.optJSONObject(event)
            ?.let { all -> all.keys().asSequence().map(all::getJSONObject).filter { it.optString("type") == "IMAGE" && it.optLong("userId") == 1L }.toList() }.orEmpty()
        SignIn.waitFor("the photo stored") { photos().isNotEmpty() }
        val photo = photos().single()
        assertTrue(photo.getString("bucketURL").startsWith("gs://event-photos/team-10/event-$event/"))
        // the uploaded photo is kept at the link the line gives
        assertTrue(URL(photo.getString("URL")).readBytes().isNotEmpty())
        // the coach's chat row shows the photo, loaded from storage
        fun image() = room.findViewById<RecyclerView>(R.id.recycler_live).children
            .filter { row -> row.findViewById<TextView>(R.id.textView_live_message_username)?.text?.contains("Casey Coach") == true }
            .mapNotNull { row -> row.findViewById<ImageView>(R.id.imageView_live_message_image) }
            .firstOrNull { it.isShown && (it.drawable as? BitmapDrawable)?.bitmap != null }
        SignIn.waitFor("the coach's photo shown") { image() != null }
        Screen.reach(image()!!)
    }

    /** The room's photos action opens the game's photos, the image lines of its live chat. */
    @Test
    fun photosActionShowsTheGamesPhotos() {
        // a photo Pat posted in the game's chat, beside a text line that is no photo
        val photo = System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "v3/photo_files/live/1"
        assertEquals(200, StubBackend.call("PUT", "firebase/database/events/$event/-photo1", """{"type":"IMAGE","URL":"$photo","text":"",
            "userId":2,"userName":"Pat Player","teamId":10,"postTimestamp":1700000000000,"imageWidth":60,"imageHeight":40}"""))
        assertEquals(200, StubBackend.call("PUT", "firebase/database/events/$event/-text1", """{"type":"TEXT","text":"Nice shot",
            "userId":2,"userName":"Pat Player","teamId":10,"postTimestamp":1700000001000}"""))
        val room = openLiveRoom()
        SignIn.waitFor("the live chat") { Screen.shows(R.id.editText_live_message) }
        Screen.menu(room.findViewById(R.id.toolbar), R.id.menu_item_photos)
        assertTrue(SignIn.next() is LivePhotoGridActivity)
        SignIn.waitFor("the photo") { Screen.shows(R.id.recyclerView_live_photos) && Screen.view<RecyclerView>(R.id.recyclerView_live_photos).childCount == 1 }
        Screen.reach(Screen.view<RecyclerView>(R.id.recyclerView_live_photos).getChildAt(0))
    }

    /** In the game's photos, a photo tapped after a newer one has come in opens in the pager, not its neighbour. */
    @Test
    fun photoTappedAfterANewerOneCameInOpensItself() {
        val photo = System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "v3/photo_files/live/1"
        fun put(key: String, time: Long) = assertEquals(200, StubBackend.call("PUT", "firebase/database/events/$event/$key",
            """{"type":"IMAGE","URL":"$photo","text":"","userId":2,"userName":"Pat Player","teamId":10,"postTimestamp":$time,"imageWidth":60,"imageHeight":40}"""))
        put("-grid1", 1700000000500)
        try {
            val photos = JSONObject(StubBackend.state()).getJSONObject("_database").getJSONObject("events").getJSONObject(event)
                .let { all -> all.keys().asSequence().map(all::getJSONObject).count { it.optString("type") == "IMAGE" } }
            val room = openLiveRoom()
            SignIn.waitFor("the live chat") { Screen.shows(R.id.editText_live_message) }
            Screen.menu(room.findViewById(R.id.toolbar), R.id.menu_item_photos)
            assertTrue(SignIn.next() is LivePhotoGridActivity)
            fun grid() = Screen.view<RecyclerView>(R.id.recyclerView_live_photos)
            SignIn.waitFor("the photos") { Screen.shows(R.id.recyclerView_live_photos) && grid().childCount == photos }
            // a newer photo comes in while the grid is open: it goes first
            put("-grid2", System.currentTimeMillis())
            SignIn.waitFor("the newer photo") { grid().childCount == photos + 1 }
            Screen.settle()
            // the oldest photo, now last in the grid, opens as the last page
            Screen.tap(grid().children.single { grid().getChildAdapterPosition(it) == photos })
            SignIn.next()
            SignIn.waitFor("the tapped photo in the pager") { Screen.shows("${photos + 1}/${photos + 1}") }
        } finally {
            // the other photo tests count the game's photos
            listOf("-grid1", "-grid2").forEach { StubBackend.call("DELETE", "firebase/database/events/$event/$it") }
        }
    }

    /** On a phone set to Turkish, the room's photos action still lists the photos of the game's live chat. */
    @Test
    fun photosActionShowsTheGamesPhotosInTurkish() {
        // the photo Pat posted, as in the test above (its type is stored upper-case)
        val photo = System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "v3/photo_files/live/1"
        assertEquals(200, StubBackend.call("PUT", "firebase/database/events/$event/-photo1", """{"type":"IMAGE","URL":"$photo","text":"",
            "userId":2,"userName":"Pat Player","teamId":10,"postTimestamp":1700000000000,"imageWidth":60,"imageHeight":40}"""))
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val room = openLiveRoom()
            SignIn.waitFor("the live chat") { Screen.shows(R.id.editText_live_message) }
            Screen.menu(room.findViewById(R.id.toolbar), R.id.menu_item_photos)
            assertTrue(SignIn.next() is LivePhotoGridActivity)
            SignIn.waitFor("the photo") { Screen.shows(R.id.recyclerView_live_photos) && Screen.view<RecyclerView>(R.id.recyclerView_live_photos).childCount > 0 }
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** A scoreboard and its update (same Firebase id, a new score) count as one in a set, as they are equal. */
    @Test
    fun updatedScoreboardIsOneInASet() {
        val first = LiveScoreboard(1, "Coach", 10, 1, 0).apply { firebaseId = "-score1" }
        val updated = LiveScoreboard(1, "Coach", 10, 2, 0).apply { firebaseId = "-score1" }
        assertEquals(1, hashSetOf(first, updated).size)
        // one not yet saved, without a Firebase id, is another scoreboard, and another message
        assertFalse(first == LiveScoreboard(1, "Coach", 10, 3, 0))
        assertFalse(com.cyratia.cyratia.core.models.live.LiveMessage(1, "Coach", "Hi").apply { firebaseId = "-m1" } == LiveScoreboard(1, "Coach", 10, 3, 0))
        val older = com.cyratia.core.models.live.LiveScoreboard(1, "Coach", 10, 1, 0).apply { firebaseId = "-score1" }
        assertEquals(1, hashSetOf(older, com.cyratia.core.models.live.LiveScoreboard(1, "Coach", 10, 2, 0).apply { firebaseId = "-score1" }).size)
        assertFalse(older == com.cyratia.core.models.live.LiveScoreboard(1, "Coach", 10, 3, 0))
        assertFalse(com.cyratia.core.models.live.LiveMessage(1, "Coach", "Hi").apply { firebaseId = "-m1" } == com.cyratia.core.models.live.LiveScoreboard(1, "Coach", 10, 3, 0))
    }
}
