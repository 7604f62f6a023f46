/*
 * Draws the team schedule screen from one ScheduleListViewState: a filter menu, an optional
 * push-notification banner, then a spinner, the schedule list or an empty state inside a
 * pull-to-refresh container. Collaborators and the refresh state objects come in through the
 * constructor and are owned by the caller. The screen is drawn by calling the instance with the
 * scaffold's padding. User actions go to the view model (filter change, banner dismissal) or to
 * the context (notification settings), so changes appear only through a new state.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.EmptyStateContent
import com.cyratia.cyratia.base.extensions.launchNotificationSettings
import com.cyratia.cyratia.features.team.state.ScheduleListViewState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.Banner
import com.cyratia.ui.component.FilterMenu
import com.cyratia.ui.model.BannerSentiment
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Padding
import com.cyratia.ui.theme.PaddingCustom
import com.cyratia.ui.theme.Spacing
import kotlinx.coroutines.launch

/**
 * The opt-in is required because pullRefresh, PullRefreshState and PullRefreshIndicator are
 * experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class TeamScheduleScreenContent(
    private val state: ScheduleListViewState,
    private val context: Context,
    private val model: TeamViewModel,
    private val pullRefreshState: PullRefreshState,
    private val notificationEnabled: MutableState<Boolean>,
    private val router: Router,
    private val isRefreshing: MutableState<Boolean>
) {
    /**
     * As an operator, the instance is called like a composable function, content(pd), and pd is
     * applied as padding around the whole column.
     */
    @Composable
    operator fun invoke(pd: PaddingValues) {
        // This single list state is shared by the filter suffix calculation, the filter handler
        // that scrolls back to the top, and the LazyColumn itself.
        val listState: LazyListState = rememberLazyListState()
        val scope: kotlinx.coroutines.CoroutineScope = rememberCoroutineScope()
        // Keyed on state.rows, so a new rows list builds a new derived state. derivedStateOf
        // rereads firstVisibleItemIndex while scrolling but triggers recomposition only when the
        // returned suffix changes.
        val filterSuffix = remember(state.rows) {
            derivedStateOf {
                TeamSchedule.getFilterSuffix(state.rows, listState.firstVisibleItemIndex)
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.padding(pd).fillMaxSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            // The menu appears only when filtersToDisplay is non-null, and it must be non-empty if
            // no filter is selected, because index 0 is read. Example: selectedFilter null,
            // filters ["A", "B"], suffix "x" gives the label "A (x)"; an empty suffix gives just
            // "A".
            state.filtersToDisplay?.let { filters ->
                FilterMenu(
                    filters = filters,
                    selectedFilter = (state.selectedFilter ?: state.filtersToDisplay!![0]) +
                    if (filterSuffix.value.isNotEmpty()) " (${filterSuffix.value})" else "",
                    onFilterSelected = remember(scope, listState, model) {
                        { item : String ->
                            scope.launch { listState.scrollToItem(0) }
                            // The scroll reset is launched and not awaited, so the filter is
                            // passed to the model right away.
                            model.setScheduleFilter(item)
                        }
                    }
                )
            }
            // Both conditions must hold: notifications are off according to the caller's flag and
            // the state still asks for the banner.
            if (!notificationEnabled.value && state.showPushNotificationBanner) {
                // The caption is plain text, then an underlined span, then a period. The click
                // handler sits on the whole banner, not only on the underlined part.
                val bannerCaption = buildAnnotatedString {
                    append(stringResource(R.string.schedule_push_notification_banner_caption))
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(stringResource(R.string.schedule_push_notification_banner_caption_underlined))
                    }
                    append(".")
                }
                Banner(
                    modifier = Modifier
                        .padding(horizontal = Spacing.spacing2, vertical = Spacing.spacing1)
                        .debounceClickable(
                            onClick = remember(context) {
                                {
                                    // Opens notification settings through the shared extension.
                                    // Whether notifications are on is tracked by the caller's
                                    // notificationEnabled state.
                                    context.launchNotificationSettings()
                                }
                            }
                        ),
                    sentiment = BannerSentiment.Warning,
                    title = stringResource(R.string.schedule_push_notification_banner_title),
                    caption = bannerCaption,
                    trailingIcon = Icons.Rounded.Close,
                    onTrailingIconClick = remember(model) {
                        {
                            // The close icon only notifies the model. The banner goes away only
                            // once the state it emits has showPushNotificationBanner set to false.
                            model.dismissSchedulePNBanner()
                        }
                    }
                )
            }
            // While loading, the spinner takes the place of the whole pull-refresh box, so no pull
            // gesture is possible.
            if (state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize().padding(Padding.medium),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            } else {
                // pullRefresh is on the outer box, so both the list and the empty state can start
                // a refresh.
                Box(
                    modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState),
                    contentAlignment = Alignment.TopStart
                ) {
                    if (state.rows.isNotEmpty()) {
                        LazyColumn(
                            state = listState,
                            contentPadding = PaddingValues(bottom = PaddingCustom.fab),
                            content = remember(state, context, router, model) {
                                {
                                    // The content lambda is remembered with state as a key, so
                                    // every new state instance rebuilds the item list.
                                    val itemCount = state.rows.size
                                    // A ScheduleItemContent is built for each item and gets the
                                    // full rows list plus the index, then is called with the
                                    // LazyItemScope receiver.
                                    items(itemCount) { index ->
                                        ScheduleItemContent(state.rows, context, router, model)(this, index)
                                    }
                                }
                            }
                        )
                    } else {
                        // verticalScroll gives the empty state a scrollable child, so the pull
                        // gesture reaches the pullRefresh modifier even with no rows.
                        Box(
                            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                            contentAlignment = Alignment.TopCenter
                        ) {
                            // Null title or content resource ids become empty strings.
                            EmptyStateContent(
                                icon = painterResource(R.drawable.ic_calendar_rounded_48),
                                title = state.emptySlateTitle?.let { stringResource(it) } ?: "",
                                description = state.emptySlateContent?.let { stringResource(it) } ?: ""
                            )
                        }
                    }
                    // Drawn last in the box, so the indicator overlays the top centre of the list
                    // or empty state.
                    PullRefreshIndicator(
                        refreshing = isRefreshing.value,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter))
                }
            }
        }
    }
}
