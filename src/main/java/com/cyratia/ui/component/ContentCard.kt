package com.cyratia.ui.component

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

object ContentCard {
    /**
     * RenderA always gets a fixed 279 x 156 dp card. RenderB sets no size, so its size comes only
     * from the caller's modifier and its content.
     */
    private const val IMAGE_WIDTH_DP = 279
    private const val IMAGE_HEIGHT_DP = 156
    private const val AUTHOR_IMAGE_SIZE_DP = 16

    /**
     * Gradient alpha runs from fully transparent (0) to 0.9, never fully opaque.
     */
    private const val GRADIENT_ALPHA_START = 0f
    private const val GRADIENT_ALPHA_END = 0.9f

    private const val MAX_LINES_TITLE = 2
    private const val MAX_LINES_SUBTITLE = 2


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
        // The callback is wrapped so that a null onClick still builds a clickable card that simply
        // does nothing on tap.
        ElevatedCard(
            onClick = { onClick?.invoke() },
            modifier = modifier
                .width(IMAGE_WIDTH_DP.dp)
                .height(IMAGE_HEIGHT_DP.dp)
                // Read the whole card as a single accessibility node
                .semantics(mergeDescendants = true) {}
        ) {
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
        ElevatedCard(
            onClick = { onClick?.invoke() },
            modifier = modifier
                // Read the whole card as a single accessibility node
                .semantics(mergeDescendants = true) {}
        ) {
            // Unlike RenderA, this variant also passes a subtitle to its content.
            renderBCardContent(title, subtitle,
                authorName, authorImageUri, mediaTypeIcon,
                topic, duration, showPremiumIcon,
                imageUri)
        }
    }
}
