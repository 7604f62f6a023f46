package com.cyratia.ui.component

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.cyratia.ui.R
import com.cyratia.ui.theme.AppTheme
import com.cyratia.ui.theme.Spacing

/**
 * A horizontally scrolling carousel.
 * Note: Content should have specific width (use Modifier.width(n.dp))
 * Modifier.fillParentMaxWidth(0.8f)
 *
 * @param modifier modifier to be applied to the Layout.
 * @param contentPadding specifies the padding values to be applied around the content within the scrollable container
 * @param onSeeAll called when Carousel's See All button is clicked
 * @param onScrolled callback invoked when Carousel is scrolled
 * @param maxItemCount max number of cards that should be displayed in the Carousel. If the number of items returned by
 * content is larger than maxItemCount AND onSeeAll is not-null, see all button is shown [Default is 5]
 * @param visibleItemCount partial view of subsequent cards, e.g. 1.25f results in 20% visibility of next card
 * Important: ensure that visibleItemCount is aligned with the widthFraction property in Modifier [Default 1.25f]
 * @param content Content to be showcased by the Carousel must be inside this block. We expect the content to support horizontal
 * Lazy layouts and to return the number of items - e.g. LazyListScope.items(data, canonicalKey){ cardData ->
 *    ContentCard.Render(
 *          modifier = Modifier.fillParentMaxWidth(0.8f)
 *          title = data.title,
 *          onClick = { onEvent(_Event_Name_) }
 *       )
 * }
 *
 */
@Composable
fun Carousel(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(Spacing.spacing2),
    onSeeAll: (() -> Unit)? = null,
    onScrolled: (() -> Unit)? = null,
    maxItemCount: Int = 5,
    visibleItemCount: Float = 1.25f,
    content: LazyListScope.(widthFraction: Float) -> Int
) {
    val listState = rememberLazyListState()

    // Set once the user has scrolled the carousel for the first time.
    var hasScrolled: Boolean by remember {
        mutableStateOf(false)
    }

    // Reading isScrollInProgress here makes the carousel recompose when a scroll starts. The flag
    // is never reset, so it flips at most once while this state is remembered.
    if (!hasScrolled && listState.isScrollInProgress) {
        hasScrolled = true
    }

    // The effect is keyed only on hasScrolled, so a new onScrolled lambda does not restart it.
    // rememberUpdatedState lets it still call the latest one.
    val latestOnScroll = rememberUpdatedState(newValue = onScrolled)
    // This runs once with false on first composition, doing nothing, and once more when
    // hasScrolled becomes true. So onScrolled fires at most once, on the first user scroll.
    LaunchedEffect(key1 = hasScrolled) {
        if (hasScrolled) {
            latestOnScroll.value?.invoke()
        }
    }

    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing1),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The width fraction is 1 / visibleItemCount. The default 1.25f gives 0.8, so each card
        // fills 80% of the row and 20% of the next card shows. The Preview's 1.5f gives about
        // 0.667. The value only takes effect if content passes it to fillParentMaxWidth.
        val cachedItemsSize = content(1f / visibleItemCount)
        // maxItemCount does not limit the items content adds; all of them are laid out. It only
        // decides whether the See All button is appended. The button needs more than maxItemCount
        // items and a non-null onSeeAll, so with the default 5, six items show it and five do not.
        if (cachedItemsSize > maxItemCount && onSeeAll != null) {
            // The button is the last item after the content's items, so it is only reached by
            // scrolling to the end.
            item {
                FilledTonalButton(
                    modifier = Modifier.padding(start = Spacing.spacing1),
                    onClick = onSeeAll
                ) {
                    // The label gets the full count returned by content, not maxItemCount.
                    Text(text = stringResource(R.string.carousel_btn_see_all, cachedItemsSize))
                }
            }
        }
    }
}

@ComponentPreview
@Composable
private fun Preview() {
    val context = LocalContext.current
    val cardsList = generateMockCardsForCarouselPreview()
    val onSeeAllClicked = { Toast.makeText(context, "See All button clicked", Toast.LENGTH_SHORT).show() }

    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // There are six mock cards and the default maxItemCount is 5, so See All appears here.
            Carousel(
                modifier = Modifier.fillMaxWidth(),
                onSeeAll = onSeeAllClicked,
                visibleItemCount = 1.5f,
                content = { widthFraction ->
                    items(cardsList) { data ->
                        ContentCard.RenderA(
                            modifier = Modifier.fillParentMaxWidth(widthFraction),
                            title = data.title,
                            null,
                            null,
                            mediaTypeIcon = data.mediaTypeIcon,
                            topic = data.topic,
                            duration = data.duration,
                            showPremiumIcon = data.showPremiumIcon,
                            imageUri = data.image,
                            onClick = {}
                        )
                    }

                    cardsList.size
                }
            )

            // Fixed 300.dp cards ignore widthFraction, so the default visibleItemCount has no
            // effect on card size in this carousel.
            Carousel(
                modifier = Modifier.fillMaxWidth(),
                onSeeAll = onSeeAllClicked,
                content = { widthFraction ->
                    items(cardsList) { data ->
                        ContentCard.RenderA(
                            modifier = Modifier.width(300.dp).height(300.dp),
                            title = data.title,
                            null,
                            null,
                            mediaTypeIcon = data.mediaTypeIcon,
                            topic = data.topic,
                            duration = data.duration,
                            showPremiumIcon = data.showPremiumIcon,
                            imageUri = data.image,
                            onClick = {}
                        )
                    }

                    cardsList.size
                }
            )
        }
    }
}

/**
 * This is a composable because ImageVector.vectorResource can only be called from composition.
 */
@Composable
fun generateMockCardsForCarouselPreview() = listOf(
    MockCardContentData(
        image = "https://images.unsplash.com/photo-1598880513655-d1c6d4b2dfbf?q=80&w=2713&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D",
        title = "Girls soccer",
        duration = "3 min read",
        mediaTypeIcon = ImageVector.vectorResource(id = R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
        showPremiumIcon = true,
        topic = "Team activity"
    ),
    MockCardContentData(
        image = "https://plus.unsplash.com/premium_photo-1661410836684-bbc29e1dff80?q=80&w=3540&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D",
        title = "Rollerblading",
        mediaTypeIcon = ImageVector.vectorResource(id = R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
        duration = "6 min read",
        topic = "Confidence builder",
        showPremiumIcon = true
    ),
    MockCardContentData(
        image = "https://images.unsplash.com/photo-1549057736-889b732754a2?q=80&w=2688&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D",
        title = "Wall climbing",
        duration = "7 min read",
        topic = "Fun activity",
        mediaTypeIcon = ImageVector.vectorResource(id = R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24)
    ),
    MockCardContentData(
        image = "https://images.unsplash.com/photo-1583668006690-ffc215fd5264?q=80&w=3356&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D",
        title = "Martial arts",
        mediaTypeIcon = ImageVector.vectorResource(id = R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
        duration = "10 min read",
        topic = "Mental health",
        showPremiumIcon = true
    ),
    MockCardContentData(
        image = "https://plus.unsplash.com/premium_photo-1661476244130-b1f9568f91fa?q=80&w=3433&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D",
        title = "Babies in the pool",
        mediaTypeIcon = ImageVector.vectorResource(id = R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
        duration = "4 min read",
        topic = "Single activity"
    ),
    MockCardContentData(
        image = "https://images.unsplash.com/photo-1595532770655-68b23fe6b2f1?q=80&w=3542&auto=format&fit=crop&ixlib=rb-4.0.3&ixid=M3wxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8fA%3D%3D",
        title = "Kids baseball",
        duration = "6 min read",
        mediaTypeIcon = ImageVector.vectorResource(id = R.drawable.ic_smart_display_rounded_fill0_wght400_grad0_opsz24),
        topic = "Little leagues",
        showPremiumIcon = true
    )
)
