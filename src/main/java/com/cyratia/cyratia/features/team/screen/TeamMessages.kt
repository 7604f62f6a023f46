/*
 * Builds the Messages tab of the team home from TeamMessagesViewModel and hands the result to
 * TeamMessagesScreenScaffold. Screen turns the view model's LiveData and flows into Compose state
 * and keeps UI-only state such as the notification setting, dialog visibility, refresh flag, list
 * state and tooltip state. It also resolves snackbar strings during composition, so the event
 * handler can use them outside it. Nothing after the state check is drawn until the view model has
 * published a first messages state. The object also supplies the filter list, menu items, top-bar
 * and contextual actions and the archive-chat tooltip rule, and the two top-level functions handle
 * the notification dialog's buttons.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.analytics.sentry.chat.ObserveConversationsSource
import com.cyratia.cyratia.base.compose.effect.event.EventEffect
import com.cyratia.cyratia.base.extensions.launchNotificationSettings
import com.cyratia.cyratia.base.navigation.archivedConversations
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationNavigation
import com.cyratia.cyratia.features.team.MESSAGE_FILTER_ALERTS
import com.cyratia.cyratia.features.team.MESSAGE_FILTER_CHATS
import com.cyratia.cyratia.features.team.MESSAGE_FILTER_EMAILS
import com.cyratia.cyratia.features.team.MESSAGE_FILTER_POSTS
import com.cyratia.cyratia.features.team.model.MessageGroupItem
import com.cyratia.cyratia.features.team.state.SelectedConversationData
import com.cyratia.cyratia.features.team.state.TeamMessagesState
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.Action
import com.cyratia.ui.model.MenuItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * The Messages tab of the team home: chats, alerts, emails and forum posts of the current team,
 * one filter at a time, with a compose FAB, action mode for a selected chat and pull to refresh.
 */
object TeamMessages {

    /**
     * Top-bar action ids. They are private, so only the actions built by getPrimaryActions in this
     * object carry them.
     */
    private const val ACTION_SELECT_TEAM = "action_select_team"
    private const val ACTION_TEAM_MENU = "action_team_menu"
    /**
     * Contextual action ids. Each selection gets at most one of mute, unmute or enable
     * notifications, as chosen in getContextualActions.
     */
    private const val CONTEXTUAL_ACTION_ARCHIVE = "contextual_action_archive"
    private const val CONTEXTUAL_ACTION_MUTE = "contextual_action_mute"
    private const val CONTEXTUAL_ACTION_UNMUTE = "contextual_action_unmute"
    private const val CONTEXTUAL_ACTION_ENABLE_NOTIFICATIONS = "contextual_action_enable_notifications"

    /**
     * Ids handled by MenuFabContent: 0 chat, 1 email, 2 alert (or upsell), 3 forum topic.
     */
    private const val MENU_ITEM_NEW_CHAT = 0
    private const val MENU_ITEM_NEW_EMAIL = 1
    private const val MENU_ITEM_NEW_ALERT = 2
    private const val MENU_ITEM_NEW_POST = 3

    /**
     * Set once the user has dealt with the archive-chat tooltip in this process; it then stays
     * hidden for the rest of the session.
     */
    var hasUserInteractedWithArchivedChats: Boolean = false

    /**
     * Must run where a ViewModelStoreOwner is current, because viewModel() resolves
     * TeamMessagesViewModel from that owner and returns the same instance on every recomposition.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(
        router: Router,
        openAccountsButtonCallback: () -> Unit,
        snackbarHostState: SnackbarHostState,
    ) {
        val vm: TeamMessagesViewModel = viewModel()
        val analytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()
        // Keyed on router, so a new ConversationNavigation is built only when a different router
        // is passed.
        val conversationNavigation = remember(router) { ConversationNavigation(router) }

        // Without an initial value this is null until the LiveData first emits, which the return
        // below relies on.
        val messageStateData by vm.getTeamMessagesStateLiveData().observeAsState()
        val actionModeState by vm.actionModeState.collectAsStateWithLifecycle()
        val selectedFilter by vm.selectedFilter.collectAsStateWithLifecycle()
        val showUnmuteConversationDialog by vm.showUnmuteConversationDialog.collectAsStateWithLifecycle()
        val isArchivingConversationId by vm.isArchivingConversationId.collectAsStateWithLifecycle()
        val isConversationLoading by vm.isConversationLoading.collectAsStateWithLifecycle()
        // Starts as false, so the banner counts as not dismissed until the stored value arrives.
        val hasDismissedPNBanner by vm.hasDismissedPNBanner.observeAsState(false)
        val adContext by vm.adContextLiveData.observeAsState()
        // Kept as a State holder and passed down unread, so only the composables that read it
        // recompose when the auth result changes.
        val firebaseAuthState = vm.authResultLiveData.observeAsState(FirebaseAuthResult.NotReady)

        // Remembered without keys, so this reads the setting only once on entering composition.
        // The resume effect below refreshes it after that.
        val notificationsEnabled = remember {
            mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled())
        }
        val pushNotificationAlertDialogVisible = remember { mutableStateOf(false) }
        // Saveable, unlike the remembered flags around it, so a banner dismissed this session
        // stays dismissed across configuration changes.
        val hasDismissedPNBannerThisSession = rememberSaveable { mutableStateOf(false) }
        val isRefreshing = remember { mutableStateOf(false) }
        val pullToRefreshState = rememberPullToRefreshState()
        // A persistent tooltip does not time out; it stays up until something dismisses it.
        val tooltipState = rememberTooltipState(isPersistent = true)
        val listState = rememberLazyListState()

        // These strings are resolved here because stringResource works only during composition,
        // while the snackbar is launched later from a coroutine.
        val archiveChatSuccessSnackbarDescription = stringResource(R.string.team_messages_archive_chat_successful)
        val archiveChatErrorSnackbarDescription = stringResource(R.string.team_messages_archive_chat_error)
        val muteChatErrorSnackbarDescription = stringResource(R.string.team_messages_mute_chat_error)
        val unmuteChatErrorSnackbarDescription = stringResource(R.string.team_messages_unmute_chat_error)
        val undoArchiveChatErrorSnackbarDescription = stringResource(R.string.team_messages_undo_archive_chat_error)
        val undoButtonCopy = stringResource(R.string.team_messages_undo)

        // The Unit key fires the screen-view event once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            analytics.track(ScreenViewed(ScreenViewed.ScreenName.MESSAGES))
        }

        // Coming back (for example from the system notification settings) re-reads the
        // notification setting and rebuilds the list state.
        LifecycleResumeEffect(vm) {
            notificationsEnabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
            vm.viewResumed()
            vm.observeConversationsIfNecessary(ObserveConversationsSource.OnResume)
            // Nothing is started on resume that has to be stopped on pause.
            onPauseOrDispose { }
        }

        // Everything below needs a state. Until the first state arrives the screen draws nothing,
        // but the two effects above are already registered and running.
        val state = messageStateData ?: return

        // The snackbar is launched in coroutineScope, which belongs to this composition, so it is
        // cancelled if the screen leaves composition.
        EventEffect(
            event = state.showConversationActionSnackbarEvent,
            onConsumed = consumeShowConversationActionSnackbarEvent(vm),
        ) { data ->
            vm.launchConversationActionSnackbar(
                coroutineScope = coroutineScope,
                data = data,
                archiveChatSuccessSnackbarDescription = archiveChatSuccessSnackbarDescription,
                archiveChatErrorSnackbarDescription = archiveChatErrorSnackbarDescription,
                muteChatErrorSnackbarDescription = muteChatErrorSnackbarDescription,
                unmuteChatErrorSnackbarDescription = unmuteChatErrorSnackbarDescription,
                undoArchiveChatErrorSnackbarDescription = undoArchiveChatErrorSnackbarDescription,
                snackbarHostState = snackbarHostState,
                undoButtonCopy = undoButtonCopy,
            )
        }

        // A null archiving id is passed on as an empty string, so the scaffold always gets a
        // non-null value.
        TeamMessagesScreenScaffold(
            showUnmuteConversationDialog = showUnmuteConversationDialog,
            vm = vm,
            actionModeState = actionModeState,
            router = router,
            conversationNavigation = conversationNavigation,
            onAccount = openAccountsButtonCallback,
            notificationsEnabled = notificationsEnabled,
            pushNotificationAlertDialogVisible = pushNotificationAlertDialogVisible,
            snackbarHostState = snackbarHostState,
            hasAlerts = vm.hasAlerts,
            messageStateData = state,
            coroutineScope = coroutineScope,
            pullToRefreshState = pullToRefreshState,
            isRefreshing = isRefreshing,
            adContext = adContext,
            selectedFilter = selectedFilter,
            isConversationLoading = isConversationLoading,
            firebaseAuthState = firebaseAuthState,
            chatsFilter = MESSAGE_FILTER_CHATS,
            conversationsExceptions = vm.hasConversationErrors,
            hasDismissedPNBanner = hasDismissedPNBanner,
            context = context,
            tooltipState = tooltipState,
            alertsFilter = MESSAGE_FILTER_ALERTS,
            emailsFilter = MESSAGE_FILTER_EMAILS,
            postsFilter = MESSAGE_FILTER_POSTS,
            hasDismissedPNBannerThisSession = hasDismissedPNBannerThisSession,
            listState = listState,
            isArchivingConversationId = isArchivingConversationId.orEmpty(),
        )
    }

    /**
     * Without team chat the Chats filter is left out.
     */
    fun filters(canChat: Boolean): List<String> =
        if (canChat) {
            // When chat is allowed, Chats comes first; otherwise Alerts leads. For example,
            // canChat false gives three filters: alerts, emails, posts.
            listOf(MESSAGE_FILTER_CHATS, MESSAGE_FILTER_ALERTS, MESSAGE_FILTER_EMAILS, MESSAGE_FILTER_POSTS)
        } else {
            listOf(MESSAGE_FILTER_ALERTS, MESSAGE_FILTER_EMAILS, MESSAGE_FILTER_POSTS)
        }

    /**
     * New chat only when the team has chat. Without text messaging the alert item leads to the
     * upsell, and is labelled as such.
     */
    @Composable
    fun menuItems(canChat: Boolean, hasAlerts: Boolean): List<MenuItem> = buildList {
        // For example, canChat false and hasAlerts false give email, mobile alerts and post with
        // ids 1, 2 and 3, so an item's id is not its position in the list.
        if (canChat) {
            add(
                MenuItem(
                    id = MENU_ITEM_NEW_CHAT,
                    text = stringResource(R.string.new_chat),
                    icon = ImageVector.vectorResource(R.drawable.ic_chat_bubble_white_24dp),
                )
            )
        }
        add(
            MenuItem(
                id = MENU_ITEM_NEW_EMAIL,
                text = stringResource(R.string.messages_new_email),
                icon = ImageVector.vectorResource(R.drawable.ic_email_white_24dp),
            )
        )
        // The id stays MENU_ITEM_NEW_ALERT in both cases; only the label changes with hasAlerts.
        add(
            MenuItem(
                id = MENU_ITEM_NEW_ALERT,
                text = stringResource(if (hasAlerts) R.string.new_alert else R.string.mobile_alerts),
                icon = ImageVector.vectorResource(R.drawable.ic_phone_android_white_24dp),
            )
        )
        add(
            MenuItem(
                id = MENU_ITEM_NEW_POST,
                text = stringResource(R.string.new_post),
                icon = ImageVector.vectorResource(R.drawable.ic_plus_white_24dp),
            )
        )
    }

    /**
     * Entry to the archived chats, shown at the end of the Chats list.
     */
    @Composable
    fun ArchivedChatsRow(router: Router) {
        ListItem(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("archived_chats_row")
                .clickable {
                    // Set before navigating, so the tooltip stays hidden when the user comes back.
                    // The flag lives only in this object and is not saved, so a new process offers
                    // the tooltip again.
                    hasUserInteractedWithArchivedChats = true
                    router.navigateTo(archivedConversations(), NavigationAnimations.standardAnimations)
                },
            leadingContent = {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_unarchive_rounded_fill0_wght400_grad0_opsz24),
                    contentDescription = null,
                )
            },
            headlineContent = { Text(text = stringResource(R.string.archived_chats_title)) },
        )
    }

    /**
     * Only on the Chats filter, with at least one chat to archive, while the view model still
     * offers the tooltip and the user has not dealt with it in this session.
     */
    fun shouldShowArchiveChatTooltip(
        selectedFilter: String,
        chatsFilter: String,
        viewModel: TeamMessagesViewModel,
        state: TeamMessagesState,
    ): Boolean =
        selectedFilter == chatsFilter &&
            !hasUserInteractedWithArchivedChats &&
            state.items.any { it is MessageGroupItem.Chat } &&
            viewModel.shouldShowArchiveChatTooltip()

    /**
     * A thin wrapper that forwards to TeamMessagesScreenContent, renaming archivingConversationId
     * to isArchivingConversationId.
     */
    @Composable
    fun Content(
        listState: LazyListState,
        state: TeamMessagesState,
        actionModeState: TeamMessagesViewModel.ActionModeState,
        archivingConversationId: String,
        viewModel: TeamMessagesViewModel,
        router: Router,
        context: Context,
        selectedFilter: String,
        chatsFilter: String,
    ) {
        // The trailing () invokes the returned object at once, within this composition.
        TeamMessagesScreenContent(
            listState = listState,
            state = state,
            actionModeState = actionModeState,
            isArchivingConversationId = archivingConversationId,
            vm = viewModel,
            router = router,
            context = context,
            selectedFilter = selectedFilter,
            chatsFilter = chatsFilter,
        )()
    }

    /**
     * Rebuilt on each call, with names read from string resources so they follow the current
     * locale.
     */
    @Composable
    fun getPrimaryActions(): ImmutableList<Action> = listOf(
        Action(
            id = ACTION_SELECT_TEAM,
            name = stringResource(R.string.messages_action_select_team),
            iconDrawableResourceId = R.drawable.ic_expand_more_rounded_24,
        ),
        Action(
            id = ACTION_TEAM_MENU,
            name = stringResource(R.string.messages_action_team_menu),
            iconDrawableResourceId = R.drawable.ic_more_vert_rounded_fill0_wght400_grad0_opsz24,
        ),
    ).toImmutableList()

    /**
     * Actions for the chat selected in action mode: archive (not for the team chat), mute or
     * unmute, and enabling notifications while they are off.
     */
    @Composable
    fun getContextualActions(
        notificationsEnabled: Boolean,
        selectedConversationData: SelectedConversationData?,
    ): ImmutableList<Action> = buildList {
        // With no selection the list is empty, so no contextual actions are offered.
        if (selectedConversationData == null) return@buildList
        // The team chat gets no archive action.
        if (!selectedConversationData.isTeamConversation) {
            add(
                Action(
                    id = CONTEXTUAL_ACTION_ARCHIVE,
                    name = stringResource(R.string.messages_action_archive_chat),
                    iconDrawableResourceId = R.drawable.ic_archive_rounded_fill0_wght400_grad0_opsz24,
                )
            )
        }
        // With notifications off, enabling them replaces mute and unmute. For example, a muted
        // chat with notifications off gives archive plus enable notifications, and no unmute.
        if (!notificationsEnabled) {
            add(
                Action(
                    id = CONTEXTUAL_ACTION_ENABLE_NOTIFICATIONS,
                    name = stringResource(R.string.messages_action_enable_notifications),
                    iconDrawableResourceId = R.drawable.ic_notifications_rounded_fill1_wght400_grad0_opsz48,
                )
            )
        } else if (selectedConversationData.isMuted) {
            add(
                Action(
                    id = CONTEXTUAL_ACTION_UNMUTE,
                    name = stringResource(R.string.messages_action_unmute_chat),
                    iconDrawableResourceId = R.drawable.ic_notifications_rounded_fill1_wght400_grad0_opsz48,
                )
            )
        } else {
            add(
                Action(
                    id = CONTEXTUAL_ACTION_MUTE,
                    name = stringResource(R.string.messages_action_mute_chat),
                    iconDrawableResourceId = R.drawable.ic_notifications_off_rounded_fill0_wght400_grad0_opsz24,
                )
            )
        }
    }.toImmutableList()
}

/**
 * "Continue" in the enable-notifications dialog: closes it and opens the system notification
 * settings, where notifications can be turned on.
 */
internal fun requestNotificationsPermission(
    context: Context,
    pushNotificationAlertDialogVisible: MutableState<Boolean>,
) {
    // The dialog is closed before the app is left, so it is not showing on return.
    pushNotificationAlertDialogVisible.value = false
    // Opens the system settings instead of asking for a runtime permission. The resume effect in
    // Screen re-reads the setting when the user comes back.
    context.launchNotificationSettings()
}

/**
 * "No thanks" in the enable-notifications dialog: only closes it.
 */
internal fun doNotShowAgain(pushNotificationAlertDialogVisible: MutableState<Boolean>) {
    // Only hides the dialog; nothing is stored here, whatever the function's name suggests.
    pushNotificationAlertDialogVisible.value = false
}
