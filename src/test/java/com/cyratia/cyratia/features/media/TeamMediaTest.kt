package com.cyratia.cyratia.features.media

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyratia.cyratia.core.activities.BaseToolbarActivity
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.data.room.entity.TeamMediaGroupEntity
import com.cyratia.cyratia.core.models.snapi.TeamMediaGroup
import com.cyratia.cyratia.features.media.teammedia.TeamMediaActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.shared.network.factory.BaseUrlFactory
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeamMediaTest {
    companion object {
        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // The sample team's plan with photos and files, switched on for the team.
            assertEquals(200, StubBackend.call("PUT", "v3/plans/1?has_team_media=true"))
            assertEquals(200, StubBackend.call("PUT", "v3/teams_preferences/10?team_media_show_tab=true"))
            group("Game day", "image", private = false)
            group("Coaches only", "image", private = true)
            group("Forms", "file", private = false)
        }

        /** An album (image) or folder (file) of the sample team, stored as the app creates one. */
        private fun group(name: String, format: String, private: Boolean): String {
            assertEquals(201, StubBackend.call("POST", "v3/team_media_groups",
                """{"name":"$name","media_format":"$format","team_id":10,"is_private":$private}"""))
            return StubBackend.items("team_media_groups").last().get("id").toString()
        }
    }

    @Before fun start() = Providers.start()

    /** Lets the screen settle after a tap, as before a user's next one (a dialog's buttons are wired once it shows). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @After fun stop() = SignIn.stopApp()

    /** The team menu's Photos or Files row, from the program's start. */
    private fun openGroups(photos: Boolean): FragmentActivity {
        val activity = SignIn.startOnTeam() as FragmentActivity
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        val row = Screen.string(if (photos) R.string.overflow_menu_feature_photos else R.string.overflow_menu_feature_files)
        SignIn.waitFor("the team menu") { Screen.shows(row) }
        Screen.click(row)
        return activity
    }

    /** The Photos row lists the team's albums; the add button creates one and opens it. */
    @Test
    fun photosListsAlbumsAndCreatesOne() {
        openGroups(photos = true)
        SignIn.waitFor("the albums") { Screen.shows("Game day") }
        assertTrue(Screen.shows("Coaches only"))
        assertFalse(Screen.shows("Forms"))

        Screen.click(R.id.fab)
        idle()
        Screen.type(R.id.validationTextInputLayout_team_media_group_name, "Spring trip")
        Screen.tap(Screen.string(R.string.global_save))

        val opened = SignIn.nextStarted()
        assertEquals(TeamMediaActivity::class.java.name, opened.component?.className)
        val album = StubBackend.items("team_media_groups").single { it.getString("name") == "Spring trip" }
        assertEquals("image", album.getString("media_format"))
        assertEquals(album.get("id").toString(), opened.getStringExtra("album_id"))
    }

    /** Opens the album (or folder) [name] from the team menu's Photos (Files) list: TeamMediaActivity, loaded. */
    private fun openAlbum(name: String, photos: Boolean = true): BaseToolbarActivity {
        openGroups(photos)
        SignIn.waitFor("the row $name") { Screen.shows(name) }
        Screen.tap(name)
        val album = SignIn.next() as BaseToolbarActivity
        SignIn.waitFor("the album $name") { album.toolbar.title == name }
        return album
    }

    /** A photo on the device, as a camera saves one. */
    private fun photoFile(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).also {
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    /** A photo picked in an album is uploaded to the album, kept by the server and shown in its grid. */
    @Test
    fun albumUploadsAPickedPhoto() {
        val album = openAlbum("Game day")
        Screen.click(R.id.floatingActionButton_team_media)
        SignIn.pickImage(album, photoFile("kickoff.png"))

        SignIn.waitFor("the upload") { StubBackend.items("team_media").any { it.optString("description") == "kickoff.jpg" } }
        val photo = StubBackend.items("team_media").single { it.optString("description") == "kickoff.jpg" }
        val albumId = StubBackend.items("team_media_groups").single { it.getString("name") == "Game day" }.get("id").toString()
        assertEquals(listOf(albumId, "20", "image"), listOf("team_media_group_id", "member_id", "media_format").map { photo.get(it).toString() })
        val kept = StubBackend.items("media_files").single { it.get("id") == photo.get("id") }
        assertTrue(kept.getString("data").isNotEmpty())

        val grid = album.findViewById<RecyclerView>(R.id.recyclerView_team_media)
        // the uploaded photo in place of the upload's placeholder (a cell with a progress indicator)
        SignIn.waitFor("the photo in the grid") {
            grid.adapter?.itemCount == 1 && album.findViewById<View>(R.id.relativeLayout_team_media_content).isShown &&
                grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.team_media_item_loadingView)?.isShown == false
        }
        // An album that holds photos can't be deleted.
        assertFalse(album.toolbar.menu.findItem(R.id.action_delete).isVisible)
    }

    /** The album menu renames an album on the server and in the title; an empty one can be deleted, which closes it. */
    @Test
    fun albumIsRenamedAndDeleted() {
        group("Training", "image", private = false)
        val album = openAlbum("Training")
        Screen.menu(album.toolbar, R.id.action_edit_group)
        idle()
        Screen.type(R.id.validationTextInputLayout_team_media_group_name, "Away games")
        Screen.tap(Screen.string(R.string.global_save))
        SignIn.waitFor("the new name") {
            album.toolbar.title == "Away games" && StubBackend.items("team_media_groups").any { it.getString("name") == "Away games" }
        }

        assertTrue(album.toolbar.menu.findItem(R.id.action_delete).isVisible)
        Screen.menu(album.toolbar, R.id.action_delete)
        idle()
        Screen.tap(Screen.string(R.string.delete_group_delete_action))
        SignIn.waitFor("the album to close") { album.isFinishing }
        assertFalse(StubBackend.items("team_media_groups").any { it.getString("name") == "Away games" })
    }

    /** A folder lists its files; a tapped file opens in a viewer app from the link the server serves it at. */
    @Test
    fun folderFileOpensInAViewer() {
        val forms = StubBackend.items("team_media_groups").single { it.getString("name") == "Forms" }.get("id")
        assertEquals(201, StubBackend.call("POST", "v3/team_media", """{"team_id":10,"member_id":20,"team_media_group_id":$forms,
            "media_format":"file","description":"Season schedule.pdf","position":1}"""))
        val file = StubBackend.items("team_media").last().get("id")
        openAlbum("Forms", photos = false)
        SignIn.waitFor("the file") { Screen.shows("Season schedule.pdf") }
        Screen.tap("Season schedule.pdf")

        val chooser = SignIn.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        val url = System.getProperty(BaseUrlFactory.BACKEND_PROPERTY) + "v3/media_files/$file"
        assertEquals(url, view.dataString)
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
    }

    /** A new album needs a name: the dialog stays open with the code's message, and nothing is stored. */
    @Test
    fun albumWithoutANameIsRefused() {
        openGroups(photos = true)
        SignIn.waitFor("the albums") { Screen.shows("Game day") }
        val albums = StubBackend.items("team_media_groups").size
        Screen.click(R.id.fab)
        idle()
        Screen.tap(Screen.string(R.string.global_save))
        assertEquals(Screen.string(R.string.team_media_empty_album_error_message), Screen.error(R.id.validationTextInputLayout_team_media_group_name))
        assertEquals(albums, StubBackend.items("team_media_groups").size)
    }

    /** A player sees the team's public albums, not the private ones, and no folders among the albums. */
    @Test
    fun playerSeesNoPrivateAlbums() {
        assertEquals(200, StubBackend.call("PUT", "v3/members/20?is_owner=false&is_manager=false"))
        try {
            openGroups(photos = true)
            SignIn.waitFor("the albums") { Screen.shows("Game day") }
            assertFalse(Screen.shows("Coaches only"))
            assertFalse(Screen.shows("Forms"))
        } finally {
            StubBackend.call("PUT", "v3/members/20?is_owner=true&is_manager=true")
        }
    }

    /** A group is cached with its name and its format each in its own field. */
    @Test
    fun cachedGroupKeepsItsNameAndFormat() {
        val cached = TeamMediaGroupEntity(TeamMediaGroup("1", false, "image", "Game day", 0, "", "10", 0, "", "", true, false, "", "", ""))
        assertEquals(listOf("Game day", "image"), listOf(cached.name, cached.mediaFormat))
    }
}
