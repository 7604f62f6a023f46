package com.cyratia.cyratia.features.invoicing.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.base.compose.component.collapsible.pullRefresh.rememberCollapsedPullRefreshState
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.CollapsibleTopAppBarDefaults
import com.cyratia.cyratia.base.compose.component.collapsible.topbar.rememberCollapsibleTopAppBarState
import com.cyratia.cyratia.base.compose.effect.NoInternetSnackbarEffect
import com.cyratia.cyratia.core.extensions.doAfterConnectivityCheck
import com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel
import com.cyratia.ui.theme.AppTheme
import kotlin.jvm.internal.Ref
import org.joda.time.format.DateTimeFormat

object MemberOverview {
    /**
     * Joda formatters are immutable, so one shared instance serves every call. "MMM" gives the
     * short month name and "dd" a zero-padded day, e.g. 5 -> "05".
     */
    val dateMonthFormat = DateTimeFormat.forPattern("MMM")
    val dateDayFormat = DateTimeFormat.forPattern("dd")
    /**
     * How far the user must pull before a refresh is triggered.
     */
    private val refreshThreshold = 100.dp

    @Composable
    fun Screen(onClose: (Boolean) -> Unit) {
        val context = LocalContext.current
        val viewModel: MemberOverviewViewModel = viewModel()
        val snackBarHostState = remember { SnackbarHostState() }
        var showNoInternetSnackbar by remember { mutableStateOf(false) }
        // Clearing the flag after the snackbar shows lets a later offline pull show it again.
        NoInternetSnackbarEffect(snackBarHostState, showNoInternetSnackbar) {
            showNoInternetSnackbar = false
        }
        // True only while a network refresh is running. Offline pulls never set it, so the
        // indicator never sticks.
        var refreshing by remember { mutableStateOf(false) }
        val refreshState =
            rememberCollapsedPullRefreshState(
                refreshing = refreshing,
                onRefresh = {
                    context.doAfterConnectivityCheck(
                        onHasNetwork = {
                            refreshing = true
                            viewModel.refreshData {
                                // Reset inside the completion callback so the indicator stays up
                                // until the data has reloaded.
                                refreshing = false
                            }
                        },
                        onNoNetwork = { showNoInternetSnackbar = true },
                    )
                },
                refreshThreshold = refreshThreshold,
            )
        val collapsibleAppBarState = rememberCollapsibleTopAppBarState()
        val scrollBehaviour =
            CollapsibleTopAppBarDefaults.exitUntilCollapsedScrollBehavior(collapsibleAppBarState)
        // Set when a launched screen reports an update; read again when the screen is closed
        val isDataUpdated = Ref.BooleanRef()

        val launcher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 10) {
                    isDataUpdated.element = true
                    // Reloads without touching the refreshing flag, so no pull indicator appears
                    // for this reload.
                    viewModel.refreshData {}
                }
            }
        val uiState = viewModel.uiState.collectAsState().value
        AppTheme {
            MemberOverviewContent(
                scrollBehaviour,
                uiState,
                onClose,
                isDataUpdated,
                snackBarHostState,
                refreshState,
                launcher,
                context,
                viewModel,
                refreshing,
            )
        }
    }
}
