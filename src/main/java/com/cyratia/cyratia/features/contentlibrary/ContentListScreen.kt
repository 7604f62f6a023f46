/*
 * Lays out the content list screen as a full-size Material 3 Scaffold, giving the same list state
 * and router to both the top bar and the body. Only the body also gets the analytics tracker,
 * which it uses for item clicks.
 */
package com.cyratia.cyratia.features.contentlibrary

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.navigation.Router

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ContentListScreen(
    scrollBehavior: TopAppBarScrollBehavior,
    listState: ContentListState,
    router: Router,
    cyraTiaAnalytics: CyraTiaAnalytics,
) {
    // Hooking the scroll behavior's nested-scroll connection into the Scaffold lets scrolling in
    // the body collapse or expand the top bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            ContentListTopBar(
                scrollBehavior = scrollBehavior,
                state = listState,
                router = router,
            )
        },
    ) { innerPadding ->
        ContentListScreenContent(
            innerPadding = innerPadding,
            listState = listState,
            router = router,
            cyraTiaAnalytics = cyraTiaAnalytics,
        )
    }
}
