package com.cyratia.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.cyratia.ui.R
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Spacing

/**
 * showSystemUi is off and showBackground is on, so only the cards are drawn, over a plain
 * background.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
private fun Preview() {
    // Wrapping the samples in AppTheme makes the preview use the app's theme values instead of the
    // Compose defaults.
    AppTheme {
        val authorImage = "https://avatars.example/u/1?v=4"
        val image = "https://images.unsplash.com/photo-1529768167801-9173d94c2a42?q=80&w=3540&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D"

        // padding comes before verticalScroll, so the inset stays fixed while the five cards
        // scroll inside it when they exceed the preview height.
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
                id = null,
                authorAvatar = authorImage,
                authorName = "Author",
                title = "This is a really really really really really really really really long title.",
                point = "3 min watch",
                image = image,
                icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                topicTitle = "Topic",
                isVideo = true
            ) {

            }

            // Same inputs as the card above except point is null, so the preview shows RenderA
            // both with and without a point value.
            ContentCard.RenderA(
                id = null,
                authorAvatar = authorImage,
                authorName = "Author",
                title = "This is a really really really really really really really really long title.",
                point = null,
                image = image,
                icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                topicTitle = "Topic",
                isVideo = true
            ) {

            }

            //Render type B
            ContentCard.RenderB(
                id = null,
                authorAvatar = authorImage,
                authorName = "Author",
                title = "This is a really really really really really really really really long title.",
                subtitle = "This is a really really really really really really really really really long really really long subtitle",
                point = "3 min watch",
                image = image,
                icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                topicTitle = "Topic",
                isVideo = true
            ) {

            }

            ContentCard.RenderB(
                id = null,
                authorAvatar = authorImage,
                authorName = "Author",
                title = "This is a really really really really really really really really long title.",
                subtitle = "This is a really really really really really really really really really long really really long subtitle",
                point = "3 min watch",
                image = image,
                icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                topicTitle = "Topic",
                isVideo = true
            ) {

            }

            // Pairs a short subtitle with a null point, so RenderB is shown for short text and no
            // point as well as for long text with a point.
            ContentCard.RenderB(
                id = null,
                authorAvatar = authorImage,
                authorName = "Author",
                title = "This is a really really really really really really really really long title.",
                subtitle = "This is a really short subtitle",
                point = null,
                image = image,
                icon = ImageVector.vectorResource(R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                topicTitle = "Topic",
                isVideo = true
            ) {

            }
        }
    }
}
