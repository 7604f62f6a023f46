/*
 * Renders the full-screen detail view for one content library item and reports how far the user
 * scrolled. Render reads ItemDetails.type and picks a media header, then the shared Header, then a
 * body specific to that type. It reads the matching sub-object (post, drill, practicePlan or
 * atHomeDrill) with a non-null assertion, and all of this sits inside one vertically scrolling
 * column with a close button layered over its top-start corner. The scroll state feeds a derived
 * percentage whose running maximum is handed to onContentConsumed each time the hosting lifecycle
 * pauses. The preview functions at the end build sample items with buildPreviewItemDetails, which
 * derives the type from whichever sub-object is supplied.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.compose.AsyncImage
import com.cyratia.android.mojito.library.R
import com.cyratia.ui.component.Badge
import com.cyratia.ui.component.ContentListItem
import com.cyratia.ui.component.Markdown
import com.cyratia.ui.component.VideoPlayer
import com.cyratia.ui.model.BadgeEmphasis
import com.cyratia.ui.model.BadgeSentiment
import com.cyratia.ui.theme.Spacing
import com.cyratia.ui.theme.ViewSize
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlin.math.roundToInt
import com.cyratia.ui.theme.AppTheme
import timber.log.Timber

/**
 * A stateless namespace that holds the public Render entry point and the private section
 * composables it calls. Its constants size the author avatar and the 16:9 frame shared by image
 * and video header media.
 */
object ContentLibraryItemDetailsComponent {
    /**
     * This is a plain Int and is turned into dp where it is used, so the avatar is a 16dp square
     * before it is clipped to a circle.
     */
    private const val AUTHOR_IMAGE_SIZE_DP = 16
    /**
     * Width divided by height, about 1.778. MediaImage and MediaVideo both use it, so at the same
     * width an image header and a video header are the same height.
     */
    private const val HEADER_MEDIA_ASPECT_RATIO = (16f / 9f)
    private const val PERCENT_SCROLLED_INCREMENT = 25

    /**
     * The entry point for the screen. The caller must pass an itemDetails whose sub-object matches
     * its type: the post for Post (plus media.video for a video post or media.image for a text
     * post), the drill for Drill, the practicePlan for PracticePlan and the atHomeDrill for
     * AtHome. A null there throws NullPointerException during composition. The nullable click
     * callbacks are wrapped into lambdas that do nothing on null, so the body composables always
     * receive non-null functions. onBack is wired only to the close button.
     */
    @Composable
    fun Render(
        itemDetails: ContentLibraryModels.ItemDetails,
        onLinkClick: (String) -> Unit,
        userId: String,
        muxDataSdkEnvKey: String,
        modifier: Modifier = Modifier,
        onPostAttachmentClick: ((ContentLibraryModels.ItemDetails.Post.Attachment) -> Unit)? = null,
        onPracticePlanDrillClick: ((ContentLibraryModels.ItemDetails.PracticePlan.Drill) -> Unit)? = null,
        onVideoInteraction: (VideoPlayer.InteractionEvent) -> Unit = {},
        onContentConsumed: (Int) -> Unit = {},
        onBack: () -> Unit
    ) {
        // Created here and passed both to verticalScroll on the content column and to the
        // percentage calculation, so the scrolling and the measurement read the same position.
        val scrollState = rememberScrollState()

        // Furthest scroll depth reached, reported when the screen goes away
        var maxPercentScrolled by remember { mutableIntStateOf(0) }
        // derivedStateOf notifies readers only when the computed value changes. Render therefore
        // recomposes when ScrollPercentCalculator produces a different number, not on every change
        // of the scroll offset. The remember has no keys because scrollState is itself remembered
        // for the life of this composition.
        val currentPercentScrolled by remember {
            derivedStateOf(ScrollPercentCalculator(scrollState))
        }

        // Keeps maxPercentScrolled from ever going down while this composable stays in
        // composition. For example, readings of 50, then 25, then 75 leave the maximum at 50 and
        // then at 75, never at 25. It starts again from 0 if Render leaves composition and
        // returns.
        if (currentPercentScrolled > maxPercentScrolled) {
            maxPercentScrolled = currentPercentScrolled
        }

        // Read during composition so that the observer below attaches to whichever lifecycle
        // currently hosts this screen.
        val lifecycleOwner = LocalLifecycleOwner.current
        // The observer is created once per lifecycleOwner. It reaches the newest onContentConsumed
        // through this updated-state holder rather than keeping the lambda passed in the first
        // composition.
        val handleContentConsumed by rememberUpdatedState(onContentConsumed)

        // Keyed on lifecycleOwner. If the owner changes, onDispose removes the old observer before
        // the new one is added, so this call site never has more than one observer registered.
        DisposableEffect(lifecycleOwner) {
            val observer = object : DefaultLifecycleObserver {
                override fun onPause(owner: LifecycleOwner) {
                    // Runs on every ON_PAUSE, so the callback can fire several times during one
                    // visit, each time with the highest percentage reached so far. Reading the
                    // delegated state here gets its value at the moment of the pause, not the
                    // value it had when the observer was registered.
                    handleContentConsumed(maxPercentScrolled)
                }
            }

            lifecycleOwner.lifecycle.addObserver(observer)
            // Without this removal the observer would outlive the screen and keep reporting
            // percentages on later pauses of the same lifecycle.
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        // A Box draws its children in the order they are declared, so the close button, declared
        // after the column, sits on top of the content at the top-start corner. It stays in place
        // during scrolling because it lies outside the scrolling column.
        Box(
            modifier = modifier
                .background(MaterialTheme.colorScheme.background)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Only this column scrolls. The height of its content sets the range that scrollState
            // covers.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Every type follows the same order: full-width media, then Header, then the body
                // for that type. A type whose sub-object is missing fails at its !! assertion
                // before anything in its branch is drawn.
                when (itemDetails.type) {
                    ContentLibraryModels.ItemDetails.Type.Post -> {
                        val post = itemDetails.post!!

                        // Post headers follow mediaType. A Video post needs media.video and a Text
                        // post needs media.image, and each of these is asserted non-null.
                        when (post.media.mediaType) {
                            ContentLibraryModels.MediaType.Video -> MediaVideo(
                                video = post.media.video!!,
                                userId = userId,
                                muxDataSdkEnvKey = muxDataSdkEnvKey,
                                onInteraction = onVideoInteraction
                            )

                            ContentLibraryModels.MediaType.Text -> MediaImage(
                                image = post.media.image!!
                            )

                            // An unknown media type draws no media. The fixed spacer leaves a gap
                            // above the header, which would otherwise begin at the top edge under
                            // the close button.
                            ContentLibraryModels.MediaType.Unknown -> Spacer(Modifier.height(Spacing.spacing7))
                        }

                        // Header is shared by every type. It checks the type itself again to
                        // decide which field fills the duration text.
                        Header(itemDetails = itemDetails)
                        // The remember keyed on onPostAttachmentClick hands PostItemDetails the
                        // same lambda for as long as the callback is unchanged. When the callback
                        // is null, that lambda does nothing, so attachment buttons still respond
                        // to taps but have no effect.
                        PostItemDetails(
                            shortDescription = itemDetails.shortDescription,
                            content = itemDetails.content,
                            post = post,
                            onLinkClick = onLinkClick,
                            onAttachmentClick = remember(onPostAttachmentClick) {
                                { attachment: ContentLibraryModels.ItemDetails.Post.Attachment ->
                                    if (onPostAttachmentClick != null) onPostAttachmentClick(attachment)
                                }
                            }
                        )
                    }

                    ContentLibraryModels.ItemDetails.Type.Drill -> {
                        val drill = itemDetails.drill!!
                        // Drills lead with their video, taken straight from the drill. Unlike a
                        // post, there is no media type to choose between.
                        MediaVideo(
                            video = drill.video,
                            userId = userId,
                            muxDataSdkEnvKey = muxDataSdkEnvKey,
                            onInteraction = onVideoInteraction
                        )
                        Header(itemDetails = itemDetails)
                        DrillItemDetails(
                            shortDescription = itemDetails.shortDescription,
                            content = itemDetails.content,
                            drill = drill,
                            onLinkClick = onLinkClick
                        )
                    }

                    ContentLibraryModels.ItemDetails.Type.PracticePlan -> {
                        val practicePlan = itemDetails.practicePlan!!
                        // Practice plans always lead with a static image, drawn in the same 16:9
                        // frame as video headers.
                        MediaImage(
                            image = practicePlan.image
                        )
                        Header(itemDetails = itemDetails)
                        // As with post attachments, the nullable drill callback is wrapped once
                        // for each callback value. The result is a non-null lambda that does
                        // nothing when the callback is null.
                        PracticePlanItemDetails(
                            shortDescription = itemDetails.shortDescription,
                            content = itemDetails.content,
                            practicePlan = practicePlan,
                            onDrillClick = remember(onPracticePlanDrillClick) {
                                { drill: ContentLibraryModels.ItemDetails.PracticePlan.Drill ->
                                    if (onPracticePlanDrillClick != null) onPracticePlanDrillClick(drill)
                                }
                            },
                            onLinkClick = onLinkClick
                        )
                    }

                    ContentLibraryModels.ItemDetails.Type.AtHome -> {
                        val atHomeDrill = itemDetails.atHomeDrill!!
                        // At-home drills share the drill layout at the top: the video first, then
                        // Header.
                        MediaVideo(
                            video = atHomeDrill.video,
                            userId = userId,
                            muxDataSdkEnvKey = muxDataSdkEnvKey,
                            onInteraction = onVideoInteraction
                        )
                        Header(itemDetails = itemDetails)
                        AtHomeDrillItemDetails(
                            shortDescription = itemDetails.shortDescription,
                            content = itemDetails.content,
                            atHomeDrill = atHomeDrill,
                            onLinkClick = onLinkClick
                        )
                    }

                    // Unknown items draw neither media nor a header, so the page shows only the
                    // bottom spacer and the close button.
                    ContentLibraryModels.ItemDetails.Type.Unknown -> {}
                }
                // Trailing space after whichever body was drawn, so that the last element does not
                // sit flush against the end of the scroll range.
                Spacer(Modifier.height(Spacing.spacing3))
            }

            // The size is applied after the padding, so the button itself is spacing5 square and
            // sits spacing1 in from the corner of the Box.
            FilledTonalIconButton(
                onClick = onBack,
                modifier = Modifier.padding(Spacing.spacing1).size(Spacing.spacing5)
            ) {
                // The description comes from a string resource so that screen readers announce the
                // close action in the user's language.
                Icon(
                    Icons.Default.Close,
                    contentDescription = stringResource(R.string.content_library_item_details_close)
                )
            }
        }
    }

    /**
     * Draws a remote image at full width, with its height set by the 16:9 ratio. Crop scales the
     * image to cover that box and trims whatever overflows. Inside the scrolling column the height
     * is unbounded, so aspectRatio sets it: a 360dp-wide screen gives 360 / 1.778 ≈ 202.5dp.
     */
    @Composable
    private fun MediaImage(
        image: ContentLibraryModels.Image
    ) {
        // The image's altText becomes its content description for accessibility.
        AsyncImage(
            model = image.url,
            contentDescription = image.altText,
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .aspectRatio(HEADER_MEDIA_ASPECT_RATIO),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * Adapts a content video to VideoPlayer. The thumbnail URL is passed as the image URI, and the
     * analytics block combines the video's series and title with the userId and muxDataSdkEnvKey
     * that the caller passed into Render.
     */
    @Composable
    private fun MediaVideo(
        video: ContentLibraryModels.ItemDetails.Video,
        userId: String,
        muxDataSdkEnvKey: String,
        onInteraction: (VideoPlayer.InteractionEvent) -> Unit
    ) {
        // The third argument is passed by position between named ones. Kotlin allows this only
        // while the argument stays in its declared position, so reordering the parameters of
        // VideoPlayer.Render would change what it means or stop the call compiling.
        VideoPlayer.Render(
            videoInformation = VideoPlayer.VideoInformation(
                videoUri = video.url,
                imageUri = video.thumbnail.url,
                analyticsInformation = VideoPlayer.VideoInformation.AnalyticsInformation(
                    series = video.analyticsSeries,
                    title = video.analyticsTitle,
                    userId = userId,
                    muxDataSdkEnvKey = muxDataSdkEnvKey
                )
            ),
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(HEADER_MEDIA_ASPECT_RATIO),
            false,
            onInteraction = onInteraction
        )
    }

    /**
     * The title block under the media: an optional premium logo, the title, topic badges and an
     * author and duration line, padded by spacing3 on all sides. The duration slot is filled
     * according to the type, and the line is left out when the author image, the author name and
     * the duration are all null.
     */
    @Composable
    private fun Header(
        itemDetails: ContentLibraryModels.ItemDetails
    ) {
        Column(
            modifier = Modifier.padding(Spacing.spacing3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isPremiumContent adds the logo and a spacing1 gap below it. The logo has no content
            // description, so accessibility services skip it.
            if (itemDetails.isPremiumContent) {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.cyratia_plus_logo),
                    contentDescription = null,
                    modifier = Modifier.height(17.dp)
                )
                Spacer(Modifier.height(Spacing.spacing1))
            }

            Text(
                text = itemDetails.title,
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(Modifier.height(Spacing.spacing1))

            // Both topic lists are converted to persistent lists to match the parameter types of
            // TopicsRow, keeping primary topics before secondary ones.
            TopicsRow(
                primaryTopics = itemDetails.topics.primary.toPersistentList(),
                secondaryTopics = itemDetails.topics.secondary.toPersistentList()
            )

            // Either the author or the author's image may be null, and the safe calls turn either
            // case into a null URL.
            val authorImageUrl = itemDetails.author?.image?.url
            val authorName = itemDetails.author?.name
            // For posts this slot shows ingestionTime; drills, practice plans and at-home drills
            // show displayDuration; Unknown gives null. Each branch asserts its sub-object, which
            // relies on the same pairing of type and field that Render relies on.
            val duration = when (itemDetails.type) {
                ContentLibraryModels.ItemDetails.Type.Post -> itemDetails.post!!.ingestionTime
                ContentLibraryModels.ItemDetails.Type.Drill -> itemDetails.drill!!.displayDuration
                ContentLibraryModels.ItemDetails.Type.PracticePlan -> itemDetails.practicePlan!!.displayDuration
                ContentLibraryModels.ItemDetails.Type.AtHome -> itemDetails.atHomeDrill!!.displayDuration
                ContentLibraryModels.ItemDetails.Type.Unknown -> null
            }
            // This checks only for null. A blank duration with no author therefore still adds the
            // spacer, even though AuthorAndDurationRow then draws no text.
            if (authorImageUrl != null || authorName != null || duration != null) {
                Spacer(Modifier.height(Spacing.spacing2))
                AuthorAndDurationRow(
                    authorImageUrl = authorImageUrl,
                    authorName = authorName,
                    duration = duration
                )
            }
        }
    }

    /**
     * Lays out all primary topic badges and then all secondary ones in a row that wraps onto new
     * lines. Both groups use the same Info and Muted style, so only their order separates them.
     * The preview data gives seven badges in total. FlowRow is an experimental layout API, which
     * is why the opt-in is needed.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    private fun TopicsRow(
        primaryTopics: PersistentList<String>,
        secondaryTopics: PersistentList<String>
    ) {
        // horizontalArrangement sets the gap between badges on one line. verticalArrangement sets
        // the gap between lines once the badges wrap.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing1),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing0_5, Alignment.CenterVertically)
        ) {
            primaryTopics.forEach { topic ->
                Badge(
                    modifier = Modifier.height(ViewSize.Badge.large),
                    text = topic,
                    sentiment = BadgeSentiment.Info,
                    emphasis = BadgeEmphasis.Muted
                )
            }
            secondaryTopics.forEach { topic ->
                Badge(
                    modifier = Modifier.height(ViewSize.Badge.large),
                    text = topic,
                    sentiment = BadgeSentiment.Info,
                    emphasis = BadgeEmphasis.Muted
                )
            }
        }
    }

    /**
     * Draws an optional round author avatar followed by a single line of text that joins the
     * author name and the duration. Every parameter defaults to null, and when nothing usable is
     * given the Row stays empty.
     */
    @Composable
    private fun AuthorAndDurationRow(
        authorImageUrl: String? = null,
        authorName: String? = null,
        duration: String? = null
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (authorImageUrl != null) {
                // The padding comes before the size, so the picture itself is 16dp and the end
                // padding adds space outside it. clip then rounds that 16dp square into a circle,
                // and Crop fills the square before it is rounded.
                AsyncImage(
                    model = authorImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = Spacing.spacing0_5)
                        .size(AUTHOR_IMAGE_SIZE_DP.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }

            // Trace: a name of "A" and a duration of "15 min" give "A • 15 min". A null name gives
            // "15 min". A duration of " " gives "A". The separator is added only when the builder
            // already holds text that is not blank, so a blank name never leads to a bullet in
            // front of the duration.
            val textToDisplay = buildString {
                if (authorName != null) {
                    append(authorName)
                }
                if (!duration.isNullOrBlank()) {
                    if (isNotBlank()) append(" • ")
                    append(duration)
                }
            }

            // The Text is skipped when nothing visible was built, for example when the name is
            // blank and there is no duration.
            if (textToDisplay.isNotBlank()) {
                Text(
                    text = textToDisplay,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }

    /**
     * The body of a post: an optional short description in bodyLarge, optional markdown content,
     * and then one outlined button for each attachment, all inset by spacing3 on both sides. The
     * description and the content each bring their own trailing spacer, so a missing piece leaves
     * no gap behind it.
     */
    @Composable
    private fun PostItemDetails(
        shortDescription: String?,
        content: String?,
        post: ContentLibraryModels.ItemDetails.Post,
        onLinkClick: (String) -> Unit,
        onAttachmentClick: (ContentLibraryModels.ItemDetails.Post.Attachment) -> Unit
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Spacing.spacing3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (shortDescription != null) {
                Text(
                    text = shortDescription,
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(Modifier.height(Spacing.spacing3))
            }

            if (content != null) {
                // Links tapped inside the markdown are passed to onLinkClick as strings.
                Markdown(
                    markdown = content,
                    onLinkClick = onLinkClick
                )
                Spacer(Modifier.height(Spacing.spacing3))
            }

            // An empty attachments list draws no buttons and adds no space after the content.
            for (attachment in post.attachments) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(Spacing.spacing1),
                    horizontalAlignment = Alignment.Start
                ) {
                    // This remember sits inside the loop, so it is keyed on the attachment as well
                    // as the callback. If the list changes or is reordered, a slot gets a new
                    // lambda instead of one that still points at the attachment it held before.
                    OutlinedButton(
                        onClick = remember(onAttachmentClick, attachment) { { onAttachmentClick(attachment) } },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Maps the attachment type to an icon and a label resource. Unknown maps
                        // to null, which leaves the button with no content. Because the when is
                        // used as an expression, it must cover every Type value, so adding a new
                        // one requires a branch here.
                        val iconData = when (attachment.type) {
                            ContentLibraryModels.ItemDetails.Post.Attachment.Type.Image ->
                                Pair(ImageVector.vectorResource(R.drawable.image_fill_16), R.string.content_library_item_details_view_image)

                            ContentLibraryModels.ItemDetails.Post.Attachment.Type.Unknown -> null
                        }

                        if (iconData != null) {
                            Icon(
                                imageVector = iconData.first,
                                contentDescription = null,
                                modifier = Modifier.size(Spacing.spacing2)
                            )
                            // The label is looked up from the resource id stored in the second
                            // slot of the pair.
                            Text(
                                text = stringResource(iconData.second),
                                modifier = Modifier.padding(start = Spacing.spacing0_5)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The body of a drill: a description section, an equipment list, a graphic and the markdown
     * content. spacedBy(spacing3) separates them and puts gaps only between children that are
     * actually present. The padding is set on each child rather than on the column, so the graphic
     * alone spans the full width.
     */
    @Composable
    private fun DrillItemDetails(
        shortDescription: String?,
        content: String?,
        drill: ContentLibraryModels.ItemDetails.Drill,
        onLinkClick: (String) -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing3),
            horizontalAlignment = Alignment.Start
        ) {
            if (shortDescription != null) {
                DescriptionSection(
                    shortDescription,
                    modifier = Modifier.padding(horizontal = Spacing.spacing3)
                )
            }

            // An empty equipment list skips the whole section, heading included.
            if (drill.equipment.isNotEmpty()) {
                EquipmentSection(
                    drill.equipment.toPersistentList(),
                    modifier = Modifier.padding(horizontal = Spacing.spacing3)
                )
            }

            // The graphic is optional. wrapContentHeight lets its height follow the loaded image
            // rather than a fixed ratio.
            drill.graphic?.let { graphic ->
                AsyncImage(
                    model = graphic.url,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                )
            }

            if (content != null) {
                Markdown(
                    markdown = content,
                    modifier = Modifier.padding(horizontal = Spacing.spacing3),
                    onLinkClick = onLinkClick
                )
            }
        }
    }

    /**
     * The body of a practice plan: the description text, the markdown, the equipment and then the
     * plan's drills as list rows. It uses explicit spacers after the description and the content
     * instead of spacedBy, and it places the drill rows without horizontal padding.
     */
    @Composable
    private fun PracticePlanItemDetails(
        shortDescription: String?,
        content: String?,
        practicePlan: ContentLibraryModels.ItemDetails.PracticePlan,
        onDrillClick: (ContentLibraryModels.ItemDetails.PracticePlan.Drill) -> Unit,
        onLinkClick: (String) -> Unit
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike the drill bodies, the description here is plain bodyMedium text, without the
            // localized heading that DescriptionSection adds.
            if (shortDescription != null) {
                val textStyle = MaterialTheme.typography.bodyMedium

                Text(
                    text = shortDescription,
                    modifier = Modifier.padding(horizontal = Spacing.spacing3),
                    style = textStyle
                )
                Spacer(Modifier.height(Spacing.spacing3))
            }

            if (content != null) {
                Markdown(
                    markdown = content,
                    modifier = Modifier.padding(horizontal = Spacing.spacing3),
                    onLinkClick = onLinkClick
                )
                Spacer(Modifier.height(Spacing.spacing3))
            }

            if (practicePlan.equipment.isNotEmpty()) {
                EquipmentSection(
                    practicePlan.equipment.toPersistentList(),
                    modifier = Modifier.padding(horizontal = Spacing.spacing3)
                )
            }

            // showDivider is true for every row except the last: with three drills, indices 0 and
            // 1 get a divider and index 2 does not. An empty drills list draws no rows. Each
            // thumbnail URL string is parsed into a Uri for the list item, and each click lambda
            // is remembered with the drill as a key, so that a reordered list does not keep
            // lambdas bound to the wrong drill.
            practicePlan.drills.forEachIndexed { index, drill ->
                ContentListItem.Render(
                    title = drill.title,
                    description = drill.description,
                    duration = drill.duration,
                    image = Uri.parse(drill.thumbnail.url),
                    showDivider = index < practicePlan.drills.size - 1,
                    onClick = remember(onDrillClick, drill) { { onDrillClick(drill) } }
                )
            }
        }
    }

    /**
     * The body of an at-home drill: the same sections as a drill, without the graphic. Here the
     * horizontal padding sits on the column itself, so every section, the markdown included, is
     * inset, and spacedBy(spacing3) separates whichever sections are present.
     */
    @Composable
    private fun AtHomeDrillItemDetails(
        shortDescription: String?,
        content: String?,
        atHomeDrill: ContentLibraryModels.ItemDetails.AtHomeDrill,
        onLinkClick: (String) -> Unit
    ) {
        Column(
            modifier = Modifier.padding(horizontal = Spacing.spacing3),
            verticalArrangement = Arrangement.spacedBy(Spacing.spacing3),
            horizontalAlignment = Alignment.Start
        ) {
            if (shortDescription != null) {
                DescriptionSection(shortDescription)
            }

            if (atHomeDrill.equipment.isNotEmpty()) {
                EquipmentSection(atHomeDrill.equipment.toPersistentList())
            }

            if (content != null) {
                Markdown(markdown = content, onLinkClick = onLinkClick)
            }
        }
    }

    /**
     * A localized heading in titleLarge above the description text in bodyMedium, spacing1 apart.
     * The modifier parameter lets callers pad the whole section as one unit.
     */
    @Composable
    private fun DescriptionSection(
        description: String,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.content_library_item_details_description),
                style = MaterialTheme.typography.titleLarge
            )

            Spacer(Modifier.height(Spacing.spacing1))
            Text(
                text = description,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * A heading followed by a tinted box that lists each item on its own bulleted line. Callers
     * check for an empty list first; if one were passed anyway, the section would draw the heading
     * over an empty padded box.
     */
    @Composable
    private fun EquipmentSection(
        equipment: PersistentList<String>,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.content_library_item_details_equipment),
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(Spacing.spacing0_5))
            // The background is applied before the padding, so the surfaceContainer tint covers
            // the padded area and the text sits spacing1 inside its edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surfaceContainer)
                    .padding(Spacing.spacing1),
                verticalArrangement = Arrangement.spacedBy(Spacing.spacing0_5),
                horizontalAlignment = Alignment.Start
            ) {
                for (item in equipment) {
                    // Each item becomes one line with a bullet in front, so "Towel" is drawn as "•
                    // Towel".
                    Text(
                        text = "• $item",
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * A sample text post. mediaType Text sends Render down the MediaImage branch. attachments is
 * empty, so no buttons appear. ingestionTime is null, so the author line shows only the avatar and
 * the name.
 */
@Composable
private fun PreviewPostImage() {
    // Timber keeps every planted tree, so this preview plants one DebugTree while it is shown and
    // uproots it when it leaves. Only this preview plants one, so the other previews render
    // without Timber output.
    DisposableEffect(Unit) {
        val tree = Timber.DebugTree()
        Timber.plant(tree)
        onDispose { Timber.uproot(tree) }
    }

    AppTheme {
        ContentLibraryItemDetailsComponent.Render(
            itemDetails = buildPreviewItemDetails(
                post = ContentLibraryModels.ItemDetails.Post(
                    ingestionTime = null,
                    media = ContentLibraryModels.ItemDetails.Post.Media(
                        mediaType = ContentLibraryModels.MediaType.Text,
                        image = ContentLibraryModels.Image(
                            url = "https://placekitten.com/400/225",
                            altText = "Post details image alt text"
                        )
                    ),
                    attachments = emptyList(),
                    shareUrl = ""
                )
            ),
            onLinkClick = { },
            userId = "glancy_user_id",
            muxDataSdkEnvKey = "YOUR_APP_ID",
            onVideoInteraction = { },
            onBack = { }
        )
    }
}

/**
 * A sample video post. mediaType Video selects MediaVideo with media.video, so the image that is
 * also set on the media is never drawn by Render.
 */
@Composable
private fun PreviewPostVideo() {
    AppTheme {
        ContentLibraryItemDetailsComponent.Render(
            itemDetails = buildPreviewItemDetails(
                post = ContentLibraryModels.ItemDetails.Post(
                    ingestionTime = null,
                    media = ContentLibraryModels.ItemDetails.Post.Media(
                        mediaType = ContentLibraryModels.MediaType.Video,
                        image = ContentLibraryModels.Image(
                            url = "https://placekitten.com/400/225",
                            altText = "Post details image alt text"
                        ),
                        video = ContentLibraryModels.ItemDetails.Video(
                            thumbnail = ContentLibraryModels.Image(
                                url = "https://placekitten.com/400/225",
                                altText = "Post details image alt text"
                            ),
                            url = "https://interactive-examples.mdn.mozilla.net/media/cc0-videos/flower.webm",
                            analyticsSeries = "Analytics series",
                            analyticsTitle = "Analytics title"
                        )
                    ),
                    attachments = emptyList(),
                    shareUrl = ""
                )
            ),
            onLinkClick = { },
            userId = "glancy_user_id",
            muxDataSdkEnvKey = "YOUR_APP_ID",
            onVideoInteraction = { },
            onBack = { }
        )
    }
}

/**
 * A sample drill with a displayDuration of "15 min", so the header line reads the author name, a
 * bullet and "15 min". The empty equipment list keeps EquipmentSection from appearing.
 */
@Composable
private fun PreviewDrill() {
    AppTheme {
        ContentLibraryItemDetailsComponent.Render(
            itemDetails = buildPreviewItemDetails(
                drill = ContentLibraryModels.ItemDetails.Drill(
                    displayDuration = "15 min",
                    equipment = emptyList(),
                    video = ContentLibraryModels.ItemDetails.Video(
                        thumbnail = ContentLibraryModels.Image(
                            url = "https://placekitten.com/400/225",
                            altText = "Post details image alt text"
                        ),
                        url = "https://interactive-examples.mdn.mozilla.net/media/cc0-videos/flower.webm",
                        analyticsSeries = "Analytics series",
                        analyticsTitle = "Analytics title"
                    )
                )
            ),
            onLinkClick = { },
            userId = "glancy_user_id",
            muxDataSdkEnvKey = "YOUR_APP_ID",
            onVideoInteraction = { },
            onBack = { }
        )
    }
}

/**
 * A sample practice plan with no drills and no equipment, so only the trailing spacer follows the
 * markdown. The header line ends in "2h".
 */
@Composable
private fun PreviewPracticePlan() {
    AppTheme {
        ContentLibraryItemDetailsComponent.Render(
            itemDetails = buildPreviewItemDetails(
                practicePlan = ContentLibraryModels.ItemDetails.PracticePlan(
                    displayDuration = "2h",
                    equipment = emptyList(),
                    image = ContentLibraryModels.Image(
                        url = "https://placekitten.com/400/225",
                        altText = "Post details image alt text"
                    ),
                    drills = emptyList()
                )
            ),
            onLinkClick = { },
            userId = "glancy_user_id",
            muxDataSdkEnvKey = "YOUR_APP_ID",
            onVideoInteraction = { },
            onBack = { }
        )
    }
}

/**
 * A sample at-home drill with three equipment items, which EquipmentSection draws as three
 * bulleted lines inside its tinted box.
 */
@Composable
private fun PreviewAtHomeDrill() {
    AppTheme {
        ContentLibraryItemDetailsComponent.Render(
            itemDetails = buildPreviewItemDetails(
                atHomeDrill = ContentLibraryModels.ItemDetails.AtHomeDrill(
                    displayDuration = "15 min",
                    equipment = listOf("Wall", "Towel", "Tape"),
                    video = ContentLibraryModels.ItemDetails.Video(
                        url = "https://interactive-examples.mdn.mozilla.net/media/cc0-videos/flower.webm",
                        thumbnail = ContentLibraryModels.Image(
                            url = "https://placekitten.com/400/225",
                            altText = "Post details image alt text"
                        ),
                        analyticsSeries = "Analytics series",
                        analyticsTitle = "Analytics title"
                    )
                )
            ),
            onLinkClick = { },
            userId = "glancy_user_id",
            muxDataSdkEnvKey = "YOUR_APP_ID",
            onVideoInteraction = { },
            onBack = { }
        )
    }
}

/**
 * Builds a complete ItemDetails for the previews around at most one supplied sub-object. The type
 * comes from the first non-null argument in the order post, drill, practicePlan, atHomeDrill.
 * Every argument is stored regardless, but Render reads only the one that matches the type. With
 * no sub-object the type is Unknown, which Render shows as a page with only the spacer and the
 * close button.
 */
internal fun buildPreviewItemDetails(
    title: String = "Item details title",
    post: ContentLibraryModels.ItemDetails.Post? = null,
    drill: ContentLibraryModels.ItemDetails.Drill? = null,
    practicePlan: ContentLibraryModels.ItemDetails.PracticePlan? = null,
    atHomeDrill: ContentLibraryModels.ItemDetails.AtHomeDrill? = null
): ContentLibraryModels.ItemDetails {

    // The order of these checks decides the type: passing both a post and a drill yields Post, and
    // the drill is then ignored by Render.
    val type = when {
        post != null -> ContentLibraryModels.ItemDetails.Type.Post
        drill != null -> ContentLibraryModels.ItemDetails.Type.Drill
        practicePlan != null -> ContentLibraryModels.ItemDetails.Type.PracticePlan
        atHomeDrill != null -> ContentLibraryModels.ItemDetails.Type.AtHome
        else -> ContentLibraryModels.ItemDetails.Type.Unknown
    }

    // Two primary and five secondary topics give TopicsRow seven badges in total, primary ones
    // first.
    val topics = ContentLibraryModels.Topics(
        primary = listOf("Topic 1", "Topic 2"),
        secondary = listOf("Topic 3", "Topic 4", "Topic 5", "Topic 6", "Topic 7")
    )

    // A long markdown body that makes the column taller than a typical screen. Each lone "\n"
    // follows a line that already ends in a newline, which forms an empty line that markdown reads
    // as a paragraph break. The single newlines inside a paragraph are ordinary line endings
    // within it.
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

    // The author has both a name and an image, so every preview shows the avatar and the name in
    // the header line.
    val author = ContentLibraryModels.ItemDetails.Author(
        name = "Jordan Sample",
        image = ContentLibraryModels.Image(url = "https://placekitten.com/200/200", altText = "Author alt text.")
    )

    // isPremiumContent is true, so Header draws the logo in every preview. shortDescription is
    // set, so the description part of each type's body appears.
    return ContentLibraryModels.ItemDetails(
        id = "12345",
        estimatedReadTime = 100,
        type = type,
        topics = topics,
        author = author,
        title = title,
        content = lorem,
        isPremiumContent = true,
        isPreview = false,
        post = post,
        drill = drill,
        practicePlan = practicePlan,
        atHomeDrill = atHomeDrill,
        shortDescription = "This is a short description"
    )
}
