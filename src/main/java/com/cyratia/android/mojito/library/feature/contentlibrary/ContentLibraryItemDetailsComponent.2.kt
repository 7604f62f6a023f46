package com.cyratia.android.mojito.library.feature.contentlibrary

import androidx.compose.runtime.Composable
import com.cyratia.ui.theme.AppTheme
import timber.log.Timber

/**
 * The image post has only an image, with the play button hidden. This is the plain image case to
 * compare against the video post below.
 */
@Composable
private fun PreviewPostImage() {
    // Timber keeps every planted tree, so each run of this preview adds one more DebugTree and log
    // lines repeat once per tree. Only this preview plants one, so the other previews render
    // without Timber output.
    Timber.plant(Timber.DebugTree())

    // Every preview wraps the component in AppTheme, so colors and typography come from the app
    // theme rather than defaults.
    AppTheme {
        // The click handler does nothing, so tapping a video preview here has no effect.
        ContentLibraryItemDetailsComponent(
            contentLibraryItemDetails = buildPreviewItemDetails(
                post = ContentLibraryModels.ItemDetails.Post(
                    isPlayButtonVisible = false,
                    media = ContentLibraryModels.ItemDetails.Media(
                        image = ContentLibraryModels.Image(
                            url = "https://placekitten.com/400/225",
                            altText = "Post details image alt text"
                        )
                    )
                )
            ),
            onVideoPreviewClick = { }
        )
    }
}

/**
 * The video post sets both image and video and turns on the play button. This differs from the
 * image post only in those fields, so comparing the two shows what the video path adds.
 */
@Composable
private fun PreviewPostVideo() {
    AppTheme {
        ContentLibraryItemDetailsComponent(
            contentLibraryItemDetails = buildPreviewItemDetails(
                post = ContentLibraryModels.ItemDetails.Post(
                    isPlayButtonVisible = true,
                    media = ContentLibraryModels.ItemDetails.Media(
                        image = ContentLibraryModels.Image(
                            url = "https://placekitten.com/400/225",
                            altText = "Post details image alt text"
                        ),
                        video = ContentLibraryModels.Video(
                            thumbnail = ContentLibraryModels.Image(
                                url = "https://placekitten.com/400/225",
                                altText = "Post details image alt text"
                            ),
                            url = "https://interactive-examples.mdn.mozilla.net/media/cc0-videos/flower.webm"
                        )
                    )
                )
            ),
            onVideoPreviewClick = { }
        )
    }
}

/**
 * The drill has only a video with its thumbnail and no image. This shows how the component handles
 * media that carries a video alone. Its three metadata ImageText values are positional, each
 * paired with a different Icon.
 */
@Composable
private fun PreviewDrill() {
    AppTheme {
        ContentLibraryItemDetailsComponent(
            contentLibraryItemDetails = buildPreviewItemDetails(
                drill = ContentLibraryModels.ItemDetails.Drill(
                    media = ContentLibraryModels.ItemDetails.Media(
                        video = ContentLibraryModels.Video(
                            thumbnail = ContentLibraryModels.Image(
                                url = "https://placekitten.com/400/225",
                                altText = "Post details image alt text"
                            ),
                            url = "https://interactive-examples.mdn.mozilla.net/media/cc0-videos/flower.webm"
                        )
                    ),
                    metadata = ContentLibraryModels.DrillMetadata(
                        ContentLibraryModels.ImageText("FUNDAMENTAL", ContentLibraryModels.Icon.IC_SUN),
                        ContentLibraryModels.ImageText("GAME", ContentLibraryModels.Icon.IC_TAG),
                        ContentLibraryModels.ImageText("INTERMEDIATE", ContentLibraryModels.Icon.IC_YELLOW_MARKER)
                    )
                )
            ),
            onVideoPreviewClick = { }
        )
    }
}

/**
 * The practice plan metadata takes its arguments by position. The order here is a clock entry, a
 * participant count, a list of four durations and a short entry, and it must match the
 * constructor's parameter order. The four list entries give an empty string as their second
 * argument instead of an Icon constant.
 */
@Composable
private fun PreviewPracticePlan() {
    AppTheme {
        ContentLibraryItemDetailsComponent(
            contentLibraryItemDetails = buildPreviewItemDetails(
                practicePlan = ContentLibraryModels.ItemDetails.PracticePlan(
                    media = ContentLibraryModels.ItemDetails.Media(
                        image = ContentLibraryModels.Image(
                            url = "https://placekitten.com/400/225",
                            altText = "Post details image alt text"
                        )
                    ),
                    metadata = ContentLibraryModels.PracticePlanMetadata(
                        ContentLibraryModels.ImageText("2h", ContentLibraryModels.Icon.IC_CLOCK),
                        ContentLibraryModels.ImageText("50 participants", ContentLibraryModels.Icon.IC_TEAM_MEMBER),
                        listOf(
                            ContentLibraryModels.ImageText("1h", ""),
                            ContentLibraryModels.ImageText("30 min", ""),
                            ContentLibraryModels.ImageText("15 min", ""),
                            ContentLibraryModels.ImageText("5 min", "")
                        ),
                        ContentLibraryModels.ImageText("2 short", ContentLibraryModels.Icon.IC_SHORT)
                    )
                )
            ),
            onVideoPreviewClick = { }
        )
    }
}

/**
 * The at-home drill metadata takes its arguments by position: two ImageText values, then two plain
 * String lists of two and three entries. Reordering these would put values in the wrong slots,
 * even where the types still match.
 */
@Composable
private fun PreviewAtHomeDrill() {
    AppTheme {
        ContentLibraryItemDetailsComponent(
            contentLibraryItemDetails = buildPreviewItemDetails(
                atHomeDrill = ContentLibraryModels.ItemDetails.AtHomeDrill(
                    media = ContentLibraryModels.ItemDetails.Media(
                        image = ContentLibraryModels.Image(
                            url = "https://placekitten.com/400/225",
                            altText = "Post details image alt text"
                        )
                    ),
                    metadata = ContentLibraryModels.AtHomeDrillMetadata(
                        ContentLibraryModels.ImageText("FUNDAMENTAL", ContentLibraryModels.Icon.IC_SUN),
                        ContentLibraryModels.ImageText("15 min", ContentLibraryModels.Icon.IC_CLOCK),
                        listOf("Pro footballer", "Football player"),
                        listOf("Wall", "Towel", "Tape"),
                    )
                )
            ),
            onVideoPreviewClick = { }
        )
    }
}

/**
 * Builds one complete ItemDetails for the previews. Pass at most one of post, drill, practicePlan
 * or atHomeDrill. Only that argument varies between previews; the id, author, topics, body text
 * and flags are fixed.
 */
private fun buildPreviewItemDetails(
    title: String = "Item details title",
    post: ContentLibraryModels.ItemDetails.Post? = null,
    drill: ContentLibraryModels.ItemDetails.Drill? = null,
    practicePlan: ContentLibraryModels.ItemDetails.PracticePlan? = null,
    atHomeDrill: ContentLibraryModels.ItemDetails.AtHomeDrill? = null
): ContentLibraryModels.ItemDetails {

    // The first non-null variant decides the type, checked in the order post, drill, practicePlan,
    // atHomeDrill. If a caller passes two variants, the type follows the earlier one, but both
    // objects are still passed into ItemDetails. If all four are null the type falls back to
    // Unknown.
    val type = when {
        post != null -> ContentLibraryModels.ItemDetails.Type.Post
        drill != null -> ContentLibraryModels.ItemDetails.Type.Drill
        practicePlan != null -> ContentLibraryModels.ItemDetails.Type.PracticePlan
        atHomeDrill != null -> ContentLibraryModels.ItemDetails.Type.AtHome
        else -> ContentLibraryModels.ItemDetails.Type.Unknown
    }

    // Two included and five excluded topics. This gives the component uneven lists to lay out. The
    // same topics are shared by every item type.
    val topics = ContentLibraryModels.Topics(
        included = listOf("Topic 1", "Topic 2"),
        excluded = listOf("Topic 3", "Topic 4", "Topic 5", "Topic 6", "Topic 7")
    )

    // The body is markdown. It opens with a heading line that has one leading space. Each "\n" +
    // // line break entry follows a line that already ends in a newline, so together they leave an
    // empty line that splits paragraphs. Single newlines inside a paragraph stay within that
    // paragraph. The last line has no trailing newline, so the content ends without one.
    val lorem = " # Markdown content\n \n" +
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" + // line break
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat"

    // The avatar is square, while every media image in these previews uses the same wide size.
    val author = ContentLibraryModels.ItemDetails.Author(
        name = "Jordan Sample",
        avatar = ContentLibraryModels.Image(url = "https://placekitten.com/200/200", altText = "Author alt text.")
    )

    // createdAt, id and the flags are fixed for every preview, so these previews only show the
    // locked, unstarred state. Every preview also shares the same title, description and author.
    // description is a short plain string, separate from the long markdown in content.
    return ContentLibraryModels.ItemDetails(
        id = "12345",
        createdAt = 100,
        type = type,
        topics = topics,
        author = author,
        title = title,
        content = lorem,
        isLocked = true,
        isStarred = false,
        post = post,
        drill = drill,
        practicePlan = practicePlan,
        atHomeDrill = atHomeDrill,
        description = "This is a short description"
    )
}
