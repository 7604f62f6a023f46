package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.features.team.state.TeamMessagesState
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.navigation.Router
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Wraps the messages list in a pull-to-refresh container. The container, its indicator and the
 * list are all skipped while messageStateData is null.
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
    adContext: AdContext,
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
        // The refresh runs in the caller's scope, so cancelling that scope cancels the reload. The
        // finally block in refreshMessages still clears the flag when that happens.
        val refreshCallback: () -> Unit = { coroutineScope.launch { vm.refreshMessages(isRefreshing) } }

        // The indicator follows isRefreshing.value, which refreshMessages sets and clears. A pull
        // therefore shows the spinner until the reload returns or fails.
        PullToRefreshBox(
            isRefreshing = isRefreshing.value,
            onRefresh = refreshCallback,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            state = pullToRefreshState,
            content = {
                TeamMessagesScreenPullToRefresh(
                    adContext = adContext,
                    viewModel = vm,
                    filter = selectedFilter,
                    hasAlertConversations = hasAlerts,
                    router = router,
                    isConversationLoading = isConversationLoading,
                    isAuthenticated = firebaseAuthState,
                    chatsConversationFilterText = chatsFilter,
                    messageStateDataProvider = { it },
                    conversationsExceptions = conversationsExceptions,
                    hasDismissedPNBanner = hasDismissedPNBanner,
                    context = context,
                    tooltipState = tooltipState,
                    alertConversationFilterText = alertsFilter,
                    emailConversationFilterText = emailsFilter,
                    postConversationFilterText = postsFilter,
                    notificationManagerNotificationsEnabled = notificationsEnabled,
                    hasDismissedPNBannerThisSession = hasDismissedPNBannerThisSession,

                    listState = listState,
                    actionModeState = actionModeState,
                    isArchivingConversationId = isArchivingConversationId,
                )
            },
        )
    }
}

/**
 * Holds the shared isRefreshing flag true for exactly the length of one reload.
 */
private suspend fun TeamMessagesViewModel.refreshMessages(isRefreshing: MutableState<Boolean>) {
    isRefreshing.value = true
    // The try/finally resets the flag even if the reload throws or is cancelled. Without it the
    // spinner would stay on screen.
    try {
        reloadConversationsPagerAdapter()
    } finally {
        isRefreshing.value = false
    }
}
