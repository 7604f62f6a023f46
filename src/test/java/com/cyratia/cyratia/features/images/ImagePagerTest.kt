/*
 * Tests the full-screen photo viewer, ImagePagerActivity, against a stub backend that is set up
 * once per class. The backend gets an image album named "Game day" on team 10, after the plan's
 * team-media flag and the team's media-tab preference are turned on. Before each test every
 * team_media item is deleted, and the test uploads the photos it needs through photo(). It then
 * reaches the viewer either by a deep link (openLink) or through the team menu and the album grid.
 * The toolbar title "n/m" is the signal for which photo shows and how many the album holds. The
 * tests cover paging and sharing, deletion with the album's update, and which member may delete
 * which photo.
 */
package com.cyratia.cyratia.features.images

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.activities.BaseToolbarActivity
import com.cyratia.cyratia.testing.Providers
import com.cyratia.cyratia.testing.Screen
import com.cyratia.cyratia.testing.SignIn
import com.cyratia.cyratia.testing.StubBackend
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagePagerTest {
    companion object {
        /**
         * This is the id of the album created in server(). photo() and openLink() splice it
         * unquoted into the JSON body and into the deep link.
         */
        private lateinit var album: String

        @JvmStatic @BeforeClass fun server() {
            StubBackend.start()
            // The status checks make a refused setup call fail the class before any test runs.
            assertEquals(200, StubBackend.call("PUT", "v3/plans/1?has_team_media=true"))
            assertEquals(200, StubBackend.call("PUT", "v3/teams_preferences/10?team_media_show_tab=true"))
            assertEquals(201, StubBackend.call("POST", "v3/team_media_groups", """{"name":"Game day","media_format":"image","team_id":10}"""))
            // The id is read from the last team_media_groups item, which is taken to be the group
            // the POST above just created.
            album = StubBackend.items("team_media_groups").last().get("id").toString()
        }

        /** A photo of the album, as uploaded by the member [by]; returns its id. */
        private fun photo(by: Int, position: Int): String {
            // The position sets the photo's order in the album, and so its index in the "n/m"
            // title. The member id [by] decides whose photo it is, which
            // playerDeletesOnlyOwnPhotos relies on.
            assertEquals(201, StubBackend.call("POST", "v3/team_media", """{"team_id":10,"member_id":$by,"team_media_group_id":$album,
                "media_format":"image","description":"photo$position.jpg","position":$position}"""))
            return StubBackend.items("team_media").last().get("id").toString()
        }
    }

    @Before fun start() {
        Providers.start()
        // Clearing every photo first keeps the counts exact, for example "2/2" after two uploads.
        // The album itself is created once in server() and stays.
        StubBackend.items("team_media").forEach { StubBackend.call("DELETE", "v3/team_media/" + it.get("id")) }
    }

    @After fun stop() = SignIn.stopApp()

    private val ImagePagerActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)

    /** Taps the viewer's toolbar action [id]. */
    private fun ImagePagerActivity.action(id: Int) {
        // menu() performs the toolbar item's action. The main looper is then idled for 100 ms so
        // the work that action posts runs before the test checks anything.
        Screen.menu(toolbar, id)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The viewer a link to [photoId] opens (a push message or the team feed hands these out), signed in on the sample team. */
    private fun openLink(photoId: String): ImagePagerActivity {
        // The session is put on team 10 before the link starts the app, so the viewer opens
        // without going through team selection.
        SignIn.signIn().userSession().setTeam("10", "30", "20")
        // The link carries the team, album and photo ids, and the viewer opens at photo_id.
        SignIn.startApp(Intent(Intent.ACTION_VIEW, Uri.parse("cyratia://viewPhotos?team_id=10&album_id=$album&photo_id=$photoId")))
        return SignIn.next() as ImagePagerActivity
    }

    /** A photo link opens the photos full screen at that photo; a swipe shows the next; share hands it to an app. */
    @Test
    fun photoLinkOpensTheViewer() {
        photo(by = 21, position = 1)
        val second = photo(by = 20, position = 2)
        val viewer = openLink(second)
        // Title "2/2" means the linked photo, second by position, is current out of two.
        SignIn.waitFor("the second of two photos") { viewer.toolbar.title == "2/2" }

        // Setting the pager's currentItem to 0 stands in for swiping back to the first photo.
        Screen.reach(viewer.findViewById<ViewPager2>(R.id.image_pager)).currentItem = 0
        SignIn.waitFor("the first photo") { viewer.toolbar.title == "1/2" }

        viewer.action(R.id.action_share)
        val chooser = SignIn.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The deprecated untyped getParcelableExtra is used on purpose. The !! fails the test if
        // the chooser carries no inner intent.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "image/*"), listOf(send.action, send.type))
    }

    /** A photo deleted in the viewer leaves the server and, back in the album, its grid. */
    @Test
    fun deletedPhotoLeavesTheAlbum() {
        val first = photo(by = 21, position = 1)
        photo(by = 20, position = 2)
        SignIn.startOnTeam()
        Screen.click(Screen.string(R.string.messages_action_team_menu))
        SignIn.waitFor("the team menu") { Screen.shows(Screen.string(R.string.overflow_menu_feature_photos)) }
        Screen.click(Screen.string(R.string.overflow_menu_feature_photos))
        SignIn.waitFor("the album") { Screen.shows("Game day") }
        Screen.tap("Game day")
        val albumScreen = SignIn.next() as BaseToolbarActivity
        val grid = albumScreen.findViewById<RecyclerView>(R.id.recyclerView_team_media)
        // A view holder at adapter position 1 exists only once both photos are bound to the grid.
        SignIn.waitFor("two photos") { grid.findViewHolderForAdapterPosition(1) != null }
        Screen.tap(grid.findViewHolderForAdapterPosition(0)!!.itemView)

        // The intent the grid tap started is captured and then started by hand, so the same intent
        // can later be handed back to the album screen with the viewer's result.
        val viewerIntent = SignIn.nextStarted()
        val viewer = SignIn.start(ImagePagerActivity::class.java, viewerIntent)
        SignIn.waitFor("the first photo") { viewer.toolbar.title == "1/2" }
        viewer.action(R.id.action_delete)
        Screen.tap(Screen.string(R.string.global_delete))
        // After the delete, the title drops to "1/1" and the deleted message shows. The check
        // below then confirms the photo also left the server.
        SignIn.waitFor("the photo deleted") { viewer.toolbar.title == "1/1" && Screen.shows(Screen.string(R.string.photo_deleted)) }
        assertFalse(StubBackend.items("team_media").any { it.get("id").toString() == first })

        // Robolectric does not pass results between activities here. The viewer's result code and
        // intent are delivered to the album screen by hand, and the grid count below depends on
        // that delivery.
        shadowOf(albumScreen).receiveResult(viewerIntent, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        SignIn.waitFor("one photo in the album") { grid.adapter?.itemCount == 1 }
    }

    /** A player may delete the photos the player uploaded, not another member's. */
    @Test
    fun playerDeletesOnlyOwnPhotos() {
        photo(by = 21, position = 1)
        val own = photo(by = 20, position = 2)
        // Member 20 loses its owner and manager flags so it acts as a plain player. The finally
        // block restores both flags, because the server and its members are shared by every test
        // in the class.
        assertEquals(200, StubBackend.call("PUT", "v3/members/20?is_owner=false&is_manager=false"))
        try {
            val viewer = openLink(own)
            // The delete action is visible on the player's own photo, the one uploaded by member
            // 20.
            SignIn.waitFor("the player's photo") { viewer.toolbar.title == "2/2" && viewer.toolbar.menu.findItem(R.id.action_delete).isVisible }
            Screen.reach(viewer.findViewById<ViewPager2>(R.id.image_pager)).currentItem = 0
            SignIn.waitFor("another member's photo") { viewer.toolbar.title == "1/2" }
            // On member 21's photo the delete action is hidden.
            assertFalse(viewer.toolbar.menu.findItem(R.id.action_delete).isVisible)
        } finally {
            StubBackend.call("PUT", "v3/members/20?is_owner=true&is_manager=true")
        }
    }
}
