/*
 * Renders the body of the team messages screen inside a pull-to-refresh container. The overload
 * without a receiver does nothing when the state is null. Otherwise it wraps the BoxScope
 * extension in a PullToRefreshBox, whose refresh gesture launches refreshMessages on the caller's
 * coroutine scope; that sets the shared isRefreshing flag, runs refreshMessagesTabData and clears
 * the flag again. The extension shows a filter menu, then exactly one body chosen by a fixed
 * priority: an offline notice, an auth error, a chats error, a spinner, an empty state, or the
 * list with its optional notification banner and archive tooltip. An advertisement can be overlaid
 * at the bottom. The two banner-dismissal MutableStates are owned by the caller and written here.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RichTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.cyratia.cyratia.base.compose.component.Advertisement
import com.cyratia.cyratia.base.compose.component.EmptyStateContent
import com.cyratia.cyratia.base.extensions.launchNotificationSettings
import com.cyratia.cyratia.base.navigation.upsell
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.advertising.request.AdRequest
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.features.team.model.MessageGroupItem
import com.cyratia.cyratia.features.team.state.TeamMessagesState
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.navigation.Destination
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.Banner
import com.cyratia.ui.component.FilterMenu
import com.cyratia.ui.model.BannerSentiment
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Spacing
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws the filter menu and one body picked by the first matching branch, checked in order:
 * loading while offline, auth error, a chats error with no chat items, loading, no items, or the
 * list. For example, when loading is true and isConnected is false, the offline notice wins even
 * if firebaseAuthState also holds an error. The ad overlay is a sibling of the Column in the outer
 * Box, so it sits over the content rather than below it.
 */
@Composable
internal fun BoxScope.TeamMessagesPullToRefreshContent(
    state: TeamMessagesState,
    adContext: AdContext?,
    selectedFilter: String,
    conversationsExceptions: Boolean,
    isConversationLoading: Boolean,
    hasDismissedPNBanner: Boolean,
    firebaseAuthState: State<FirebaseAuthResult>,
    notificationsEnabled: MutableState<Boolean>,
    viewModel: TeamMessagesViewModel,
    hasDismissedPNBannerThisSession: MutableState<Boolean>,
    listState: LazyListState,
    chatsFilter: String,
    router: Router,
    archivingConversationId: String,
    hasAlerts: Boolean,
    alertsFilter: String,
    emailsFilter: String,
    postsFilter: String,
    tooltipState: TooltipState,
    actionModeState: TeamMessagesViewModel.ActionModeState,
    context: Context
) {
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // Null whenever the view model has no upsellParams, so the filter callback below can
            // be handed a null route.
            val upsellNavRoute: Destination? = viewModel.upsellParams?.let { params ->
                upsell(params)
            }
            // The filter set passed to the menu depends on canChat, so the available tabs can
            // change when chat permission changes.
            val messagesFilterList = TeamMessages.filters(viewModel.canChat)
            FilterMenu(
                filters = messagesFilterList,
                selectedFilter = selectedFilter,
                onFilterSelected = { key: String ->
                    if (viewModel.shouldShowUpsellScreen(key, hasAlerts, upsellNavRoute)) {
                        // The non-null assertion requires upsellNavRoute to be non-null whenever
                        // shouldShowUpsellScreen returns true for this key; otherwise it throws a
                        // NullPointerException. The route is passed into that check alongside the
                        // key and hasAlerts.
                        router.navigateTo(upsellNavRoute!!)
                    } else {
                        // Only reached when no upsell is due; the new key comes back to this
                        // composable through the selectedFilter parameter.
                        viewModel.setMessagesFilter(key)
                    }
                }
            )

            // collectAsState subscribes during composition, so a change in connectivity recomposes
            // this branch choice. The offline notice appears only while loading; offline but not
            // loading falls through to the other branches.
            if (isConversationLoading && !viewModel.isConnected.collectAsState().value) {
                // verticalScroll makes this non-list content scrollable, so a pull gesture on it
                // still produces the nested scroll events the surrounding PullToRefreshBox reacts
                // to. The same pattern repeats in the other status boxes below.
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(Spacing.spacing2)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = DisplayResIdText(com.cyratia.cyratia.R.string.check_internet).getText(context),
                        textAlign = TextAlign.Center)
                }
            } else if (firebaseAuthState.value is FirebaseAuthResult.Error) {
                // Reached only when the offline-while-loading case did not match, so an auth error
                // outranks the chats error, the spinner and the list.
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(Spacing.spacing2)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.Center
                ) {
                    // firebaseAuthState.value is read again for the cast; getErrorDisplayText maps
                    // that error to a resource-backed text, which is then resolved with the given
                    // context.
                    Text(
                        TeamMessagesState
                            .getErrorDisplayText(
                                ((firebaseAuthState.value) as FirebaseAuthResult.Error)
                            ).getText(context)
                    )
                }
            } else if (selectedFilter == chatsFilter &&
                state.items.filterIsInstance<MessageGroupItem.Chat>().isEmpty() &&
                conversationsExceptions
            ) {
                // Needs all three conditions: the chats filter is selected, state.items holds no
                // Chat items, and conversationsExceptions is set. If even one Chat item is
                // present, the list is shown despite the exception.
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(Spacing.spacing2)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.Center
                ) {

                    Text(DisplayResIdText(com.cyratia.cyratia.R.string.message_list_conversations_error).getText(context))

                }
            } else if (isConversationLoading) {
                // Reached only when loading and connected, since loading while offline was caught
                // by the first branch, and when no auth error or chats error applies.
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(Spacing.spacing2)
                        .verticalScroll(rememberScrollState()),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                }
            } else {
                // Emptiness is checked over all items regardless of filter, so state.items is
                // expected to contain only what the selected filter shows.
                if (state.items.isEmpty()) {
                    Box(
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        // An empty chats tab shows only the archived chats row, leaving archived
                        // conversations reachable, and no empty-state art.
                        if (selectedFilter == chatsFilter) {
                            TeamMessages.ArchivedChatsRow(router)
                        } else {
                            // The three when blocks share the same keys. A filter other than
                            // alerts, emails or posts gets null for icon, title and description
                            // alike.
                            EmptyStateContent(
                                icon = when (selectedFilter) {
                                    alertsFilter -> painterResource(id = com.cyratia.cyratia.R.drawable.ic_security_update_warning_rounded_48)
                                    emailsFilter -> painterResource(com.cyratia.cyratia.R.drawable.ic_mail_rounded_48)
                                    postsFilter -> painterResource(id = com.cyratia.cyratia.R.drawable.ic_push_pin_rounded_48)
                                    else -> null
                                },
                                title = when (selectedFilter) {
                                    alertsFilter -> stringResource(id = com.cyratia.cyratia.R.string.message_list_empty_alert_title)
                                    emailsFilter -> stringResource(id = com.cyratia.cyratia.R.string.message_list_empty_email_title)
                                    postsFilter -> stringResource(id = com.cyratia.cyratia.R.string.message_list_empty_post_title)
                                    else -> null
                                },
                                description = when (selectedFilter) {
                                    alertsFilter -> stringResource(id = com.cyratia.cyratia.R.string.message_list_empty_alert_text)
                                    emailsFilter -> stringResource(id = com.cyratia.cyratia.R.string.message_list_empty_email_text)
                                    postsFilter -> stringResource(id = com.cyratia.cyratia.R.string.message_list_empty_post_text)
                                    else -> null
                                }
                            )
                        }
                    }
                } else {
                    // Push notification banner: shown while notifications are off and it hasn't been dismissed
                    if (!notificationsEnabled.value &&
                        !hasDismissedPNBanner &&
                        !hasDismissedPNBannerThisSession.value
                    ) {
                        // The caption is three string resources joined with only the middle one
                        // underlined. Tapping anywhere on the banner goes to the notification
                        // settings; the underline is styling only, not a separate link.
                        val bannerContent = buildAnnotatedString {
                            append(
                                stringResource(id = com.cyratia.cyratia.R.string.chat_push_notification_banner_caption)
                            )
                            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                append(
                                    stringResource(id = com.cyratia.cyratia.R.string.chat_push_notification_banner_caption_underlined)
                                )
                            }
                            append(
                                stringResource(id = com.cyratia.cyratia.R.string.chat_push_notification_banner_caption_period)
                            )
                        }
                        // The close icon sets the session flag, which hides the banner on the next
                        // recomposition, and also calls dismissPNBanners. The separate
                        // hasDismissedPNBanner input is supplied by the caller, so it only changes
                        // here if the caller derives it from the view model.
                        Banner(
                            modifier = Modifier
                                .padding(
                                    horizontal = Spacing.spacing2,
                                    vertical = Spacing.spacing1
                                )
                                .debounceClickable {
                                    context.launchNotificationSettings()
                                },
                            sentiment = BannerSentiment.Warning,
                            title = stringResource(id = com.cyratia.cyratia.R.string.chat_push_notification_banner_title),
                            caption = bannerContent,
                            trailingIcon = Icons.Rounded.Close,
                            onTrailingIconClick = {
                                hasDismissedPNBannerThisSession.value = true
                                viewModel.dismissPNBanners()
                            }
                        )
                    }

                    // LaunchedEffect keyed on the constant true runs once for as long as this
                    // branch stays in composition; if the condition turns false and then true
                    // again, it launches again. The acknowledgement is recorded before show(), so
                    // it is stored even if the effect is cancelled while the tooltip is up.
                    if (TeamMessages.shouldShowArchiveChatTooltip(selectedFilter, chatsFilter, viewModel, state)) {
                        LaunchedEffect(true) {
                            viewModel.setArchiveChatUserEducationAcknowledged()
                            tooltipState.show()
                        }
                    }

                    // The tooltip anchors to the full-width list. The negative spacing is passed
                    // to the rich tooltip position provider as its spacing from that anchor. With
                    // enableUserInput false, long-press or hover does not open it, so it appears
                    // only through the tooltipState.show() call above.
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberRichTooltipPositionProvider(
                            -Spacing.spacing8
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        tooltip = {
                            RichTooltip(
                                title = {
                                    Text(
                                        stringResource(id = com.cyratia.cyratia.R.string.message_tooltip_archive_chat_title),
                                        style = MaterialTheme.typography.headlineMedium,
                                        color = MaterialTheme.colorScheme.surfaceTint
                                    )
                                },
                                colors = TooltipDefaults.richTooltipColors(
                                    containerColor = MaterialTheme.colorScheme.inverseSurface,
                                    contentColor = MaterialTheme.colorScheme.inverseOnSurface
                                ),
                                action = {
                                    TextButton(
                                        onClick = {
                                            tooltipState.dismiss()
                                        }
                                    ) {
                                        // The "got it" action only dismisses the tooltip; the
                                        // acknowledgement was already recorded when it was shown.
                                        Text(
                                            text = stringResource(id = com.cyratia.cyratia.R.string.got_it),
                                            color = MaterialTheme.colorScheme.surfaceTint
                                        )
                                    }
                                }
                            ) {
                                Text(
                                    stringResource(id = com.cyratia.cyratia.R.string.message_tooltip_archive_chat_message),
                                    color = MaterialTheme.colorScheme.inverseOnSurface
                                )
                            }
                        },
                        state = tooltipState,
                        enableUserInput = false,
                    ) {
                        // The list itself, which receives the action mode state and the id of the
                        // conversation being archived so it can render those states.
                        TeamMessages.Content(
                            listState = listState,
                            state = state,
                            actionModeState = actionModeState,
                            archivingConversationId = archivingConversationId,
                            viewModel = viewModel,
                            router = router,
                            context = context,
                            selectedFilter = selectedFilter,
                            chatsFilter = chatsFilter
                        )
                    }
                }
            }
        }
        // No ad is composed while conversations load or when there is no ad context. Once the
        // loading flag clears, the ad appears over the bottom of whatever body was chosen.
        if (adContext != null && !isConversationLoading) {
            // The literal 5 is passed to canDisplayAds as given; whether an ad shows is decided by
            // that call.
            if (adContext.canDisplayAds(5)) {
                Advertisement(Modifier.align(Alignment.BottomCenter), adContext, AdRequest.MessageListAdRequest)
            }
        }
    }
}


/**
 * Renders nothing until messageStateData is non-null, and then hands the non-null state to the
 * BoxScope overload as state. isArchivingConversationId is passed on under the name
 * archivingConversationId.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TeamMessagesPullToRefreshContent(
    paddingValues: PaddingValues,
    messageStateData: TeamMessagesState?,
    coroutineScope: CoroutineScope,
    vm: TeamMessagesViewModel,
    pullToRefreshState: PullToRefreshState,
    isRefreshing: MutableState<Boolean>,
    adContext: AdContext?,
    selectedFilter: String,
    hasAlerts: Boolean,
    router: Router,
    isConversationLoading: Boolean,
    firebaseAuthState: State<FirebaseAuthResult>,
    chatsFilter: String,
    conversationsExceptions: Boolean,
    hasDismissedPNBanner: Boolean,
    context: Context,
    tooltipState: TooltipState,
    alertsFilter: String,
    emailsFilter: String,
    postsFilter: String,
    notificationsEnabled: MutableState<Boolean>,
    hasDismissedPNBannerThisSession: MutableState<Boolean>,
    listState: LazyListState,
    actionModeState: TeamMessagesViewModel.ActionModeState,
    isArchivingConversationId: String,
) {
    messageStateData?.let {
        // Each pull starts a new coroutine on the caller's scope, so the refresh is bound to that
        // scope's lifetime rather than to this composable.
        val refreshCallback: () -> Unit = { coroutineScope.launch { vm.refreshMessages(isRefreshing) } }

        // The indicator follows isRefreshing.value, which refreshMessages switches on and off
        // around the data reload; recomposition picks up both changes because isRefreshing is
        // snapshot state.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = refreshCallback,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = pullToRefreshState,
            content = {
                TeamMessagesPullToRefreshContent(
                    adContext = adContext,
                    viewModel = vm,
                    selectedFilter = selectedFilter,
                    hasAlerts = hasAlerts,
                    router = router,
                    isConversationLoading = isConversationLoading,
                    firebaseAuthState = firebaseAuthState,
                    chatsFilter = chatsFilter,
                    state = it,
                    conversationsExceptions = conversationsExceptions,
                    hasDismissedPNBanner = hasDismissedPNBanner,
                    context = context,
                    tooltipState = tooltipState,
                    alertsFilter = alertsFilter,
                    emailsFilter = emailsFilter,
                    postsFilter = postsFilter,
                    notificationsEnabled = notificationsEnabled,
                    hasDismissedPNBannerThisSession = hasDismissedPNBannerThisSession,

                    listState = listState,
                    actionModeState = actionModeState,
                    archivingConversationId = isArchivingConversationId,
                )
            },
        )
    }
}

/**
 * Sets the flag before the reload and clears it in finally, so the indicator stops even if
 * refreshMessagesTabData throws or the coroutine is cancelled. The empty lambda passed to
 * refreshMessagesTabData adds no completion behaviour of its own.
 */
private suspend fun TeamMessagesViewModel.refreshMessages(isRefreshing: MutableState<Boolean>) {
    isRefreshing.value = true
    try {
        refreshMessagesTabData {}
    } finally {
        isRefreshing.value = false
    }
}
