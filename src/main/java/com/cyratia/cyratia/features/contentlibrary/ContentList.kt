package com.cyratia.cyratia.features.contentlibrary

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.theme.AppTheme

/**
 * One component of a content library layout as a full screen list. The items come from
 * [ContentListViewModel], which the hosting fragment initializes with the layout and component ids.
 */
object ContentList {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(router: Router) {
        val viewModel = viewModel<ContentListViewModel>()
        val analytics = CyraTiaAnalytics.rememberCyraTiaAnalytics()
        val listState = viewModel.listState.collectAsState().value
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()

        AppTheme {
            ContentListScreen(
                scrollBehavior = scrollBehavior,
                listState = listState,
                router = router,
                cyraTiaAnalytics = analytics,
            )
        }
    }
}
