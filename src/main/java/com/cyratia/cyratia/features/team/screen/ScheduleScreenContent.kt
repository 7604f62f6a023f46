/*
 * Builds the frame of the schedule tab: a top bar with the logo and an account button, a snackbar
 * host, a floating action button slot, and a body area on a light background. Everything comes in
 * through the constructor. invoke() must run inside a composition, since it only calls
 * composables. The frame itself uses only the router, for test-id modifiers, plus onAccount and
 * the snackbar host state. The list state, view model, context, pull-refresh state and the two
 * MutableState flags are handed on to ScheduleFabSlot and TeamScheduleScreenContent, which draw
 * the action button and the body. Changing what those two receive changes what the body and FAB
 * can do.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.team.state.ScheduleListViewState
import com.cyratia.cyratia.features.team.viewmodel.TeamViewModel
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.Padding

/** Scaffold with the schedule list for [TeamSchedule.Screen]. */
internal class ScheduleScreenContent(
    private val state: ScheduleListViewState,
    private val router: Router,
    private val onAccount: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val vm: TeamViewModel,
    private val context: Context,
    private val pullRefreshState: PullRefreshState,
    private val notificationEnabled: MutableState<Boolean>,
    private val isRefreshing: MutableState<Boolean>,
) {
    /**
     * The opt-ins are required because TopAppBar is an experimental Material 3 API and the
     * pull-refresh types come from an experimental Material API. Removing either annotation makes
     * the calls fail to compile.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // Scaffold lays out the top bar, snackbar and FAB slots and passes the body lambda the
        // padding they take up. The logo, account button and account icon each chain
        // router.contentTestId with their own string key through then, after their other
        // modifiers. Tapping the account button only calls onAccount.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Image(
                            painter = painterResource(id = R.drawable.logo_cyratia),
                            contentDescription = stringResource(R.string.accessibility_logo_cyratia),
                            modifier = Modifier
                                .fillMaxWidth(0.8f)
                                .then(router.contentTestId("schedule_screen_logo")),
                            contentScale = ContentScale.Fit,
                        )
                    },
                    navigationIcon = {
                        IconButton(
                            onClick = onAccount,
                            modifier = Modifier
                                .padding(start = 0.dp, end = 0.dp)
                                .then(router.contentTestId("nav_account")),
                        ) {
                            // The icon is 28dp and is moved up by Padding.medium through a
                            // negative y offset. It is tinted with color_primary to stand out on
                            // the color_primary_dark bar.
                            Icon(
                                Icons.Default.Person,
                                contentDescription = stringResource(R.string.accessibility_my_account),
                                modifier = Modifier
                                    .size(28.dp)
                                    .offset(y = (-Padding.medium))
                                    .then(router.contentTestId("nav_account_icon")),
                                tint = colorResource(R.color.color_primary),
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = colorResource(R.color.color_primary_dark),
                        titleContentColor = Color.White,
                    ),
                )
            },
            snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
            floatingActionButton = {
                ScheduleFabSlot(state = state, router = router, vm = vm)()
            },
        ) { paddingValues ->
            // The schedule's body (filter, notification banner, loading, list or empty state) is the
            // fuller TeamScheduleScreenContent, below the top bar.
            Box(modifier = Modifier.fillMaxSize().background(Color("#f7f5f3".toColorInt()))) {
                // The Box applies no padding, so its background fills the whole content area.
                // paddingValues go to TeamScheduleScreenContent, which is left to decide how to
                // keep its content clear of the top bar.
                TeamScheduleScreenContent(state, context, vm, pullRefreshState, notificationEnabled, router, isRefreshing)(paddingValues)
            }
        }
    }
}
