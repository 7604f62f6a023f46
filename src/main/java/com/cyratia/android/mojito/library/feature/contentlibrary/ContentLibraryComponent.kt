/*
 * Builds a content library screen from a Group: a row of filter chips for its tabs, then either a
 * scrolling column of sections built from the group's layout or a centered progress indicator
 * while that layout is null. Render only arranges this frame and passes its callbacks down to
 * Layout, which draws every section and reports the section's component id, plus the item id when
 * an item is opened. Each section gets a title header, then a body picked by its type: a carousel
 * section shows one wide card for a single item or a horizontal Carousel otherwise, and a list
 * section shows a capped number of rows with a "see all" footer when more exist. The useCardB flag
 * picks between the two card renderers for every card on the screen.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cyratia.android.mojito.library.R
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.Group
import com.cyratia.android.mojito.library.feature.contentlibrary.ContentLibraryModels.Group.Layout
import com.cyratia.ui.component.Carousel
import com.cyratia.ui.component.ContentCard
import com.cyratia.ui.component.ContentListItem
import com.cyratia.ui.component.ListSectionHeader
import com.cyratia.ui.component.SingleChoiceElevatedFilterChipRow
import com.cyratia.ui.theme.Spacing
import kotlinx.collections.immutable.toPersistentList

internal object ContentLibraryComponent {

    /**
     * Caps the rows drawn in a list section; carousel sections are not limited by it. With 8 items
     * a list shows 5 rows plus a footer whose label carries the count 8.
     */
    private const val MAX_LIST_ITEM_COUNT = 5

    @Composable
    fun Render(
        group: Group,
        useCardB: Boolean,
        onTabClick: (String) -> Unit,
        onShowAll: (String) -> Unit,
        onShowDetail: (String, String) -> Unit,
        onCarouselScrolled: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
        ) {
            Spacer(modifier = Modifier.height(Spacing.spacing1))

            // The chip row works by index, so the tab order is used in both directions: the
            // selected tab id is turned into its position, which is -1 when no tab has that id,
            // and a clicked index is turned back into that tab's id.
            SingleChoiceElevatedFilterChipRow(
                chipLabels = group.tabs.map(Group.Tab::title).toPersistentList(),
                selectedChipIndex = group.tabs.indexOfFirst { it.id == group.selectedTabId },
                modifier = Modifier.fillMaxWidth(),
                onChipClick = { index -> onTabClick(group.tabs[index].id) },
            )

            Spacer(modifier = Modifier.height(Spacing.spacing0_5))

            // While the group has no layout yet, the chips are still drawn and clickable, and only
            // the space below them shows the spinner.
            group.layout?.let { layout ->
                Layout(
                    layout = layout,
                    useCardB = useCardB,
                    maxItemCount = MAX_LIST_ITEM_COUNT,
                    onShowAll = onShowAll,
                    onShowDetail = onShowDetail,
                    onCarouselScrolled = onCarouselScrolled,
                )
            } ?: run {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }

    @Composable
    private fun Layout(
        layout: Layout,
        useCardB: Boolean,
        maxItemCount: Int,
        onShowAll: (String) -> Unit,
        onShowDetail: (String, String) -> Unit,
        onCarouselScrolled: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // All sections share one lazy column, in the order of layout.components, and each adds its
        // items in turn: first its header, then its body.
        LazyColumn(modifier = modifier.fillMaxSize()) {
            layout.components.forEachIndexed { index, component ->
                item {
                    // The header shows the "all" action label only when the section holds more
                    // than one item; with one item the label is null. The label is filled with the
                    // total item count, so a section with 12 items passes 12 even when a list
                    // section draws just five of them.
                    ListSectionHeader(
                        modifier = if (index == 0) {
                            Modifier.padding(bottom = Spacing.spacing2) // cut out top padding on first section
                        } else {
                            Modifier.padding(vertical = Spacing.spacing2)
                        },
                        text = component.title,
                        action = if (component.items.size > 1) {
                            stringResource(R.string.content_library_all_action, component.items.size)
                        } else {
                            null
                        },
                        onAction = {
                            onShowAll(component.id)
                        }
                    )
                }

                // Only Carousel and List have bodies; any other type matches the empty branch, so
                // such a section shows its header and nothing else.
                when (component.type) {
                    Layout.Component.Type.Carousel -> {
                        item {
                            // A one-item carousel is drawn as a single full-width card at a 16:9
                            // ratio rather than a Carousel, so onCarouselScrolled is never called
                            // for it.
                            if (component.items.size == 1) {
                                val item = component.items.first()

                                if (useCardB) {
                                    // The B card also receives the item's subtitle, while the A
                                    // card below takes no subtitle; all other arguments and the
                                    // click handling are the same in both branches.
                                    ContentCard.RenderB(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .aspectRatio(ratio = 16f / 9f)
                                            .padding(horizontal = Spacing.spacing2),
                                        title = item.title,
                                        subtitle = item.subtitle,
                                        mediaTypeIcon = item.getMediaTypeIcon(),
                                        topic = item.topics.primary.firstOrNull(),
                                        duration = item.duration,
                                        showPremiumIcon = item.showPremiumIcon,
                                        imageUri = item.thumbnail.url,
                                        onClick = {
                                            onShowDetail(component.id, item.id)
                                        }
                                    )
                                } else {
                                    ContentCard.RenderA(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .aspectRatio(ratio = 16f / 9f)
                                            .padding(horizontal = Spacing.spacing2),
                                        title = item.title,
                                        mediaTypeIcon = item.getMediaTypeIcon(),
                                        topic = item.topics.primary.firstOrNull(),
                                        duration = item.duration,
                                        showPremiumIcon = item.showPremiumIcon,
                                        imageUri = item.thumbnail.url,
                                        onClick = {
                                            onShowDetail(component.id, item.id)
                                        }
                                    )
                                }

                            } else {
                                // Both Carousel callbacks report the section's component id, so
                                // the caller learns which section was scrolled or expanded but not
                                // which item.
                                Carousel(
                                    contentPadding = PaddingValues(horizontal = Spacing.spacing2),
                                    onSeeAll = {
                                        onShowAll(component.id)
                                    },
                                    onScrolled = {
                                        onCarouselScrolled(component.id)
                                    },
                                ) { _ ->
                                    items(component.items) { listItem ->
                                        if (useCardB) {
                                            ContentCard.RenderB(
                                                title = listItem.title,
                                                subtitle = listItem.subtitle,
                                                mediaTypeIcon = listItem.getMediaTypeIcon(),
                                                topic = listItem.topics.primary.firstOrNull(),
                                                duration = listItem.duration,
                                                showPremiumIcon = listItem.showPremiumIcon,
                                                imageUri = listItem.thumbnail.url,
                                                onClick = {
                                                    onShowDetail(component.id, listItem.id)
                                                }
                                            )
                                        } else {
                                            ContentCard.RenderA(
                                                title = listItem.title,
                                                mediaTypeIcon = listItem.getMediaTypeIcon(),
                                                topic = listItem.topics.primary.firstOrNull(),
                                                duration = listItem.duration,
                                                showPremiumIcon = listItem.showPremiumIcon,
                                                imageUri = listItem.thumbnail.url,
                                                onClick = {
                                                    onShowDetail(component.id, listItem.id)
                                                }
                                            )
                                        }
                                    }
                                    // the carousel needs to know how many items it holds
                                    component.items.size
                                }
                            }
                        }
                    }

                    Layout.Component.Type.List -> {
                        // One lazy entry is made for every item, but only entries below
                        // maxItemCount draw anything; entries from index 5 upward stay empty.
                        items(
                            component.items.size
                        ) { index ->
                            val item = component.items[index]
                            // showDivider is true for indices 0 to 3, so with 5 or more items the
                            // fifth row has no divider. With 3 items, indices 0, 1 and 2 are all
                            // below 4, so every row, the last one too, gets a divider. Unlike the
                            // cards, which take the thumbnail URL as a string, this row gets it
                            // parsed into a Uri.
                            if (index < maxItemCount) {
                                ContentListItem.Render(
                                    title = item.title,
                                    duration = item.duration,
                                    primaryTopics = item.topics.primary.toPersistentList(),
                                    secondaryTopics = item.topics.secondary.toPersistentList(),
                                    image = Uri.parse(item.thumbnail.url),
                                    description = item.subtitle,
                                    showDivider = index < (maxItemCount - 1),
                                    showPremiumIcon = item.showPremiumIcon,
                                    mediaTypeIcon = item.getMediaTypeIcon(),
                                    onClick = {
                                        onShowDetail(component.id, item.id)
                                    },
                                )
                            }
                        }

                        // The footer appears only when some items were left out: 5 items make no
                        // footer, while 6 items make one whose label carries 6. It reuses the
                        // section header with no title and sends the same onShowAll(component.id)
                        // as the header action.
                        if (component.items.size > maxItemCount) {
                            item {
                                ListSectionHeader(
                                    text = null,
                                    action = stringResource(R.string.content_library_see_all_action, component.items.size),
                                    onAction = {
                                        onShowAll(component.id)
                                    }
                                )
                            }
                        }
                    }

                    else -> {
                    }
                }
            }

            // A fixed spacer ends the column, so there is always a gap after the last section,
            // even when the layout has no components.
            item {
                Spacer(modifier = Modifier.height(Spacing.spacing10))
            }
        }
    }
}
