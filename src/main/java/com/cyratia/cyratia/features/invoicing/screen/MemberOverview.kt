/*
 * Builds the member overview screen. Screen gathers a view model, snackbar, pull-to-refresh,
 * collapsible app bar and activity launcher state, then hands it all to
 * MemberOverviewScreenContent inside AppTheme. A pull first checks connectivity. When online, it
 * raises the refreshing flag and asks the view model to reload, and the completion callback clears
 * the flag. When offline, it raises a flag that NoInternetSnackbarEffect turns into a snackbar.
 * Results from launched activities can also trigger a reload and mark the data as updated for
 * onClose. MemberOverviewHeader draws the progress bar and the open, paid and total figures.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.core.activities.BaseMVPActivity
import com.cyratia.ui.theme.Padding

object MemberOverview {
    /**
     * Joda-Time formatter for the abbreviated month name in the default locale, such as Jan; the
     * day formatter below gives a two-digit day, such as 05 for the fifth.
     */
    val dateMonthFormat = DateTimeFormat.forPattern("MMM")
    val dateDayFormat = DateTimeFormat.forPattern("dd")
    /**
     * How far the user must pull before releasing starts a refresh.
     */
    private val refreshThreshold = 100.dp

    @Composable
    fun Screen(onClose: (Boolean) -> Unit) {
        val context = LocalContext.current
        val viewModel: MemberOverviewViewModel = viewModel()
        val snackBarHostState = remember { SnackbarHostState() }
        var showNoInternetSnackbar by remember { mutableStateOf(false) }
        // The callback clears the flag so that the next offline pull changes it from false to true
        // again and shows another snackbar.
        NoInternetSnackbarEffect(snackBarHostState, showNoInternetSnackbar) {
            showNoInternetSnackbar = false
        }
        // The state object is kept alongside the delegate below because it is handed to the screen
        // content, which shares the same flag.
        val refreshingState = remember { mutableStateOf(false) }
        var refreshing by refreshingState
        val refreshState =
            rememberCollapsedPullRefreshState(
                refreshing = refreshing,
                onRefresh = {
                    context.doAfterConnectivityCheck(
                        connectedAction = {
                            refreshing = true
                            viewModel.refreshData {
                                refreshing = false
                            }
                        },
                        notConnectedAction = { showNoInternetSnackbar = true },
                    )
                },
                refreshThreshold = refreshThreshold,
            )
        val collapsibleAppBarState = rememberCollapsibleTopAppBarState()
        val scrollBehaviour =
            CollapsibleTopAppBarDefaults.exitUntilCollapsedScrollBehavior(collapsibleAppBarState)
        // Set when a launched screen reports an update; read again when the screen is closed
        val isDataUpdated = remember { Ref.BooleanRef() }

        // Starts activities for a result; their results arrive in this callback rather than in the
        // content that launches them.
        val launcher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == BaseMVPActivity.RESULT_UPDATED) {
                    // The flag lives in a plain holder, not Compose state, so setting it causes no
                    // recomposition; it is read when back is pressed.
                    isDataUpdated.element = true
                    // The callback is empty, so this reload leaves the refreshing flag alone and
                    // no pull indicator appears.
                    viewModel.refreshData {}
                }
            }
        // Reading .value here makes Screen recompose whenever the view model emits a new state.
        val uiState = viewModel.uiState.collectAsState().value
        AppTheme {
            // Arguments are positional, so their order must match the parameter order of
            // MemberOverviewScreenContent.
            MemberOverviewScreenContent(
                scrollBehaviour,
                uiState,
                onClose,
                isDataUpdated,
                snackBarHostState,
                refreshState,
                launcher,
                context,
                viewModel,
                refreshingState,
            )
        }
    }
}

@Composable
internal fun MemberOverviewHeader(
    progress: Float,
    openCount: Int,
    paidCount: Int,
    openValue: String,
    paidValue: String,
    totalValue: String,
    color: Color? = null,
) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .testTag("invoicing_member_overview_header")) {
        LinearProgressIndicator(progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            color = color ?: ProgressIndicatorDefaults.linearColor)
        Spacer(Modifier.height(Padding.medium))
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Padding.large),
            verticalAlignment = Alignment.Top) {
            Column(verticalArrangement = Arrangement.spacedBy(Padding.small),
                horizontalAlignment = Alignment.Start) {
                // The count is formatted into the string resource, so the label carries the number
                // along with its text.
                Text(text = stringResource(R.string.invoice_open_count_string, openCount),
                    style = MaterialTheme.typography.bodySmall)
                Text(text = openValue,
                    style = MaterialTheme.typography.bodyLarge)
            }
            Column(verticalArrangement = Arrangement.spacedBy(Padding.small),
                horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(R.string.invoice_paid_count_string, paidCount),
                    style = MaterialTheme.typography.bodySmall)
                Text(text = paidValue,
                    style = MaterialTheme.typography.bodyLarge)
            }
            Column(verticalArrangement = Arrangement.spacedBy(Padding.small),
                horizontalAlignment = Alignment.Start) {
                Text(text = stringResource(R.string.invoice_total_label_caps_string),
                    style = MaterialTheme.typography.bodySmall)
                Text(text = totalValue,
                    style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
