package com.cyratia.cyratia.features.invoices.screen

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.effect.NoInternetSnackbarEffect
import com.cyratia.cyratia.features.invoices.view.DueInvoicesViewModel
import com.cyratia.ui.component.CloseableAppBar
import kotlin.jvm.internal.Ref

/** The user's invoices that are due, each with a pay-now action. */
object DueInvoices {
    /** Result code the pay-now screen returns when invoices may have changed. */
    private const val RESULT_INVOICES_CHANGED = 10

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(onClose: () -> Unit) {
        val context = LocalContext.current
        val viewModel = viewModel<DueInvoicesViewModel>()
        val uiState by viewModel.uiState.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }
        val showNISnackbar = remember { mutableStateOf(false) }
        val isRefreshing = remember { mutableStateOf(false) }
        // Guards against launching pay-now twice; cleared when the pay-now screen returns.
        val isPaying = remember { Ref.BooleanRef() }

        NoInternetSnackbarEffect(snackbarHostState, showNISnackbar.value) { showNISnackbar.value = false }

        val refresh = {
            isRefreshing.value = true
            viewModel.onSwipeRefresh { isRefreshing.value = false }
        }
        val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing.value, onRefresh = refresh)
        val payNowLauncher =
            rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                isPaying.element = false
                if (result.resultCode == RESULT_INVOICES_CHANGED) refresh()
            }

        Scaffold(
            topBar = { CloseableAppBar(title = stringResource(R.string.invoice_list_title), onClose = onClose) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { paddingValues ->
            DueInvoicesScreen(
                paddingValues,
                uiState,
                pullRefreshState,
                onClose,
                isRefreshing,
                viewModel,
                context,
                isPaying,
                payNowLauncher,
                showNISnackbar,
            )
        }
    }
}
