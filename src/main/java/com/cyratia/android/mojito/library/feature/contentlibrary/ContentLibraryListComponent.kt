/*
 * Renders a content library list layout component as a full-screen scrolling column. Each entry in
 * component.items becomes a ContentListItem row, and tapping a row passes that item's id to
 * onShowDetail. A fixed 8dp spacer follows the rows.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyratia.ui.component.ContentListItem
import kotlinx.collections.immutable.toPersistentList

object ContentLibraryListComponent {

    @Composable
    fun Render(
        component: ContentLibraryModels.Group.Layout.Component,
        modifier: Modifier = Modifier,
        onShowDetail: (String) -> Unit,
    ) {
        // The scroll position is held in remembered state, so it survives recomposition while this
        // composable stays in the composition.
        val listComponentState = rememberLazyListState()
        LazyColumn(
            modifier
                .fillMaxSize()
                .background(color = MaterialTheme.colorScheme.background),
            state = listComponentState,
        ) {
            // itemsIndexed supplies the index that the divider rule needs: with three items,
            // indexes 0 and 1 get a divider and index 2 does not.
            itemsIndexed(component.items) { index, item ->
                ContentListItem.Render(
                    title = item.title,
                    duration = item.duration,
                    image = Uri.parse(item.thumbnail.url),
                    description = item.subtitle,
                    primaryTopics = item.topics.primary.toPersistentList(),
                    secondaryTopics = item.topics.secondary.toPersistentList(),
                    showPremiumIcon = item.showPremiumIcon,
                    mediaTypeIcon = item.getMediaTypeIcon(),
                    // No divider below the last item
                    showDivider = index < component.items.size - 1,
                    onClick = { onShowDetail(item.id) },
                )
            }
            // This is a separate lazy item after the rows, so it is still emitted when items is
            // empty.
            item { Spacer(Modifier.height(8.dp)) }
        }
    }
}
