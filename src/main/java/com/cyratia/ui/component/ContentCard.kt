/*
 * Builds two Compose card layouts that take the same set of content arguments. RenderA fixes the
 * card at 279 by 156 dp, while RenderB adds a subtitle and leaves sizing to the caller's modifier
 * and its content. Both wrap an ElevatedCard that merges its descendants' semantics. Each then
 * passes its nullable arguments straight on to renderACardContent or renderBCardContent. A private
 * preview shows several variants inside AppTheme in a scrolling column.
 */
package com.cyratia.ui.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.ui.R
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Spacing

/**
 * Holds only constants and the two composables, so callers own every shown value and the click
 * handler.
 */
object ContentCard {
    /**
     * Fixed card width for RenderA only; RenderB never reads these sizes, so changing them leaves
     * type B as it is.
     */
    private const val IMAGE_WIDTH_DP = 279
    private const val IMAGE_HEIGHT_DP = 156
    private const val AUTHOR_IMAGE_SIZE_DP = 16

    private const val GRADIENT_ALPHA_START = 0f
    private const val GRADIENT_ALPHA_END = 0.9f

    private const val MAX_LINES_TITLE = 2
    private const val MAX_LINES_SUBTITLE = 2


    /**
     * Every display argument may be null and is passed on unchanged; showPremiumIcon defaults to
     * false rather than null, and no preview below sets it.
     */
    @Composable
    fun RenderA(
        modifier: Modifier = Modifier,
        title: String? = null,
        authorName: String? = null,
        authorImageUri: String? = null,
        mediaTypeIcon: ImageVector? = null,
        topic: String? = null,
        duration: String? = null,
        showPremiumIcon: Boolean? = false,
        imageUri: String? = null,
        onClick: (() -> Unit)? = null,
    ){
        // The onClick slot always gets a lambda, so the card stays clickable even when onClick is
        // null and a tap then does nothing. The fixed width and height are chained after the
        // caller's modifier.
        ElevatedCard(
            onClick = { onClick?.invoke() },
            modifier = modifier
                .width(IMAGE_WIDTH_DP.dp)
                .height(IMAGE_HEIGHT_DP.dp)
                // Read the whole card as a single accessibility node
                .semantics(mergeDescendants = true) {}
        ) {
            // Arguments are positional, so this order must match renderACardContent's parameter
            // list; swapping two String? values such as topic and duration would still compile.
            renderACardContent(
                title,
                authorName,
                authorImageUri,
                mediaTypeIcon,
                topic,
                duration,
                showPremiumIcon,
                imageUri
            )
        }
    }

    /**
     * Takes the same parameters as RenderA plus subtitle, which only this variant passes on.
     */
    @Composable
    fun RenderB(
        modifier: Modifier = Modifier,
        title: String? = null,
        subtitle: String? = null,
        authorName: String? = null,
        authorImageUri: String? = null,
        mediaTypeIcon: ImageVector? = null,
        topic: String? = null,
        duration: String? = null,
        showPremiumIcon: Boolean? = false,
        imageUri: String? = null,
        onClick: (() -> Unit)? = null,
    ){
        // No width or height is applied here: a caller that passes plain Modifier gets a card
        // sized by the card's own content.
        ElevatedCard(
            onClick = { onClick?.invoke() },
            modifier = modifier
                // Read the whole card as a single accessibility node
                .semantics(mergeDescendants = true) {}
        ) {
            // Also positional, with subtitle second; because several String? arguments sit in a
            // row, any reordering in renderBCardContent must be copied here by hand.
            renderBCardContent(title, subtitle,
                authorName, authorImageUri, mediaTypeIcon,
                topic, duration, showPremiumIcon,
                imageUri)
        }
    }
}

/**
 * Design-time preview only; being private, it cannot be called from other files.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
private fun Preview() {
    AppTheme {
        // Sample addresses shared by every card below, passed as authorImageUri and imageUri.
        val authorImage = "https://avatars.example/u/1?v=4"
        val image = "https://images.unsplash.com/photo-1529768167801-9173d94c2a42?q=80&w=3540&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D"

        // verticalScroll lets all five cards be reached when together they are taller than the
        // preview.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Spacing.spacing3)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            //Render type A
            ContentCard.RenderA(
                authorImageUri = authorImage,
                authorName = "Author",
                title = "This is a really really really really really really really really long title.",
                duration = "3 min watch",
                imageUri = image,
                mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                topic = "Topic",
            ) {

            }

            // Same as the first card but with duration null, to show type A without a duration;
            // the empty trailing lambda becomes onClick, so taps do nothing.
            ContentCard.RenderA(
                authorImageUri = authorImage,
                authorName = "Author",
                title = "This is a really really really really really really really really long title.",
                duration = null,
                imageUri = image,
                mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                topic = "Topic",
            ) {

            }

            //Render type B
            ContentCard.RenderB(
                authorImageUri = authorImage,
                authorName = "Author",
                title = "This is a really really really really really really really really long title.",
                subtitle = "This is a really really really really really really really really really long really really long subtitle",
                duration = "3 min watch",
                imageUri = image,
                mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                topic = "Topic",
            ) {

            }

            // Takes the same arguments as the type B card above it.
            ContentCard.RenderB(
                authorImageUri = authorImage,
                authorName = "Author",
                title = "This is a really really really really really really really really long title.",
                subtitle = "This is a really really really really really really really really really long really really long subtitle",
                duration = "3 min watch",
                imageUri = image,
                mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                topic = "Topic",
            ) {

            }

            // A short subtitle with duration null shows type B with less text than the two cards
            // above.
            ContentCard.RenderB(
                authorImageUri = authorImage,
                authorName = "Author",
                title = "This is a really really really really really really really really long title.",
                subtitle = "This is a really short subtitle",
                duration = null,
                imageUri = image,
                mediaTypeIcon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                topic = "Topic",
            ) {

            }
        }
    }
}
