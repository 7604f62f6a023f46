/*
 * Builds fixed sample content for ContentLibraryItemDetailsComponent.Render, with one stored
 * composable lambda for each item kind: text post, video post, drill, practice plan and at-home
 * drill. A back-arrow icon is included as well. Each sample passes a title and exactly one kind
 * argument to buildPreviewItemDetails, then hands the result to Render as itemDetails. The other
 * Render arguments go by position in one shared order, so any change to Render's parameter list
 * must be made in all five lambdas alike. The lambdas are vals of an object, so each is created
 * once and reused, and none of them holds state of its own.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.Image
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.MediaType
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.ItemDetails.AtHomeDrill
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.ItemDetails.Drill
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.ItemDetails.Post
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.ItemDetails.PracticePlan
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.ItemDetails.Video
import timber.log.Timber

/**
 * ContentLibraryItemDetailsComponent component singleton.
 */
internal object ContentLibraryItemDetailsComponentSingletons {
    val backArrowIcon: @Composable () -> Unit =
        {
            Icon(
                Icons.AutoMirrored.Rounded.ArrowBack,
                contentDescription = null,
            )
        }

    /**
     * Shows a text Post. MediaType.Text is paired with an image and a null video, the reverse of
     * the video Post in videoPostPreview. htmlBody gets a plain string, not markup. The Render arguments
     * after screen are passed by position, in the same order in every lambda here. The link
     * callback only logs the clicked uri through Timber at debug level. Two fixed strings follow,
     * then a full-size modifier. The single-argument callback and the trailing lambda do nothing.
     * Calls made through them leave no trace.
     */
    val textPostPreview: @Composable () -> Unit =
        {
            ContentLibraryItemDetailsComponent.Render(
                itemDetails =
                    buildPreviewItemDetails(
                        title = "7 Tips for Raising Empowered Athletes",
                        post =
                            Post(
                                // read time
                                ingestionTime = "123 minutes",
                                // media
                                media =
                                    Post.Media(
                                        mediaType = MediaType.Text,
                                        // image data
                                        image =
                                            Image(
                                                url = "https://picsum.photos/1280/720",
                                                altText = "Some alt text.",
                                            ),
                                        video = null,
                                    ),
                                // attachments
                                attachments =
                                    listOf(
                                        Post.Attachment(
                                            title = "Attachment 1",
                                            url = "www.example.com",
                                        ),
                                        Post.Attachment(
                                            title = "Attachment 2",
                                            url = "www.example.com",
                                        ),
                                    ),
                                // body
                                shareUrl = "www.example.com",
                            ),
                    ),
                { uri -> Timber.d("Link clicked: $uri") },
                "glancy_user_id",
                "YOUR_APP_ID",
                Modifier.fillMaxSize(),
                { _ -> },
            ) {}
        }

    /**
     * Same Post as textPostPreview, but with MediaType.Video, a null image and a filled Video. The
     * videoIdentifier is an HLS .m3u8 stream URL, so this view has an actual stream to load.
     * readTime is "123 seconds" here, against "123 minutes" in textPostPreview, so the details screen
     * shows both units as given.
     */
    val videoPostPreview: @Composable () -> Unit =
        {
            ContentLibraryItemDetailsComponent.Render(
                itemDetails =
                    buildPreviewItemDetails(
                        title = "7 Tips for Raising Empowered Athletes",
                        post =
                            Post(
                                // read time
                                ingestionTime = "123 seconds",
                                // media
                                media =
                                    Post.Media(
                                        mediaType = MediaType.Video,
                                        // image data
                                        image = null,
                                        video =
                                            Video(
                                                url = "https://test-streams.mux.dev/x36xhzz/x36xhzz.m3u8",
                                                thumbnail =
                                                    Image(
                                                        url = "https://picsum.photos/1280/720",
                                                        altText = "Some alt text.",
                                                    ),
                                                analyticsSeries = "Analytics series",
                                                analyticsTitle = "Analytics title",
                                            ),
                                    ),
                                // attachments
                                attachments =
                                    listOf(
                                        Post.Attachment(
                                            title = "Attachment 1",
                                            url = "www.example.com",
                                        ),
                                        Post.Attachment(
                                            title = "Attachment 2",
                                            url = "www.example.com",
                                        ),
                                    ),
                                // body
                                shareUrl = "www.example.com",
                            ),
                    ),
                { uri -> Timber.d("Link clicked: $uri") },
                "glancy_user_id",
                "YOUR_APP_ID",
                Modifier.fillMaxSize(),
                { _ -> },
            ) {}
        }

    /**
     * A Drill sets both a video and a separate graphics image. That lets one view show both media
     * sections together. The three equipment strings give a list with more than one row. The
     * video's identifier and thumbnail url are plain strings with no scheme, unlike the stream URL
     * in videoPostPreview.
     */
    val drillPreview: @Composable () -> Unit =
        {
            ContentLibraryItemDetailsComponent.Render(
                itemDetails =
                    buildPreviewItemDetails(
                        title = "Drill title",
                        drill =
                            Drill(
                                displayDuration = "123 seconds",
                                equipment =
                                    listOf(
                                        "Equipment 1",
                                        "Equipment 2",
                                        "Equipment 3",
                                    ),
                                video =
                                    Video(
                                        url = "www.example.com",
                                        thumbnail =
                                            Image(
                                                url = "www.example.com",
                                                altText = "Video alt text.",
                                            ),
                                        analyticsSeries = "Analytics series",
                                        analyticsTitle = "Analytics title",
                                    ),
                                graphic =
                                    Image(
                                        url = "https://placekitten.com/1920/1080",
                                        altText = "Graphic alt text.",
                                    ),
                            ),
                    ),
                { uri -> Timber.d("Link clicked: $uri") },
                "glancy_user_id",
                "YOUR_APP_ID",
                Modifier.fillMaxSize(),
                { _ -> },
            ) {}
        }

    /**
     * Renders a PracticePlan with a duration text, three equipment strings, a summary image and a
     * drill list, so every field this PracticePlan constructor takes here has a value. Apart from
     * the title, only practicePlan is given to buildPreviewItemDetails, following the same
     * one-kind pattern as the other samples. The trailing positional arguments match those of the
     * other lambdas in this object. The drill list is built inside the lambda body, so each run of
     * this lambda creates a fresh list of ten drills. No instance is kept between runs.
     */
    val practicePlanPreview: @Composable () -> Unit =
        {
            ContentLibraryItemDetailsComponent.Render(
                itemDetails =
                    buildPreviewItemDetails(
                        title = "Practice plan title title",
                        practicePlan =
                            PracticePlan(
                                // read time
                                displayDuration = "123 seconds",
                                // requirements
                                equipment =
                                    listOf(
                                        "Equipment 1",
                                        "Equipment 2",
                                        "Equipment 3",
                                    ),
                                // summary photo
                                image =
                                    Image(
                                        url = "https://placekitten.com/400/200",
                                        altText = "Image alt text.",
                                    ),
                                // drills
                                drills =
                                    buildList {
                                        // 1..10 is a closed range, so the loop runs ten times with
                                        // index 1, 2, up to 10, and never 0. Each pass puts index
                                        // into the title, description and duration text. Index 4,
                                        // for example, gives Drill 4, Drill description 4 and
                                        // Duration 4. Because duration is filled from a string
                                        // template, it holds a label such as Duration 4 and not a
                                        // count of seconds. Raising or lowering the upper bound
                                        // changes the drill count one for one. A bound below 1
                                        // leaves the range empty, so buildList returns an empty
                                        // list and the plan has no drills.
                                        for (index in 1..10) {
                                            // add appends to the MutableList that buildList
                                            // exposes only inside its block. Once the block ends,
                                            // the result is a read-only List in insertion order,
                                            // so drills reach the plan as Drill 1 through Drill
                                            // 10. Every entry gets its own Image object built with
                                            // the same url and alt text, so all ten thumbnails use
                                            // one image address. The Image and PracticePlan.Drill
                                            // objects are created anew on every pass of the loop
                                            // and on every run of the enclosing lambda.
                                            add(
                                                PracticePlan.Drill(
                                                    itemId = "1",
                                                    title = "Drill $index",
                                                    description = "Drill description $index",
                                                    duration = "Duration $index",
                                                    thumbnail =
                                                        Image(
                                                            url = "https://placekitten.com/400/200",
                                                            altText = "Image alt text.",
                                                        ),
                                                ),
                                            )
                                        }
                                    },
                            ),
                    ),
                { uri -> Timber.d("Link clicked: $uri") },
                "glancy_user_id",
                "YOUR_APP_ID",
                Modifier.fillMaxSize(),
                { _ -> },
            ) {}
        }

    /**
     * An AtHomeDrill has the same equipment and video as the Drill in drillPreview, but no graphics
     * image. Comparing the two shows what the details screen renders without that section. The
     * builder parameter is named athomeDrill, spelled as shown.
     */
    val atHomeDrillPreview: @Composable () -> Unit =
        {
            ContentLibraryItemDetailsComponent.Render(
                itemDetails =
                    buildPreviewItemDetails(
                        title = "At home drill title",
                        atHomeDrill =
                            AtHomeDrill(
                                displayDuration = "123 seconds",
                                equipment =
                                    listOf(
                                        "Equipment 1",
                                        "Equipment 2",
                                        "Equipment 3",
                                    ),
                                video =
                                    Video(
                                        url = "www.example.com",
                                        thumbnail =
                                            Image(
                                                url = "www.example.com",
                                                altText = "Video alt text.",
                                            ),
                                        analyticsSeries = "Analytics series",
                                        analyticsTitle = "Analytics title",
                                    ),
                            ),
                    ),
                { uri -> Timber.d("Link clicked: $uri") },
                "glancy_user_id",
                "YOUR_APP_ID",
                Modifier.fillMaxSize(),
                { _ -> },
            ) {}
        }
}
