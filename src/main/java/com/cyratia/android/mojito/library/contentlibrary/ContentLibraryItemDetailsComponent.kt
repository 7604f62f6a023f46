/*
 * Renders ContentLibraryItemDetails in Android Studio previews for the post image, post video,
 * drill, practice plan and at-home drill variants of an item. Each preview builds a
 * ContentLibraryViewModel over a ContentLibraryRepositoryStub whose item details are a successful
 * Result, so no preview exercises a failure path. The details come from buildPreviewItemDetails,
 * which fills shared fields with fixed values and derives the item type from whichever variant
 * argument is non-null. The previews share no state with one another, apart from Timber's
 * process-wide list of planted trees.
 */
package com.cyratia.android.mojito.library.contentlibrary

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.ui.theme.AppTheme
import timber.log.Timber

/**
 * Previews a post that carries an image and no video. The annotation asks the preview tool to draw
 * a background and the system UI around the content, using the Pixel 5 device spec. Because
 * Timber's forest is global to the process, a tree planted here stays planted for any other
 * preview rendered later in the same process. The none check keeps repeated renders of this
 * preview from adding a second debug tree, which would print each log line twice.
 */
@Preview(showBackground = true, device = Devices.PIXEL_5, showSystemUi = true)
@Composable
private fun PreviewPostImage() {
    // Plants a debug tree so Timber log calls made while this preview renders are printed. Only
    // this preview plants one. A tree is added to Timber's global list only when no debug tree is
    // planted yet.
    if (Timber.forest().none { it is Timber.DebugTree }) Timber.plant(Timber.DebugTree())
    // All five previews render inside AppTheme, so the component sees the same theme wrapper in
    // every variant.
    AppTheme {
        // The view model is built directly with the stub as its only constructor argument, so the
        // preview needs no dependency injection. Whatever itemId is passed, the stubbed details
        // always carry the id "12345" set in buildPreviewItemDetails. Only the post argument is
        // given, so the derived type is Post, while drill, practicePlan and atHome stay null.
        ContentLibraryItemDetails(
            itemId = "postImagePreviewId",
            viewModel = ContentLibraryViewModel(
                ContentLibraryRepositoryStub(
                    itemDetails = Result.success(
                        buildPreviewItemDetails(
                            title = "Post image item details title",
                            post = ContentLibraryModels.ItemDetails.Post(
                                image = ContentLibraryModels.Image(
                                    url = "https://placekitten.com/200/101",
                                    altText = "Post image alt text."
                                ),
                                video = null
                            )
                        )
                    )
                )
            )
        )
    }
}

/**
 * Previews a post that carries a video and no image, the reverse of the image preview above. It
 * plants no Timber tree, so its log calls print only if a debug tree was already planted in the
 * same process.
 */
@Preview(showBackground = true, device = Devices.PIXEL_5, showSystemUi = true)
@Composable
private fun PreviewPostVideo() {
    // Uses the same AppTheme wrapper as the other previews, so differences between previews come
    // only from the stubbed details.
    AppTheme {
        // The Post value sets image to null and video to a Video with a URL and alt text. Passing
        // post still makes the helper choose Type.Post, so this preview and the image one differ
        // only in which media field of the post is filled.
        ContentLibraryItemDetails(
            itemId = "postVideoPreviewId",
            viewModel = ContentLibraryViewModel(
                ContentLibraryRepositoryStub(
                    itemDetails = Result.success(
                        buildPreviewItemDetails(
                            title = "Post video item details title",
                            post = ContentLibraryModels.ItemDetails.Post(
                                image = null,
                                video = ContentLibraryModels.Video(
                                    url = "https://www.w3schools.com/html/mov_bbb.mp4",
                                    altText = "Post video alt text."
                                )
                            )
                        )
                    )
                )
            )
        )
    }
}

/**
 * Previews a drill item. It uses the same device, background and system UI settings as the other
 * previews, so only the item details change between them.
 */
@Preview(showBackground = true, device = Devices.PIXEL_5, showSystemUi = true)
@Composable
private fun PreviewDrill() {
    // Same theme wrapper as the other previews.
    AppTheme {
        // Only the drill argument is non-null, so buildPreviewItemDetails skips the post branch
        // and picks Type.Drill. The categories hold two primary entries and three secondary ones,
        // the first primary entry being much longer than the rest. The same category lists are
        // repeated in the practice plan and at-home previews.
        ContentLibraryItemDetails(
            itemId = "drillPreviewId",
            viewModel = ContentLibraryViewModel(
                ContentLibraryRepositoryStub(
                    itemDetails = Result.success(
                        buildPreviewItemDetails(
                            title = "Drill item details title",
                            drill = ContentLibraryModels.ItemDetails.Drill(
                                categories = ContentLibraryModels.Categories(
                                    primaryCategories = listOf("A primary category can be up to 2 lines.", "Primary category 2."),
                                    secondaryCategories = listOf("Secondary category 1.", "Secondary category 2.", "Secondary category 3.")
                                )
                            )
                        )
                    )
                )
            )
        )
    }
}

/**
 * Previews a practice plan item, the only variant here that carries a duration alongside its
 * categories.
 */
@Preview(showBackground = true, device = Devices.PIXEL_5, showSystemUi = true)
@Composable
private fun PreviewPracticePlan() {
    // Same theme wrapper as the other previews.
    AppTheme {
        // Passing only practicePlan makes the helper fall through the post and drill branches and
        // pick Type.PracticePlan. durationInMinutes is 90, an Int. The categories repeat those of
        // the drill preview, so any difference between the two renders comes from the type and the
        // duration.
        ContentLibraryItemDetails(
            itemId = "practicePlanPreviewId",
            viewModel = ContentLibraryViewModel(
                ContentLibraryRepositoryStub(
                    itemDetails = Result.success(
                        buildPreviewItemDetails(
                            title = "Practice plan item details title",
                            practicePlan = ContentLibraryModels.ItemDetails.PracticePlan(
                                durationInMinutes = 90,
                                categories = ContentLibraryModels.Categories(
                                    primaryCategories = listOf("A primary category can be up to 2 lines.", "Primary category 2."),
                                    secondaryCategories = listOf("Secondary category 1.", "Secondary category 2.", "Secondary category 3.")
                                )
                            )
                        )
                    )
                )
            )
        )
    }
}

/**
 * Previews an at-home drill item. Its details carry categories only, like the drill preview, but
 * with a different type.
 */
@Preview(showBackground = true, device = Devices.PIXEL_5, showSystemUi = true)
@Composable
private fun PreviewAtHomeDrill() {
    // Same theme wrapper as the other previews.
    AppTheme {
        // The helper parameter is named atHomeDrill, but it is stored in the details field atHome
        // and maps to Type.AtHome, not a type named after the parameter. With only that argument
        // set, the first three branches of the type check fail and the fourth one matches.
        ContentLibraryItemDetails(
            itemId = "atHomeDrillPreviewId",
            viewModel = ContentLibraryViewModel(
                ContentLibraryRepositoryStub(
                    itemDetails = Result.success(
                        buildPreviewItemDetails(
                            title = "At Home drill item details title",
                            atHomeDrill = ContentLibraryModels.ItemDetails.AtHomeDrill(
                                categories = ContentLibraryModels.Categories(
                                    primaryCategories = listOf("A primary category can be up to 2 lines.", "Primary category 2."),
                                    secondaryCategories = listOf("Secondary category 1.", "Secondary category 2.", "Secondary category 3.")
                                )
                            )
                        )
                    )
                )
            )
        )
    }
}

/**
 * Builds one ItemDetails for the previews from a title and at most one variant object, defaulting
 * every variant to null. id, topics, isNew true, isFeatured false, sequence 100, content, author
 * and summary are the same in every call, so only the title, the type and the variant field differ
 * between previews. The content is Markdown whose first line starts with one space before the
 * hash; CommonMark allows up to three spaces of indentation, so it still parses as a heading. The
 * following whitespace-only line counts as blank, and the single "\n" lines split the body into
 * paragraphs.
 */
private fun buildPreviewItemDetails(
    title: String = "Item details title",
    post: ContentLibraryModels.ItemDetails.Post? = null,
    drill: ContentLibraryModels.ItemDetails.Drill? = null,
    practicePlan: ContentLibraryModels.ItemDetails.PracticePlan? = null,
    atHomeDrill: ContentLibraryModels.ItemDetails.AtHomeDrill? = null,
) = ContentLibraryModels.ItemDetails(
    id = "12345",
    type = when {
        // The when branches are checked top to bottom and the first non-null variant wins. For
        // example, calling with drill and practicePlan both set gives Type.Drill, yet both objects
        // are still copied into the details unchanged, so type and filled fields can then
        // disagree.
        post != null -> ContentLibraryModels.ItemDetails.Type.Post
        // Reached only when post is null. In the drill preview this is the branch that matches.
        drill != null -> ContentLibraryModels.ItemDetails.Type.Drill
        // Reached only when post and drill are both null, as in the practice plan preview, which
        // sets nothing else.
        practicePlan != null -> ContentLibraryModels.ItemDetails.Type.PracticePlan
        // Reached only when the first three variants are null. If every variant is null, as in a
        // call giving just a title, no branch matches and the else branch returns Type.Unknown
        // with all four variant fields null.
        atHomeDrill != null -> ContentLibraryModels.ItemDetails.Type.AtHome
        else -> ContentLibraryModels.ItemDetails.Type.Unknown
    },
    title = title,
    topics = ContentLibraryModels.Topics(
        contentTopics = listOf("Topic 1", "Topic 2"),
        methodTopics = listOf("Topic 3", "Topic 4", "Topic 5", "Topic 6", "Topic 7")
    ),
    isNew = true,
    isFeatured = false,
    sequence = 100,
    content = " # Markdown content\n" +
            " \n" +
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
            "\n" +
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" +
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
            "\n" +
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" +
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
            "\n" +
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" +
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
            "\n" +
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" +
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
            "\n" +
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "\n" +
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
            "\n" +
            "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Nulla nec purus feugiat, molestie ipsum et, consequat\n" +
            "nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et,\n" +
            "consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie\n" +
            "ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat,\n" +
            "molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus\n" +
            "feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat nunc. Nulla\n" +
            "nec purus feugiat, molestie ipsum et, consequat nunc. Nulla nec purus feugiat, molestie ipsum et, consequat",
    author = ContentLibraryModels.ItemDetails.Author(
        "Jamie Sample",
        ContentLibraryModels.Image(
            url = "https://placekitten.com/200/200",
            altText = "Author alt text."
        )
    ),
    summary = "This is a short description",
    post = post,
    drill = drill,
    practicePlan = practicePlan,
    atHome = atHomeDrill
)
