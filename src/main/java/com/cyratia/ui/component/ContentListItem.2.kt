package com.cyratia.ui.component

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.cyratia.ui.R
import com.cyratia.ui.theme.AppTheme
import kotlinx.collections.immutable.persistentListOf

@Composable
private fun ContentListItemPreview() {
    AppTheme {
        val placeholder = "https://picsum.photos/600/300"
        // authorImageUri takes a plain String, while imageUri takes a Uri, which is why only the
        // cover image goes through Uri.parse.
        val authorImagePlaceholder = "https://avatars.example/u/0000000?v=4"

        // Both items are centred in one full-size column so they can be compared on the same
        // screen.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This item carries a long title and a long preview, and the tag list repeats four
            // labels to reach eight entries, so the stretched layout can be inspected.
            ContentListItem.Render(
                title = "Dynamic stretching a lot like you stretch a lot for a long time and a long time and long time",
                contentType = null,
                length = "5 min",
                authorName = "Jordan Avery",
                authorImageUri = authorImagePlaceholder,
                imageUri = Uri.parse(placeholder),
                preview = "Dynamic stretching is a form of active movement that isn't about holding a stretch but rather taking your body through ranges of motion...",
                tags = persistentListOf("Yoga", "More", "Topics", "Here", "Yoga", "More", "Topics", "Here"),
                benefits = persistentListOf("Stretching", "Dynamic"),
                overview = "Most saved",
                isVideo = true,
                contentTypeIcon = ImageVector.vectorResource(id = R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                isSaved = false,
                onSaveButtonClick = {},
            )

            // Every argument matches the item above except title and preview, so any visual
            // difference comes from text length alone.
            ContentListItem.Render(
                title = "Short title",
                contentType = null,
                length = "5 min",
                authorName = "Jordan Avery",
                authorImageUri = authorImagePlaceholder,
                imageUri = Uri.parse(placeholder),
                preview = "Short description",
                tags = persistentListOf("Yoga", "More", "Topics", "Here", "Yoga", "More", "Topics", "Here"),
                benefits = persistentListOf("Stretching", "Dynamic"),
                overview = "Most saved",
                isVideo = true,
                contentTypeIcon = ImageVector.vectorResource(id = R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
                isSaved = false,
                onSaveButtonClick = {},
            )
        }
    }
}
